/*
 * Draws one filled circle centred in its bounds, with its size and opacity driven by the value
 * given to setProgress. The radius follows a DecelerateInterpolator curve of progress, while the
 * alpha is 51 times the MultiStepInterpolator value for the same progress, clamped to 0..255. Each
 * setProgress call stores the value and invalidates, so draw runs again with it.
 */
package com.telbenex.base.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import com.telbenex.launcher.theme.base.view.MultiStepInterpolator;

class CircleProgressDrawable extends Drawable {

    private float progress = 0;
    private DecelerateInterpolator interpolator = new DecelerateInterpolator();
    private int color;
    private Paint paint = new Paint();

    private final MultiStepInterpolator animator;
    public CircleProgressDrawable() {
        super();

        color = Color.parseColor("#4480F7");
        paint.setColor(color);

        float[] animation = new float[] { 0, 0,    0.3f, 0.9f,
                0.33f, 1.0f, 0.35f, 0.75f,
                0.95f, 0.0f, 1.0f,  0.0f};

        // Built once from the step table and 300, and then read only in draw.
        animator = new MultiStepInterpolator(animation, 300);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int x = bounds.centerX();
        int y = bounds.centerY();

        // The clamps keep setAlpha within 0..255 whatever value the interpolator returns, for
        // instance a value above 5 would otherwise give more than 255.
        int alpha = (int) (51 * animator.getValue(progress));
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 255) {
            alpha = 255;
        }

        paint.setColor(color);
        paint.setAlpha(alpha);

        // The scale runs from 0.4 at progress 0 to 1.2 at progress 1. With width 100 and progress
        // 0.5, the default decelerate curve gives 0.75, so the scale is 1.0 and the radius is 50.
        float progressWidth = 0.8f * interpolator.getInterpolation(progress) + 0.4f;
        float radius = width * progressWidth / 2;
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Alpha is reset from progress inside draw, so a value passed here has no effect.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return android.graphics.PixelFormat.UNKNOWN;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }
}
