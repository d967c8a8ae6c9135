package com.almevia.theme.scene;

/**
 * Hears the host's icon drags: a drag of a launcher icon starting and ending.
 */
public abstract class IconDragListener {
    public abstract void onStartDrag();

    public abstract void onEndDrag();
}
