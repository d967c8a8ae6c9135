/*
 * Wraps one named theme image as a GL texture of a ParticleView. obtain makes a fresh handle for a
 * non-cacheable request; for a cacheable one it looks in the view's texture cache under a key
 * built from the repeat flag and the name, and makes and stores a handle on a miss. Making a
 * handle loads the bitmap through a BitmapLoader and takes a new texture id from the view. begin
 * binds that id in the view's render context, end binds 0, and release removes a cached handle and
 * recycles its bitmap.
 */
package com.almevia.emitter;

import android.graphics.Bitmap;

import com.almevia.theme.scene.ParticleView;

/**
 * A named image of the theme as a GL texture of one view. Cacheable handles are shared by name
 * and repeat flag within the view.
 */
public class TextureHandle extends ImageOwner {
    public int zOrder;
    private final String name;
    final boolean cacheable;
    private final boolean repeat;
    private final int textureId;
    private Bitmap bitmap;

    private TextureHandle(ParticleView view, String name, boolean cacheable, boolean repeat) {
        this.view = view;
        this.name = name;
        this.cacheable = cacheable;
        this.repeat = repeat;
        this.bitmap = new BitmapLoader(this).getBitmap(name);
        this.textureId = view.newTextureId();
    }

    public static TextureHandle obtain(ParticleView view, String name, boolean cacheable, boolean repeat) {
        if (!cacheable) {
            return new TextureHandle(view, name, false, repeat);
        }
        // For example, name "leaf" with repeat true gives key "repeat:leaf", so the same name
        // without repeat gets a separate handle.
        TextureHandle handle = view.textureCache().get(cacheKey(name, repeat));
        if (handle == null) {
            handle = new TextureHandle(view, name, true, repeat);
            view.textureCache().put(cacheKey(name, repeat), handle);
        }
        return handle;
    }

    private static String cacheKey(String name, boolean repeat) {
        return (repeat ? "repeat:" : "standard:") + name;
    }

    public boolean matches(ParticleView view, String name, boolean cacheable, boolean repeat) {
        return this.view == view && this.name.equals(name) && this.cacheable == cacheable && this.repeat == repeat;
    }

    public int getTextureId() {
        return textureId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void begin() {
        view.getRenderContext().bindTexture(textureId);
    }

    public void end() {
        view.getRenderContext().bindTexture(0);
    }

    public void draw() {
        view.getRenderContext().drawTexture(textureId);
    }

    /** Frees the image and takes a shared handle out of the view's cache. */
    public void release() {
        if (cacheable) {
            // The two-argument remove drops the entry only while it still maps to this handle.
            view.textureCache().remove(cacheKey(name, repeat), this);
        }
        if (bitmap != null) {
            bitmap.recycle();
            // Clearing the field makes a second release skip the recycle.
            bitmap = null;
        }
    }
}
