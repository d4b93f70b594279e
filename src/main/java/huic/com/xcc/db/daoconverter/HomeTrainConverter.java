/*
 * Stores one HomeTrain as Gson JSON text and parses it back, mapping null to null in both
 * directions and an empty column to null.
 */
package huic.com.xcc.db.daoconverter;

import com.google.gson.Gson;

import huic.com.xcc.entity.HomeTrain;

import org.greenrobot.greendao.converter.PropertyConverter;

public class HomeTrainConverter implements PropertyConverter<HomeTrain, String> {
    @Override
    public HomeTrain convertToEntityProperty(String databaseValue) {
        if(databaseValue == null || databaseValue.isEmpty()){
            return null;
        }
        // The whole column is one JSON object, with no "$" splitting as in the list converters.
        return new Gson().fromJson(databaseValue, HomeTrain.class);
    }

    @Override
    public String convertToDatabaseValue(HomeTrain entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            return new Gson().toJson(entityProperty);
        }
    }
}
