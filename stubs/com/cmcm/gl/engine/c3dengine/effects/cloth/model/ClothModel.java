// Stand-in for the GL engine's cloth model (the engine is not rebuilt): the forces and material
// of one cloth, and its particles.
package com.cmcm.gl.engine.c3dengine.effects.cloth.model;

import java.util.ArrayList;

public class ClothModel {
    private final ArrayList particles = new ArrayList();
    private float rigidity;
    private float friction;
    private float forceX;
    private float forceY;
    private float forceZ;

    public ClothModel(float rigidity, float friction) {
        this.rigidity = rigidity;
        this.friction = friction;
    }

    public ArrayList getParticles() {
        return particles;
    }

    public float getRigidity() {
        return rigidity;
    }

    public void setRigidity(float rigidity) {
        this.rigidity = rigidity;
    }

    public float getFriction() {
        return friction;
    }

    public void setFriction(float friction) {
        this.friction = friction;
    }

    public float getForceX() {
        return forceX;
    }

    public void setForceX(float force) {
        forceX = force;
    }

    public float getForceY() {
        return forceY;
    }

    public void setForceY(float force) {
        forceY = force;
    }

    public float getForceZ() {
        return forceZ;
    }

    public void setForceZ(float force) {
        forceZ = force;
    }
}
