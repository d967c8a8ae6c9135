package com.almevia.emitter;

import java.util.Comparator;

/**
 * Orders TextureHandles by ascending zOrder. A null handle counts as zOrder 0.
 */
class ZOrderComparator implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        return this.compareDepth((TextureHandle) object, (TextureHandle) object2);
    }

    public int compareDepth(TextureHandle textureHandle, TextureHandle textureHandle2) {
        int n = 0;
        if (textureHandle != null) {
            n = textureHandle.zOrder;
        }

        int n2 = 0;
        if (textureHandle2 != null) {
            n2 = textureHandle2.zOrder;
        }

        return n - n2;
    }
}
