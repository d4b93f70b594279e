/*
 * Turns a request model into flat text parameters, or into one JSON body. Model2Json collects the
 * model's instance fields, starting with the topmost superclass below Object and ending with the
 * model's own class. The LinkedHashMap therefore lists inherited fields first. fromDataBody
 * serialises the whole model with the shared Gson.
 */
package huic.com.xcc.utils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求实体转换：Model2Json 转为 @QueryMap 参数（键为字段名，空值不传），fromDataBody 转为 multipart 的 json 部分
 */
public class Model2JsonTool {

    private static final Gson GSON = new Gson();

    public static Map Model2Json(Object model) {
        Map<String, String> map = new LinkedHashMap<>();
        if (model == null) {
            return map;
        }
        List<Class<?>> classes = new ArrayList<>();
        // Inserting each class at the front reverses the upward walk: for C extends B, the list
        // becomes [B, C].
        for (Class<?> c = model.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields and compiler-made fields, such as an inner class's outer
                // reference, carry no model data.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(model);
                    if (value == null) {
                        continue;
                    }
                    if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
                        // Scalars go as plain text, so 3 becomes "3" and true becomes "true". A
                        // subclass field named like an inherited one replaces that value but keeps
                        // the inherited key's position.
                        map.put(field.getName(), String.valueOf(value));
                    } else {
                        // 列表、对象等以 json 字符串传递
                        map.put(field.getName(), GSON.toJson(value));
                    }
                } catch (IllegalAccessException e) {
                    // 无法读取的字段不传
                }
            }
        }
        return map;
    }

    public static RequestBody fromDataBody(Object model) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), GSON.toJson(model));
    }
}
