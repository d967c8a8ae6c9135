package com.telbenex.launcher.cmbase.utils;

public class CmObjectUtils {
    /**
     * Null-safe equality: two nulls are equal, a null never equals a non-null.
     */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
