/*
 * Configures the AppsFlyer SDK through the object returned by com.appsflyer.u2ceu2ce.ᵢᵎ() on every
 * init call. It first passes false and the isEnable flag to two calls, then hands over the channel
 * id, and finally passes the application and devKey.
 */
package com.telbenex.base.util;

import android.app.Application;
import android.os.Build;

import com.telbenex.launcher.cmbase.utils.CmAppUtils;

public class AppsFlyerConfig {
    public final static String devKey="YOUR_APPSFLYER_DEV_KEY";
    public static void init(Application application, boolean isEnable) {
        com.appsflyer.u2ceu2ce.ᵢᵎ().ٴˑ(false);
        com.appsflyer.u2ceu2ce.ᵢᵎ().ᴵˊ(isEnable);
        // Below KITKAT the channel-id call is skipped entirely, and when isEnable is false null is
        // passed instead of the id.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(isEnable) {
                com.appsflyer.u2ceu2ce.ᵢᵎ().ⁱˈ(CmAppUtils.getChannelId(application));
            } else {
                com.appsflyer.u2ceu2ce.ᵢᵎ().ⁱˈ(null);
            }
        }
        com.appsflyer.u2ceu2ce.ᵢᵎ().ᵢᵎ(application, devKey);
    }
}
