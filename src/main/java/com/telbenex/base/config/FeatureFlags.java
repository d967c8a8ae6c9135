/*
 * Static feature switches and the default theme name, where showAd is on and debugMode and
 * enableStatistics are off.
 */
package com.telbenex.base.config;

public class FeatureFlags {
    public static final boolean showAd = true;
    public static final boolean debugMode = false;
    public static final boolean enableStatistics = false;
    /**
     * These three are set in the static block, so javac does not inline them into callers, and a
     * change here takes effect without recompiling the code that reads them.
     */
    public static final boolean enableThemePreview;
    public static final boolean enableLockScreen;
    public static final boolean enableSettings;

    public static final String defaultTheme = "themedefault";

    // assigned here, so these are not compile-time constants
    static {
        enableThemePreview = true;
        enableLockScreen = true;
        enableSettings = true;
    }
}
