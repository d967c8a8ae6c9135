// Stand-in for Google Play services' security provider check (outside code, not served here).
// It answers from the device: the check fails with "service missing" when the Google Play
// services package is not installed, and succeeds when it is. It installs nothing.
package com.google.android.gms.u674u2d1;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class u1d62u1d4e {
    static final String PACKAGE = "com.google.android.gms";
    /** The status code for a device without Google Play services. */
    static final int SERVICE_MISSING = 1;

    /** Builds the resolution intents. */
    public static final u1d62u1d4e ᴵˊ = new u1d62u1d4e();

    public static void ᵢᵎ(Context context) throws com.google.android.gms.common.u674u2d1,
            com.google.android.gms.common.u1d35u2ca {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new com.google.android.gms.common.u1d35u2ca(SERVICE_MISSING);
        }
    }

    /** Starts the check on a worker thread; the listener hears the outcome on the main thread. */
    public static void ᵢᵎ(Context context, u674u2d1 listener) {
        new u1d35u2ca(context.getApplicationContext(), listener).execute();
    }

    /** The intent that lets the user resolve the given status code: the services' store page. */
    public Intent ᵢᵎ(Context context, int code, String tag) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE))
                .setPackage("com.android.vending");
    }
}
