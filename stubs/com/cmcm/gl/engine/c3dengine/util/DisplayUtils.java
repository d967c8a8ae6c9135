// Stand-in for the GL engine's display helper (the engine is a renderer and is not rebuilt).
package com.cmcm.gl.engine.c3dengine.util;

import android.content.res.Resources;

public class DisplayUtils {
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
