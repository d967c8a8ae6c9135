// Stand-in for the GL engine's colour (the engine is a renderer and is not rebuilt).
package com.cmcm.gl.engine.color;

public class GlColor {
    /** The packed ARGB colour. */
    public final int argb;

    public GlColor(int argb) {
        this.argb = argb;
    }
}
