/*
 * Packs a list of SchoolBean objects into one text column and unpacks it. Writing appends each
 * item's Gson JSON plus "$"; reading splits on "$" and turns each piece back into a SchoolBean. A
 * null list is stored as null, and null or empty text reads as null.
 */
package huic.com.xcc.db.daoconverter;

import com.google.gson.Gson;

import huic.com.xcc.entity.SchoolBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SchoolBeanConverter implements PropertyConverter<List<SchoolBean>, String> {
    @Override
    public List<SchoolBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // "\\$" is used because split takes a regex, where "$" means end of input; the trailing
        // empty piece is dropped, so "S$T$" gives two schools.
        List<String> listValue = Arrays.asList(databaseValue.split("\\$"));
        List<SchoolBean> list = new ArrayList<>();
        for (String item : listValue) {
            list.add(new Gson().fromJson(item, SchoolBean.class));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<SchoolBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (SchoolBean item : entityProperty) {
                sb.append(new Gson().toJson(item));
                // Each school, the last included, gets a "$"; an empty list writes "", which comes
                // back as null.
                sb.append("$");
            }

            return sb.toString();
        }

    }
}
