/*
 * Keeps a list of HotBanner objects in one database string. Each banner is written as Gson JSON
 * with "$" after it, and reading splits on "$" and parses each piece. A null list gives null, and
 * null or empty text gives a null list.
 */
package huic.com.xcc.db.daoconverter;

import com.google.gson.Gson;

import huic.com.xcc.entity.HotBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class HotBannerConverter   implements PropertyConverter<List<HotBanner>, String> {
    @Override
    public List<HotBanner> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // The regex needs "\\$", since "$" alone anchors at the end; split discards the trailing
        // empty piece, so "P$Q$" gives two banners.
        List<String> listValue = Arrays.asList(databaseValue.split("\\$"));
        List<HotBanner> list = new ArrayList<>();
        for (String item : listValue) {
            list.add(new Gson().fromJson(item, HotBanner.class));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<HotBanner> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (HotBanner item : entityProperty) {
                sb.append(new Gson().toJson(item));
                // Even the last banner gets a "$"; an empty list therefore writes "" and reads
                // back as null.
                sb.append("$");
            }

            return sb.toString();
        }

    }
}
