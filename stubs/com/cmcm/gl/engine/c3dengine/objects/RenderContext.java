// Stand-in for the GL engine's render state (the engine is a renderer and is not rebuilt): it
// draws nothing and only lists the textures bound (0 = unbound) and drawn in it.
package com.cmcm.gl.engine.c3dengine.objects;

import java.util.ArrayList;
import java.util.List;

public class RenderContext {
    public final List<Integer> boundTextures = new ArrayList<Integer>();
    public final List<Integer> drawnTextures = new ArrayList<Integer>();

    public void bindTexture(int textureId) {
        boundTextures.add(textureId);
    }

    public void drawTexture(int textureId) {
        drawnTextures.add(textureId);
    }
}
