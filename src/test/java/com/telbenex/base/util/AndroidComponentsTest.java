/*
 * Checks that EmptyActivity, StubActivity, EmptyReceiver and StubReceiver leave no trace. The two
 * activities must go through the full Robolectric start-up without finishing or adding a view. The
 * two receivers must sit inside an ordered broadcast without changing its result. The receiver
 * check registers each receiver in turn and sends an ordered broadcast whose final receiver
 * records the result code, data and extras it sees. It then compares those with what was sent.
 */
package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidComponentsTest {

    /**
     * setup() drives create, start, post-create, resume and visible. An empty content frame
     * afterwards means no content view was set during any of those calls.
     */
    private static void assertStartsEmpty(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        assertFalse(activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void activitiesStartAndShowNoContentOfTheirOwn() {
        assertStartsEmpty(EmptyActivity.class);
        assertStartsEmpty(StubActivity.class);
    }

    @Test
    public void receiversTakeTheirBroadcastAndChangeNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Both receivers go through the same steps. Unregistering at the end of each pass keeps
        // the first receiver from also hearing the second broadcast.
        for (BroadcastReceiver receiver : new BroadcastReceiver[]{new EmptyReceiver(), new StubReceiver()}) {
            context.registerReceiver(receiver, new IntentFilter("com.telbenex.TEST"), Context.RECEIVER_NOT_EXPORTED);
            List<Object> result = new ArrayList<Object>();
            BroadcastReceiver last = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    result.add(getResultCode());
                    result.add(getResultData());
                    result.add(getResultExtras(false).getString("k"));
                }
            };
            Bundle extras = new Bundle();
            extras.putString("k", "v");
            // Ordered broadcast with initial code 7, data "data" and extras k=v. The registered
            // receiver runs first and last runs after it, so any change the receiver made would
            // show up in result.
            context.sendOrderedBroadcast(new Intent("com.telbenex.TEST"), null, last, null, 7, "data", extras);
            // Ordered delivery is posted to the main looper; idle() runs it before the assertion
            // reads result.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(7, "data", "v"), result);
            context.unregisterReceiver(receiver);
        }
    }
}
