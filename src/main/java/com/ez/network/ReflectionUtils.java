package com.ez.network;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Reads a request object's fields as name and value pairs. */
public final class ReflectionUtils {

    /** A field's name and its value. */
    public static final class NameObjectParam {
        public final String name;
        public final Object object;

        NameObjectParam(String name, Object object) {
            this.name = name;
            this.object = object;
        }
    }

    private ReflectionUtils() {
    }

    /** The instance fields of the object and its superclasses, with their values (null too). */
    public static List<NameObjectParam> convObjectToParams(Object object) {
        List<NameObjectParam> params = new ArrayList<>();
        for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    params.add(new NameObjectParam(field.getName(), field.get(object)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }
}
