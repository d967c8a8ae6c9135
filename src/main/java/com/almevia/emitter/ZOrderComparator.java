/*
 * Orders TextureHandles by zOrder, lowest first, and counts a null handle as 0. A zOrder of 3
 * against 5 returns -2, so the first handle sorts earlier.
 */
package com.almevia.emitter;

import java.util.Comparator;

class ZOrderComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return this.compareDepth((TextureHandle) first, (TextureHandle) second);
    }

    public int compareDepth(TextureHandle firstHandle, TextureHandle secondHandle) {
        int firstOrder = 0;
        if (firstHandle != null) {
            firstOrder = firstHandle.zOrder;
        }

        int secondOrder = 0;
        if (secondHandle != null) {
            secondOrder = secondHandle.zOrder;
        }

        return firstOrder - secondOrder;
    }
}
