/*
 * Holds 63 int constants with the upper half 0x0105 and lower halves from 0x0000 to 0x00e1. Unlike
 * IdsBlockC, the range has gaps; for example, nothing lies between 0x0105009c and 0x010500e1. Only
 * fields are declared, with no methods or shared mutable state, so there is no call order to keep.
 */
package com.cmcm.gl.ids;

/**
 * The class is final, so it can't be subclassed, and its fields are reached statically, as in
 * IdsBlockD.viewId17104931. Each field is a static final int set from a literal, so javac copies
 * its value into every class that reads it. A changed value takes effect in those classes only
 * after they are recompiled.
 */
public final class IdsBlockD {
    /**
     * Name and value agree in decimal: 0x0105 × 65536 = 17104896, plus 0x23 (35) gives 17104931.
     */
    public static final int viewId17104931 = 0x01050023;
    /**
     * Declaration order does not follow value order (0x03, 0x05, 0x02 here). Every field sets its
     * own literal, so moving or inserting lines changes no other value.
     */
    public static final int viewId17104899 = 0x01050003;
    public static final int viewId17104901 = 0x01050005;
    public static final int viewId17104898 = 0x01050002;
    /**
     * This is the highest value in the class: 0xe1 is 225, and 17104896 + 225 = 17105121.
     */
    public static final int viewId17105121 = 0x010500e1;
    public static final int viewId17104913 = 0x01050011;
    public static final int viewId17104912 = 0x01050010;
    public static final int viewId17105033 = 0x01050089;
    public static final int viewId17104947 = 0x01050033;
    public static final int viewId17104932 = 0x01050024;
    public static final int viewId17104915 = 0x01050013;
    public static final int viewId17104946 = 0x01050032;
    public static final int viewId17104900 = 0x01050004;
    public static final int viewId17105049 = 0x01050099;
    public static final int viewId17104908 = 0x0105000c;
    public static final int viewId17104970 = 0x0105004a;
    public static final int viewId17105035 = 0x0105008b;
    public static final int viewId17105021 = 0x0105007d;
    public static final int viewId17104985 = 0x01050059;
    public static final int viewId17105050 = 0x0105009a;
    public static final int viewId17105036 = 0x0105008c;
    public static final int viewId17105034 = 0x0105008a;
    public static final int viewId17104974 = 0x0105004e;
    public static final int viewId17104983 = 0x01050057;
    public static final int viewId17105018 = 0x0105007a;
    public static final int viewId17104980 = 0x01050054;
    public static final int viewId17104910 = 0x0105000e;
    public static final int viewId17104979 = 0x01050053;
    public static final int viewId17104907 = 0x0105000b;
    public static final int viewId17104897 = 0x01050001;
    public static final int viewId17104909 = 0x0105000d;
    public static final int viewId17104966 = 0x01050046;
    public static final int viewId17104984 = 0x01050058;
    public static final int viewId17105037 = 0x0105008d;
    public static final int viewId17105048 = 0x01050098;
    public static final int viewId17104973 = 0x0105004d;
    public static final int viewId17104905 = 0x01050009;
    public static final int viewId17104977 = 0x01050051;
    public static final int viewId17105051 = 0x0105009b;
    public static final int viewId17104969 = 0x01050049;
    public static final int viewId17104972 = 0x0105004c;
    public static final int viewId17104971 = 0x0105004b;
    public static final int viewId17104976 = 0x01050050;
    public static final int viewId17105020 = 0x0105007c;
    public static final int viewId17104981 = 0x01050055;
    public static final int viewId17105032 = 0x01050088;
    public static final int viewId17104986 = 0x0105005a;
    public static final int viewId17104914 = 0x01050012;
    public static final int viewId17104978 = 0x01050052;
    public static final int viewId17104982 = 0x01050056;
    public static final int viewId17105031 = 0x01050087;
    public static final int viewId17105006 = 0x0105006e;
    public static final int viewId17104911 = 0x0105000f;
    public static final int viewId17105046 = 0x01050096;
    /**
     * This is the lowest value; its lower half is zero, so its name is just the base 17104896.
     */
    public static final int viewId17104896 = 0x01050000;
    public static final int viewId17105052 = 0x0105009c;
    public static final int viewId17105038 = 0x0105008e;
    public static final int viewId17104922 = 0x0105001a;
    public static final int viewId17105019 = 0x0105007b;
    public static final int viewId17104967 = 0x01050047;
    public static final int viewId17104906 = 0x0105000a;
    public static final int viewId17104916 = 0x01050014;
    public static final int viewId17104902 = 0x01050006;
}
