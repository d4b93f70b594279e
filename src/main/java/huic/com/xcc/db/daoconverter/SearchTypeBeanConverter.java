/*
 * Serves SearchTypeListBeanDao's DATALIST column, converting its list of SearchTypeBean objects to
 * a single string and back. Each item is written as Gson JSON ending in "$", and reading splits on
 * "$" and parses every piece. A null list stores null; null or empty text loads as null.
 */
package huic.com.xcc.db.daoconverter;

import com.google.gson.Gson;

import huic.com.xcc.ui.search.bean.SearchTypeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SearchTypeBeanConverter implements PropertyConverter<List<SearchTypeBean>, String> {
    @Override
    public List<SearchTypeBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue==null||databaseValue.isEmpty()) {
            return null;
        }

        // Escaped because split takes a regex, where "$" is an end anchor; trailing empty pieces
        // vanish, so "M$N$" gives two types.
        List<String>  listValue = Arrays.asList(databaseValue.split("\\$"));
        List<SearchTypeBean> list = new ArrayList<>();
        for (String item : listValue) {
            list.add(new Gson().fromJson(item, SearchTypeBean.class));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<SearchTypeBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (SearchTypeBean item : entityProperty) {
                sb.append(new Gson().toJson(item));
                // Every type, the last too, ends with "$"; an empty list writes "", so the DAO
                // reads it back as a null list.
                sb.append("$");
            }

            return sb.toString();
        }
    }
}
