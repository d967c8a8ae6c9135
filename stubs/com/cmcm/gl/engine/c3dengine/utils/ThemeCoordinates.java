// Stand-in for the GL engine's coordinate helper (the engine is a renderer and is not rebuilt).
package com.cmcm.gl.engine.c3dengine.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ThemeCoordinates {
    /**
     * Screen pixels (origin top left, y down) to GL coordinates (origin at the screen's centre,
     * y up): {x, y}.
     */
    public static float[] convertCoordinatesSG(float x, float y) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new float[]{x - metrics.widthPixels / 2f, metrics.heightPixels / 2f - y};
    }
}
