package cn.calterio.driver.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ObjectUtil {

    /**
     * bean 自身声明的非静态、非 null 字段，以字段名为 key
     */
    public static Map<String, Object> objectToMap(Object bean) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(bean);
            if (value != null) {
                map.put(field.getName(), value);
            }
        }
        return map;
    }
}
