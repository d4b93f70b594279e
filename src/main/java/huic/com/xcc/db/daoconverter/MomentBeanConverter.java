package huic.com.xcc.db.daoconverter;

import com.google.gson.Gson;

import huic.com.xcc.entity.MomentListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MomentBeanConverter implements PropertyConverter<List<MomentListBean.MomentBean>, String> {
    @Override
    public List<MomentListBean.MomentBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // split drops the empty piece after the trailing "$", so "{a}${b}$" gives two moments.
        // Each moment's JSON is written with "$" as a JSON unicode escape, since reading splits on
        // it.
        List<String> listValue = Arrays.asList(databaseValue.split("\\$"));
        List<MomentListBean.MomentBean> list = new ArrayList<>();
        for (String item : listValue) {
            list.add(new Gson().fromJson(item, MomentListBean.MomentBean.class));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<MomentListBean.MomentBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (MomentListBean.MomentBean item : entityProperty) {
                sb.append(new Gson().toJson(item).replace("$", "\\u0024"));
                // Every element, the last included, is followed by "$". An empty list yields an
                // empty string and reads back as null.
                sb.append("$");
            }

            return sb.toString();
        }
    }
}
