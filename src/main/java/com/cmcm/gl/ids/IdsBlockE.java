/*
 * Holds int constants that share the upper half 0x010e, with lower halves from 0x0000 to 0x0076;
 * 0x0006 and 0x0007 have no field. Only fields are declared, with no methods or mutable state, so
 * readers take values by name and no call order applies. Every value has 0x01 as its top byte, so
 * all are positive and far below Integer.MAX_VALUE.
 */
package com.cmcm.gl.ids;

/**
 * Each field is a constant expression, so it can serve as a case label in a switch. Such a switch
 * won't compile if two labels share a value, which is one reason to keep values distinct.
 */
public final class IdsBlockE {
    /**
     * For example, 0x010e × 65536 = 17694720, and 0x48 is 72, which gives the name 17694792.
     */
    public static final int viewId17694792 = 0x010e0048;
    public static final int viewId17694828 = 0x010e006c;
    public static final int viewId17694829 = 0x010e006d;
    public static final int viewId17694831 = 0x010e006f;
    public static final int viewId17694724 = 0x010e0004;
    public static final int viewId17694752 = 0x010e0020;
    public static final int viewId17694821 = 0x010e0065;
    public static final int viewId17694793 = 0x010e0049;
    public static final int viewId17694790 = 0x010e0046;
    public static final int viewId17694778 = 0x010e003a;
    public static final int viewId17694776 = 0x010e0038;
    public static final int viewId17694833 = 0x010e0071;
    public static final int viewId17694789 = 0x010e0045;
    public static final int viewId17694748 = 0x010e001c;
    public static final int viewId17694784 = 0x010e0040;
    /**
     * This is the highest value here: 0x76 is 118, and 17694720 + 118 = 17694838.
     */
    public static final int viewId17694838 = 0x010e0076;
    public static final int viewId17694791 = 0x010e0047;
    public static final int viewId17694834 = 0x010e0072;
    public static final int viewId17694801 = 0x010e0051;
    public static final int viewId17694756 = 0x010e0024;
    public static final int viewId17694806 = 0x010e0056;
    public static final int viewId17694836 = 0x010e0074;
    public static final int viewId17694786 = 0x010e0042;
    public static final int viewId17694738 = 0x010e0012;
    public static final int viewId17694760 = 0x010e0028;
    public static final int viewId17694817 = 0x010e0061;
    public static final int viewId17694728 = 0x010e0008;
    /**
     * No field holds 0x010e0006 or 0x010e0007, whose decimal forms would be 17694726 and 17694727.
     * 0x0005 here and 0x0008 on the line above border that gap.
     */
    public static final int viewId17694725 = 0x010e0005;
    public static final int viewId17694811 = 0x010e005b;
    public static final int viewId17694780 = 0x010e003c;
    public static final int viewId17694747 = 0x010e001b;
    public static final int viewId17694777 = 0x010e0039;
    public static final int viewId17694745 = 0x010e0019;
    public static final int viewId17694794 = 0x010e004a;
    public static final int viewId17694754 = 0x010e0022;
    public static final int viewId17694773 = 0x010e0035;
    public static final int viewId17694797 = 0x010e004d;
    public static final int viewId17694825 = 0x010e0069;
    public static final int viewId17694832 = 0x010e0070;
    public static final int viewId17694788 = 0x010e0044;
    public static final int viewId17694734 = 0x010e000e;
    public static final int viewId17694799 = 0x010e004f;
    public static final int viewId17694816 = 0x010e0060;
    public static final int viewId17694798 = 0x010e004e;
    public static final int viewId17694743 = 0x010e0017;
    /**
     * This is the lowest value; with a zero lower half, its name equals the base 17694720.
     */
    public static final int viewId17694720 = 0x010e0000;
    public static final int viewId17694746 = 0x010e001a;
    public static final int viewId17694749 = 0x010e001d;
    public static final int viewId17694721 = 0x010e0001;
    public static final int viewId17694807 = 0x010e0057;
    public static final int viewId17694732 = 0x010e000c;
    public static final int viewId17694781 = 0x010e003d;
    public static final int viewId17694731 = 0x010e000b;
    public static final int viewId17694830 = 0x010e006e;
    public static final int viewId17694768 = 0x010e0030;
    public static final int viewId17694762 = 0x010e002a;
    public static final int viewId17694813 = 0x010e005d;
    public static final int viewId17694795 = 0x010e004b;
    public static final int viewId17694769 = 0x010e0031;
    public static final int viewId17694837 = 0x010e0075;
    public static final int viewId17694823 = 0x010e0067;
    public static final int viewId17694808 = 0x010e0058;
    public static final int viewId17694803 = 0x010e0053;
    public static final int viewId17694722 = 0x010e0002;
    public static final int viewId17694767 = 0x010e002f;
    public static final int viewId17694771 = 0x010e0033;
    public static final int viewId17694759 = 0x010e0027;
    public static final int viewId17694750 = 0x010e001e;
    public static final int viewId17694755 = 0x010e0023;
    public static final int viewId17694730 = 0x010e000a;
    public static final int viewId17694765 = 0x010e002d;
    public static final int viewId17694744 = 0x010e0018;
    public static final int viewId17694824 = 0x010e0068;
    public static final int viewId17694804 = 0x010e0054;
    public static final int viewId17694741 = 0x010e0015;
    public static final int viewId17694818 = 0x010e0062;
    public static final int viewId17694742 = 0x010e0016;
    public static final int viewId17694757 = 0x010e0025;
    public static final int viewId17694826 = 0x010e006a;
    public static final int viewId17694774 = 0x010e0036;
    public static final int viewId17694763 = 0x010e002b;
    public static final int viewId17694783 = 0x010e003f;
    public static final int viewId17694740 = 0x010e0014;
    public static final int viewId17694779 = 0x010e003b;
    public static final int viewId17694761 = 0x010e0029;
    public static final int viewId17694827 = 0x010e006b;
    public static final int viewId17694758 = 0x010e0026;
    public static final int viewId17694822 = 0x010e0066;
    public static final int viewId17694785 = 0x010e0041;
    public static final int viewId17694835 = 0x010e0073;
    public static final int viewId17694814 = 0x010e005e;
    public static final int viewId17694800 = 0x010e0050;
    public static final int viewId17694770 = 0x010e0032;
    public static final int viewId17694796 = 0x010e004c;
    public static final int viewId17694739 = 0x010e0013;
    public static final int viewId17694810 = 0x010e005a;
    public static final int viewId17694775 = 0x010e0037;
    public static final int viewId17694802 = 0x010e0052;
    public static final int viewId17694820 = 0x010e0064;
    public static final int viewId17694735 = 0x010e000f;
    public static final int viewId17694815 = 0x010e005f;
    public static final int viewId17694809 = 0x010e0059;
    public static final int viewId17694733 = 0x010e000d;
    public static final int viewId17694782 = 0x010e003e;
    public static final int viewId17694751 = 0x010e001f;
    public static final int viewId17694812 = 0x010e005c;
    public static final int viewId17694736 = 0x010e0010;
    public static final int viewId17694764 = 0x010e002c;
    public static final int viewId17694819 = 0x010e0063;
    public static final int viewId17694772 = 0x010e0034;
    public static final int viewId17694805 = 0x010e0055;
    public static final int viewId17694737 = 0x010e0011;
    public static final int viewId17694787 = 0x010e0043;
    public static final int viewId17694729 = 0x010e0009;
    public static final int viewId17694753 = 0x010e0021;
    public static final int viewId17694766 = 0x010e002e;
    /**
     * The last field declared holds 0x0003, not the highest value, which shows that position in
     * the list carries no meaning.
     */
    public static final int viewId17694723 = 0x010e0003;
}
