// Stand-in for the GL engine's vector (the engine is a renderer and is not rebuilt).
package com.cmcm.gl.engine.math;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void reset() {
        x = 0;
        y = 0;
        z = 0;
    }

    /** Turns the vector by the given degrees in the x-y plane, counter-clockwise. */
    public void rotate(float degrees) {
        double r = Math.toRadians(degrees);
        float nx = (float) (x * Math.cos(r) - y * Math.sin(r));
        y = (float) (x * Math.sin(r) + y * Math.cos(r));
        x = nx;
    }
}
