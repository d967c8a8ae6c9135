package com.telbenex.launcher.theme.base.view;

/**
 * Piecewise linear curve. steps holds (progress, value) pairs in ascending progress; before the
 * first pair the first value holds, after the last pair the last value. The caller drives the
 * progress, so the duration (the animation's length in ms) is not needed to read the curve.
 */
public class MultiStepInterpolator {
    private final float[] steps;

    public MultiStepInterpolator(float[] steps, int duration) {
        this.steps = steps;
    }

    public float getValue(float progress) {
        if (progress <= steps[0]) {
            return steps[1];
        }
        for (int i = 2; i < steps.length; i += 2) {
            if (progress <= steps[i]) {
                float from = steps[i - 2];
                float span = steps[i] - from;
                float t = span == 0 ? 1 : (progress - from) / span;
                return steps[i - 1] + (steps[i + 1] - steps[i - 1]) * t;
            }
        }
        return steps[steps.length - 1];
    }
}
