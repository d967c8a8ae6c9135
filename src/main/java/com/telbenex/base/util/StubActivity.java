/*
 * Activity that runs only the base onCreate, without setting a content view or handling anything.
 */
package com.telbenex.base.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.u1d62u1d4e.u2bbu1d54;

public class StubActivity extends Activity {

    @Override
    protected void onCreate(@u2bbu1d54 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
