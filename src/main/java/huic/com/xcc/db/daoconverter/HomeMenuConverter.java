/*
 * Converts a list of HomeMenu objects to a single column string and back. Each item becomes Gson
 * JSON followed by "$", and reading splits on that mark and parses every piece as a HomeMenu. Null
 * and empty strings read as null.
 */
package huic.com.xcc.db.daoconverter;

import com.google.gson.Gson;

import huic.com.xcc.entity.HomeMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class HomeMenuConverter implements PropertyConverter<List<HomeMenu>, String> {
    @Override
    public List<HomeMenu> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // "$" is escaped for the regex; the empty piece after the final "$" is dropped, so "X$Y$"
        // gives two menus.
        List<String>  listValue = Arrays.asList(databaseValue.split("\\$"));
        List<HomeMenu> list = new ArrayList<>();
        for (String item : listValue) {
            list.add(new Gson().fromJson(item, HomeMenu.class));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<HomeMenu> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (HomeMenu item : entityProperty) {
                sb.append(new Gson().toJson(item));
                // A trailing "$" follows each item, so an empty list becomes "", which later reads
                // back as null.
                sb.append("$");
            }

            return sb.toString();
        }
    }
}
