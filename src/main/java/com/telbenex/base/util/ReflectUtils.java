package com.telbenex.base.util;

import java.lang.reflect.Method;

public class ReflectUtils {
    /**
     * Calls the named method on target, hidden and inherited ones too. Gives null when the method
     * is missing or throws; an IllegalArgumentException from the call itself is passed on.
     */
    public static Object invoke(String method, Object target, Class returnType, Class[] types, Object[] args) {
        for (Class type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method m = type.getDeclaredMethod(method, types == null ? new Class[0] : types);
                m.setAccessible(true);
                return returnType.cast(m.invoke(target, args == null ? new Object[0] : args));
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }
}
