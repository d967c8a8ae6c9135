/*
 * Declares 113 public static final int constants so callers can refer to these numbers by name.
 * Each value repeats the digits in its own name, which keeps all 113 values distinct, since
 * duplicate names would not compile. They lie between 17956868 and 17956987, a span of 120
 * numbers, so exactly seven numbers in that span have no constant: 17956875, 17956876, 17956878,
 * 17956884, 17956908, 17956928 and 17956944. As compile-time constants they are inlined into the
 * classes that read them, so a changed value needs those classes rebuilt.
 */
package com.cmcm.gl.ids;

/**
 * Resource id constants.
 */
public final class FrameworkIdsBeta
{
    /**
     * Lines are not sorted by value; to find whether a number is present, search for its name
     * rather than looking for a position in sequence.
     */
    public static final int RES_17956969 = 17956969;
    public static final int RES_17956952 = 17956952;
    public static final int RES_17956914 = 17956914;
    public static final int RES_17956903 = 17956903;
    /**
     * Largest value in the class; the run from 17956945 up to here has no gaps.
     */
    public static final int RES_17956987 = 17956987;
    public static final int RES_17956968 = 17956968;
    public static final int RES_17956966 = 17956966;
    public static final int RES_17956922 = 17956922;
    public static final int RES_17956916 = 17956916;
    public static final int RES_17956927 = 17956927;
    public static final int RES_17956945 = 17956945;
    public static final int RES_17956939 = 17956939;
    public static final int RES_17956971 = 17956971;
    public static final int RES_17956975 = 17956975;
    public static final int RES_17956925 = 17956925;
    public static final int RES_17956973 = 17956973;
    public static final int RES_17956949 = 17956949;
    public static final int RES_17956947 = 17956947;
    public static final int RES_17956891 = 17956891;
    public static final int RES_17956885 = 17956885;
    public static final int RES_17956965 = 17956965;
    public static final int RES_17956933 = 17956933;
    public static final int RES_17956886 = 17956886;
    public static final int RES_17956887 = 17956887;
    public static final int RES_17956940 = 17956940;
    public static final int RES_17956912 = 17956912;
    public static final int RES_17956942 = 17956942;
    public static final int RES_17956932 = 17956932;
    public static final int RES_17956946 = 17956946;
    public static final int RES_17956967 = 17956967;
    public static final int RES_17956976 = 17956976;
    public static final int RES_17956906 = 17956906;
    public static final int RES_17956931 = 17956931;
    public static final int RES_17956963 = 17956963;
    /**
     * 17956879 begins the run through 17956883, just after the absent 17956878.
     */
    public static final int RES_17956879 = 17956879;
    public static final int RES_17956905 = 17956905;
    public static final int RES_17956920 = 17956920;
    public static final int RES_17956904 = 17956904;
    public static final int RES_17956957 = 17956957;
    public static final int RES_17956882 = 17956882;
    public static final int RES_17956896 = 17956896;
    /**
     * 17956877 has gaps on both sides, since neither 17956876 nor 17956878 is declared.
     */
    public static final int RES_17956877 = 17956877;
    public static final int RES_17956872 = 17956872;
    public static final int RES_17956934 = 17956934;
    public static final int RES_17956871 = 17956871;
    public static final int RES_17956984 = 17956984;
    public static final int RES_17956900 = 17956900;
    /**
     * Starts the run 17956929 through 17956943, just past the absent 17956928.
     */
    public static final int RES_17956929 = 17956929;
    public static final int RES_17956985 = 17956985;
    public static final int RES_17956899 = 17956899;
    public static final int RES_17956964 = 17956964;
    public static final int RES_17956959 = 17956959;
    public static final int RES_17956890 = 17956890;
    public static final int RES_17956898 = 17956898;
    public static final int RES_17956955 = 17956955;
    /**
     * Closes the run begun at 17956929; 17956944 is skipped, so the next value is 17956945.
     */
    public static final int RES_17956943 = 17956943;
    public static final int RES_17956919 = 17956919;
    public static final int RES_17956941 = 17956941;
    public static final int RES_17956911 = 17956911;
    public static final int RES_17956983 = 17956983;
    public static final int RES_17956873 = 17956873;
    public static final int RES_17956926 = 17956926;
    public static final int RES_17956889 = 17956889;
    public static final int RES_17956950 = 17956950;
    public static final int RES_17956893 = 17956893;
    public static final int RES_17956978 = 17956978;
    public static final int RES_17956892 = 17956892;
    public static final int RES_17956958 = 17956958;
    public static final int RES_17956909 = 17956909;
    public static final int RES_17956972 = 17956972;
    public static final int RES_17956979 = 17956979;
    public static final int RES_17956869 = 17956869;
    public static final int RES_17956974 = 17956974;
    public static final int RES_17956981 = 17956981;
    public static final int RES_17956936 = 17956936;
    /**
     * Ends the first run, 17956868 through 17956874; the next value present is 17956877.
     */
    public static final int RES_17956874 = 17956874;
    public static final int RES_17956915 = 17956915;
    public static final int RES_17956935 = 17956935;
    public static final int RES_17956960 = 17956960;
    public static final int RES_17956923 = 17956923;
    public static final int RES_17956938 = 17956938;
    public static final int RES_17956924 = 17956924;
    public static final int RES_17956897 = 17956897;
    public static final int RES_17956921 = 17956921;
    public static final int RES_17956870 = 17956870;
    public static final int RES_17956918 = 17956918;
    public static final int RES_17956930 = 17956930;
    public static final int RES_17956970 = 17956970;
    /**
     * Smallest value in the class, 119 below the largest, 17956987.
     */
    public static final int RES_17956868 = 17956868;
    public static final int RES_17956961 = 17956961;
    public static final int RES_17956951 = 17956951;
    public static final int RES_17956937 = 17956937;
    /**
     * Followed by a gap at 17956884, after which 17956885 resumes the values up to 17956907.
     */
    public static final int RES_17956883 = 17956883;
    public static final int RES_17956977 = 17956977;
    public static final int RES_17956902 = 17956902;
    public static final int RES_17956901 = 17956901;
    public static final int RES_17956954 = 17956954;
    public static final int RES_17956956 = 17956956;
    public static final int RES_17956980 = 17956980;
    /**
     * Last of the run from 17956885; 17956908 is absent and 17956909 starts the next run, which
     * reaches 17956927.
     */
    public static final int RES_17956907 = 17956907;
    public static final int RES_17956917 = 17956917;
    public static final int RES_17956982 = 17956982;
    public static final int RES_17956880 = 17956880;
    public static final int RES_17956986 = 17956986;
    public static final int RES_17956881 = 17956881;
    public static final int RES_17956953 = 17956953;
    public static final int RES_17956948 = 17956948;
    public static final int RES_17956895 = 17956895;
    public static final int RES_17956894 = 17956894;
    public static final int RES_17956910 = 17956910;
    public static final int RES_17956913 = 17956913;
    public static final int RES_17956962 = 17956962;
    /**
     * Declared last, though 17956888 sits inside the run 17956885 to 17956907 rather than at
     * either end.
     */
    public static final int RES_17956888 = 17956888;

}
