/*
 * Holds seven int constants, 0x01100000 through 0x01100006, with no gap. Each is named by its
 * decimal value from the base 17825792 (0x0110 × 65536). The class has fields only and no methods.
 */
package com.cmcm.gl.ids;

public final class IdsSmallBlockB {
    public static final int viewId17825797 = 0x01100005;
    public static final int viewId17825793 = 0x01100001;
    public static final int viewId17825792 = 0x01100000;
    public static final int viewId17825796 = 0x01100004;
    public static final int viewId17825795 = 0x01100003;
    public static final int viewId17825794 = 0x01100002;
    public static final int viewId17825798 = 0x01100006;
}
