package com.almevia.theme.scene.emitter.particle.system;

import com.cmcm.gl.engine.math.Vector3;

/**
 * One living particle: where it is, how it moves and turns, its age and what it looks like now.
 */
public class Particle {
    public final Vector3 position = new Vector3();
    public final Vector3 speed = new Vector3();
    public final Vector3 rotation = new Vector3();
    public final Vector3 angularSpeed = new Vector3();
    /** Frames lived, and frames to live. */
    public int age;
    public float life;
    public float width;
    public float height;
    public float scale = 1;
    /** 0 to 255. */
    public float alpha = 255;
    public int color = 0xFFFFFFFF;

    /**
     * One frame: the gravity adds to the speed, the speed moves it, the angular speed turns it,
     * and it ages. False once its life is over.
     */
    public boolean move(float gravityX, float gravityY, float gravityZ) {
        speed.x += gravityX;
        speed.y += gravityY;
        speed.z += gravityZ;
        position.x += speed.x;
        position.y += speed.y;
        position.z += speed.z;
        rotation.x += angularSpeed.x;
        rotation.y += angularSpeed.y;
        rotation.z += angularSpeed.z;
        return ++age < life;
    }
}
