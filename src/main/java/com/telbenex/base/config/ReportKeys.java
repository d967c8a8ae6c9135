/*
 * String keys for reporting events and their parameters. The event names share the beautify_
 * prefix, followed by parameter names, then values used with those parameters, then numeric result
 * codes. Every member is a compile-time constant, so callers get a copy of the literal inlined at
 * compile time and must be rebuilt when a value here changes.
 */
package com.telbenex.base.config;

public class ReportKeys {
    /**
     * Parameter key whose name matches its value.
     */
    public static final String inlet = "inlet";

    /**
     * Event names, each spelled in the lowercase beautify_ form except for the four adSDK keys
     * below, which keep mixed case in their values.
     */
    public static final String themeOpen = "beautify_theme_open";
    public static final String themeBackClick = "beautify_theme_back_click";
    public static final String themeShowResult = "beautify_theme_showresult";
    public static final String themeResult = "beautify_theme_result";
    public static final String themeResultLine = "beautify_theme_result_line";
    public static final String themeDetail = "beautify_theme_detail";
    public static final String themeSet = "beautify_theme_set";
    public static final String privacy = "beautify_privacy";
    public static final String themeSource = "beautify_theme_source";
    public static final String privacyRequest = "beautify_privacyrequest";
    /**
     * Events for the ad SDK flow, covering load, show, click and return.
     */
    public static final String themeAdLoadAd = "beautify_theme_adSDK_LoadAD";
    public static final String themeAdShowAd = "beautify_theme_adSDK_showAD";
    public static final String themeAdClickAd = "beautify_theme_adSDK_clickAD";
    public static final String themeAdReturnAd = "beautify_theme_adSDK_ReturnAD";



    /**
     * Parameter names attached to the events above.
     */
    public static final String place = "place";
    public static final String context = "context";
    public static final String action = "action";
    /**
     * The Java name differs from its value, since class is a reserved word and cannot name a
     * field.
     */
    public static final String className = "class";
    public static final String source = "source";
    public static final String themeId = "themeid";
    public static final String value = "value";
    public static final String result = "result";
    /**
     * Keys whose names suggest an installed-package flag, paired with the two installed keys
     * further down.
     */
    public static final String cmInstalled = "cminstalled";
    public static final String cmlInstalled = "cmlinstalled";

    /**
     * Values recorded under the parameter keys, grouped by the kind of action they describe.
     */
    public static final String click = "click";
    public static final String loadTime = "loadtime";
    public static final String bigTheme = "bigtheme";
    public static final String showResult = "showresult";

    public static final String firstClick = "firstclick";
    public static final String secondClick = "secondclick";
    public static final String windowShow = "windowshow";

    public static final String showCase = "showcase";
    public static final String showLine = "showline";

    public static final String retentionShow = "retentionshow";
    public static final String retentionClick = "retentionclick";

    public static final String hdInstalled = "hdinstalled";
    public static final String lockerInstalled = "lockerinstalled";

    /**
     * Numeric codes kept as Strings so they can be passed straight into string-valued parameters.
     */
    public static final String code0 = "0";
    public static final String code1 = "1";
    public static final String code2 = "2";
    public static final String code3 = "3";
    public static final String code4 = "4";
    public static final String code5 = "5";
    public static final String code6 = "6";
    public static final String code7 = "7";
    public static final String code8 = "8";
    public static final String code9 = "9";
    public static final String code10 = "10";
    public static final String code11 = "11";
    public static final String code12 = "12";
    public static final String code13 = "13";
    public static final String code14 = "14";
    public static final String code15 = "15";
    public static final String code16 = "16";
    public static final String code17 = "17";
    public static final String code18 = "18";
    /**
     * The sequence jumps from 18 to 22 and from 32 to 40, so there are no constants for 19 to 21
     * or 33 to 39.
     */
    public static final String code22 = "22";
    public static final String code23 = "23";
    public static final String code24 = "24";
    public static final String code25 = "25";
    public static final String code26 = "26";
    public static final String code27 = "27";
    public static final String code28 = "28";
    public static final String code29 = "29";
    public static final String code30 = "30";
    public static final String code31 = "31";
    public static final String code32 = "32";
    public static final String code40 = "40";
}
