/*
 * Draws CircleProgressDrawable at chosen progress values onto a 100x100 bitmap. It then reads back
 * the first circle recorded by Robolectric's canvas shadow and checks its centre, radius and paint
 * alpha.
 */
package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CircleProgressDrawableTest {

    private static ShadowCanvas.CirclePaintHistoryEvent drawAt(float progress) {
        CircleProgressDrawable drawable = new CircleProgressDrawable();
        // Bounds of 100x100 put the expected centre at (50, 50). The radius must be 20 at progress
        // 0 and 60 at progress 1.
        drawable.setBounds(0, 0, 100, 100);
        drawable.setProgress(progress);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        drawable.draw(canvas);
        // Index 0 takes the first circle drawn. A drawable that drew more than one circle would
        // still be judged by that first one only.
        return shadowOf(canvas).getDrawnCircle(0);
    }

    @Test
    public void radiusFollowsProgressAndAlphaTheSteps() {
        ShadowCanvas.CirclePaintHistoryEvent start = drawAt(0);
        assertEquals(50, start.centerX, 0);
        assertEquals(50, start.centerY, 0);
        assertEquals(20, start.radius, 0.001);
        assertEquals(0, start.paint.getAlpha());

        assertEquals(60, drawAt(1).radius, 0.001);
        assertEquals(0, drawAt(1).paint.getAlpha());
        // the peak step (0.33, 1.0) gives 51
        assertEquals(51, drawAt(0.33f).paint.getAlpha());
        // between (0.35, 0.75) and (0.95, 0): 0.375 of 51
        assertEquals(19, drawAt(0.65f).paint.getAlpha());
        assertEquals(45, drawAt(0.3f).paint.getAlpha());
    }
}
