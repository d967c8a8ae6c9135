// Stand-in for the GL engine's bitmap source (the engine is a renderer and is not rebuilt).
package com.cmcm.gl.engine.c3dengine.effects.bitmap;

import android.graphics.Bitmap;

public abstract class BitmapProvider {
    public abstract Bitmap getBitmap(String name);
}
