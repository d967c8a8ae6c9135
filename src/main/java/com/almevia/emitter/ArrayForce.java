package com.almevia.emitter;

import com.almevia.engine.core.emitter.ease.Ease;

/**
 * A force range of one axis of a ClothEffect: while a range is set, each update takes a value
 * from it.
 */
class ArrayForce {
    final ClothEffect outer;
    private float from;
    private float to;
    private boolean pending;

    ArrayForce(ClothEffect effect) {
        outer = effect;
    }

    void setRange(float from, float to) {
        this.from = from;
        this.to = to;
        pending = true;
    }

    boolean isPending() {
        return pending;
    }

    /** A random value in the range. */
    float getValue() {
        return Ease.random(from, to);
    }

    /** Drops the range. */
    void reset() {
        pending = false;
    }
}
