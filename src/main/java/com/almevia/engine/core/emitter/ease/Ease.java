package com.almevia.engine.core.emitter.ease;

public class Ease {
    /** A uniformly random value from min (inclusive) to max. */
    public static float random(float min, float max) {
        return min + (float) Math.random() * (max - min);
    }
}
