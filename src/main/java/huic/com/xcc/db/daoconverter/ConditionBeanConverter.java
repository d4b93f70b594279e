/*
 * Stores a list of ConditionBean objects in one text column and reads it back. Each item becomes
 * Gson JSON followed by "$", and reading splits on "$" and parses each piece. A null list is
 * stored as null, and a null or empty column reads back as null.
 */
package huic.com.xcc.db.daoconverter;

import com.google.gson.Gson;

import huic.com.xcc.entity.ConditionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ConditionBeanConverter implements PropertyConverter<List<ConditionBean>, String> {
    // 自定义转换器，用自定义符号分隔每一个元素，这个符号要保证不存在于元素内容中，中使用特殊符号$
    @Override
    public List<ConditionBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // The backslashes are needed because a bare "$" in a regex means end of input; split drops
        // trailing empty pieces, so "A$B$" yields two items.
        List<String>  listValue = Arrays.asList(databaseValue.split("\\$"));
        List<ConditionBean> list = new ArrayList<>();
        for (String item : listValue) {
            list.add(new Gson().fromJson(item, ConditionBean.class));
        }
        return list;

    }

    @Override
    public String convertToDatabaseValue(List<ConditionBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (ConditionBean item : entityProperty) {
                sb.append(new Gson().toJson(item));
                // Every item, the last included, ends with "$"; an empty list gives "", which
                // reads back as null.
                sb.append("$");
            }

            return sb.toString();
        }
    }
}
