/*
 * Turns dp into pixels by handing the value to DisplayUtils.
 */
package com.almevia.engine.core.util;

import com.cmcm.gl.engine.c3dengine.util.DisplayUtils;

public class DensityUtil {
    public static float dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
