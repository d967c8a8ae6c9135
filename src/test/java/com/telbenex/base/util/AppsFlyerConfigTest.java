/*
 * Checks what AppsFlyerConfig.init hands the SDK singleton, reading it back through the stub's
 * public fields. Called with true, it must set ⁱˈ to a fixed string, ᴵˊ on and ٴˑ off, and store
 * the application and devKey. Called with false, it must set ⁱˈ to null and ᴵˊ off. Both calls
 * reach the same singleton, so its fields show the latest call.
 */
package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.appsflyer.u2ceu2ce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerConfigTest {

    @Test
    public void initHandsTheSdkTheChannelAndTheKey() {
        Application application = RuntimeEnvironment.getApplication();
        AppsFlyerConfig.init(application, true);
        u2ceu2ce sdk = u2ceu2ce.ᵢᵎ();
        assertEquals("0024025", sdk.ⁱˈ);
        assertTrue(sdk.ᴵˊ);
        assertFalse(sdk.ٴˑ);
        assertSame(application, sdk.ᵢᵎ);
        assertEquals(AppsFlyerConfig.devKey, sdk.ᵔᵢ);

        AppsFlyerConfig.init(application, false);
        assertNull(sdk.ⁱˈ);
        assertFalse(sdk.ᴵˊ);
    }
}
