/*
 * Abstract callback whose one method signals that a drag has begun.
 */
package com.almevia.emitter;

public abstract class DragCallback {
    public abstract void onDragStart();
}
