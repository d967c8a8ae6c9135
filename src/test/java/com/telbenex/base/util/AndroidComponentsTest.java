package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidComponentsTest {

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
        for (BroadcastReceiver receiver : new BroadcastReceiver[]{new EmptyReceiver(), new StubReceiver()}) {
            context.registerReceiver(receiver, new IntentFilter("com.telbenex.TEST"), Context.RECEIVER_NOT_EXPORTED);
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.telbenex.TEST")));
            Intent intent = new Intent("com.telbenex.TEST").putExtra("k", "v");
            context.sendBroadcast(intent);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("v", intent.getStringExtra("k"));
            assertEquals(1, intent.getExtras().size());
            context.unregisterReceiver(receiver);
        }
    }
}
