/*
 * getInstance looks the class up in a static map and on a miss builds it by reflection and stores
 * it, all under the class lock, so each class gets one object.
 */
package com.renvenix.golo3.tools;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/** One shared instance per class, made on first request with the class's no-argument constructor. */
public class Singlton {

    private static final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getInstance(Class<T> cls) {
        Object instance = instances.get(cls);
        if (instance == null) {
            try {
                Constructor<T> constructor = cls.getDeclaredConstructor();
                // setAccessible lets a private no-argument constructor be used too.
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (Exception e) {
                // Nothing is stored on failure, so a later call tries again.
                throw new IllegalArgumentException("cannot create " + cls.getName(), e);
            }
            instances.put(cls, instance);
        }
        return (T) instance;
    }
}
