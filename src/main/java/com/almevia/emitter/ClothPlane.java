/*
 * Draws a cloth as a grid mesh. Each update first steps the owning ClothEffect's simulation, then
 * copies every particle's x, y and z into the grid's vertex buffer, so the mesh shows the step
 * just run.
 */
package com.almevia.emitter;

import com.cmcm.gl.engine.c3dengine.effects.cloth.model.ClothModel;
import com.cmcm.gl.engine.c3dengine.effects.cloth.particle.ClothParticle;
import com.cmcm.gl.engine.c3dengine.objects.GridPlane;

import java.nio.FloatBuffer;

/**
 * The mesh of a ClothEffect: each frame it steps the effect's simulation and takes the particle
 * positions into its vertices.
 */
class ClothPlane extends GridPlane {
    final ClothEffect outer;

    ClothPlane(ClothEffect effect, float width, float height, int cols, int rows) {
        super(width, height, cols, rows);
        outer = effect;
    }

    @Override
    public void update() {
        // The simulation must step before the copy, or the vertices would show the previous
        // frame's positions.
        outer.simulation.update();
        FloatBuffer vertices = points().buffer();
        for (ClothModel model : outer.simulation.getModels()) {
            for (int i = 0; i < model.getParticles().size(); i++) {
                ClothParticle particle = (ClothParticle) model.getParticles().get(i);
                // Particle i fills floats i*3 to i*3+2, and the indexed puts leave the buffer's
                // position unchanged.
                vertices.put(i * 3, particle.x);
                vertices.put(i * 3 + 1, particle.y);
                vertices.put(i * 3 + 2, particle.z);
            }
        }
    }
}
