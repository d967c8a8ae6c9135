// Stand-in for the GL engine's cloth particle (the engine is not rebuilt): a point that moves
// on the axes left movable.
package com.cmcm.gl.engine.c3dengine.effects.cloth.particle;

import com.cmcm.gl.engine.math.Vector3;

public class ClothParticle extends Vector3 {
    public boolean movableX = true;
    public boolean movableY = true;
    public boolean movableZ = true;

    public ClothParticle(float x, float y, float z) {
        super(x, y, z);
    }
}
