/*
 * Holds 16 int constants that fill 0x010c0000 through 0x010c000f without a gap. Each is named by
 * its decimal value from the base 17563648 (0x010c × 65536); for example, 0x010c000e is 17563662.
 * There are no methods or state.
 */
package com.cmcm.gl.ids;

public final class IdsSmallBlockA {
    public static final int viewId17563662 = 0x010c000e;
    public static final int viewId17563652 = 0x010c0004;
    public static final int viewId17563653 = 0x010c0005;
    public static final int viewId17563661 = 0x010c000d;
    public static final int viewId17563660 = 0x010c000c;
    public static final int viewId17563663 = 0x010c000f;
    public static final int viewId17563658 = 0x010c000a;
    public static final int viewId17563657 = 0x010c0009;
    public static final int viewId17563651 = 0x010c0003;
    public static final int viewId17563648 = 0x010c0000;
    public static final int viewId17563654 = 0x010c0006;
    public static final int viewId17563656 = 0x010c0008;
    public static final int viewId17563659 = 0x010c000b;
    public static final int viewId17563650 = 0x010c0002;
    public static final int viewId17563655 = 0x010c0007;
    public static final int viewId17563649 = 0x010c0001;
}
