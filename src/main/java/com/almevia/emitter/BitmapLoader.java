package com.almevia.emitter;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.effects.bitmap.BitmapProvider;

// Loads bitmaps through the resources of the owning view.
class BitmapLoader extends BitmapProvider {

    BitmapLoader(ImageOwner image) {
        super();
        outer = image;
    }

    @Override
    public Bitmap getBitmap(String name) {
        // Each call loads the bitmap by name through the owning view's resources. This class keeps
        // no cache.
        return outer.view.resources().loadBitmap(name);
    }

    final ImageOwner outer;
}
