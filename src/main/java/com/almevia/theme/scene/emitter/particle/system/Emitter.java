package com.almevia.theme.scene.emitter.particle.system;

import com.almevia.engine.core.emitter.ease.Ease;
import com.cmcm.gl.engine.c3dengine.particle.ParticleSystem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A simple fountain: particles of one size start at its centre with a random speed of up to 1 a
 * frame on x and y, and live lifetime frames. Each frame createRate more start, never past
 * maxCount.
 */
public class Emitter extends ParticleSystem {
    private final int createRate;
    private final float lifetime;
    private final int maxCount;
    private final float x;
    private final float y;
    private final float z;
    private final int size;
    private final int initialCount;
    private final ArrayList<Particle> particles = new ArrayList<Particle>();

    public Emitter(int createRate, float lifetime, int maxCount, float x, float y, float z, int size, int initialCount) {
        this.createRate = createRate;
        this.lifetime = lifetime;
        this.maxCount = maxCount;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.initialCount = initialCount;
        reset();
    }

    /** Starts again with only the initial particles. */
    public void reset() {
        particles.clear();
        emit(initialCount);
    }

    public ArrayList<Particle> getParticles() {
        return particles;
    }

    @Override
    public void update() {
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            if (!it.next().move(0, 0, 0)) {
                it.remove();
            }
        }
        emit(createRate);
    }

    private void emit(int count) {
        for (int i = 0; i < count && particles.size() < maxCount; i++) {
            Particle particle = new Particle();
            particle.position.x = x;
            particle.position.y = y;
            particle.position.z = z;
            particle.speed.x = Ease.random(-1, 1);
            particle.speed.y = Ease.random(-1, 1);
            particle.life = lifetime;
            particle.width = size;
            particle.height = size;
            particles.add(particle);
        }
    }
}
