/*
 * Checks, under Robolectric, how u1d62u1d4e.ᵢᵎ reports to a u674u2d1 listener whether the package
 * com.google.android.gms is installed. Each test goes through runCheck, which makes background
 * tasks run inline and then drains the main looper, so every callback has arrived before the
 * assertions read the shared heard list.
 */
package com.google.android.gms.u674u2d1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProviderCheckTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callback log in arrival order: "ok" for success, or the error code followed by its Intent.
     * JUnit builds a new test object for each test, so every test starts with an empty list.
     */
    private final List<Object> heard = new ArrayList<Object>();
    private final u674u2d1 listener = new u674u2d1() {
        @Override
        public void ᵢᵎ() {
            heard.add("ok");
        }

        @Override
        public void ᵢᵎ(int errorCode, Intent intent) {
            heard.add(errorCode);
            heard.add(intent);
        }
    };

    private void runCheck() {
        // Makes any AsyncTask do its background work on the calling thread. The idle() call after
        // the check then runs whatever was posted to the main looper, such as completion
        // callbacks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        u1d62u1d4e.ᵢᵎ(context, listener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutPlayServicesTheListenerGetsTheCodeAndItsIntent() {
        runCheck();
        // With nothing installed the listener must get exactly two entries: code 1, and an
        // ACTION_VIEW intent whose URI ends with the package id.
        assertEquals(2, heard.size());
        assertEquals(1, heard.get(0));
        Intent intent = (Intent) heard.get(1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getData().toString().endsWith("id=com.google.android.gms"));
    }

    @Test
    public void withPlayServicesInstalledTheListenerHearsSuccess() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(info);
        runCheck();
        assertEquals(1, heard.size());
        assertEquals("ok", heard.get(0));
    }
}
