/*
 * Holds 27 int constants that run without a gap from 0x01140000 to 0x0114001a. Their shared upper
 * half 0x0114 keeps them apart from the other id classes in the package, which use 0x0102, 0x0105,
 * 0x010c, 0x010e and 0x0110. There are no methods or mutable state, so callers only read fields
 * and no call order applies.
 */
package com.cmcm.gl.ids;

public final class IdsBlockC {
    /**
     * The number in a field's name is its value in decimal: 0x0114 × 65536 = 18087936, and
     * 18087936 + 0x1a (26) = 18087962. A changed value therefore needs a matching rename.
     */
    public static final int viewId18087962 = 0x0114001a;
    public static final int viewId18087942 = 0x01140006;
    public static final int viewId18087950 = 0x0114000e;
    public static final int viewId18087961 = 0x01140019;
    public static final int viewId18087954 = 0x01140012;
    public static final int viewId18087944 = 0x01140008;
    public static final int viewId18087941 = 0x01140005;
    public static final int viewId18087959 = 0x01140017;
    public static final int viewId18087937 = 0x01140001;
    public static final int viewId18087946 = 0x0114000a;
    public static final int viewId18087945 = 0x01140009;
    public static final int viewId18087947 = 0x0114000b;
    public static final int viewId18087958 = 0x01140016;
    public static final int viewId18087938 = 0x01140002;
    public static final int viewId18087948 = 0x0114000c;
    public static final int viewId18087960 = 0x01140018;
    public static final int viewId18087956 = 0x01140014;
    public static final int viewId18087951 = 0x0114000f;
    public static final int viewId18087957 = 0x01140015;
    public static final int viewId18087936 = 0x01140000;
    public static final int viewId18087952 = 0x01140010;
    public static final int viewId18087940 = 0x01140004;
    public static final int viewId18087943 = 0x01140007;
    public static final int viewId18087953 = 0x01140011;
    public static final int viewId18087949 = 0x0114000d;
    public static final int viewId18087939 = 0x01140003;
    public static final int viewId18087955 = 0x01140013;
}
