// Stand-in for the GL engine's cloth simulation (the engine is not rebuilt). Each model gets one
// particle per mesh vertex; a step moves every movable particle by its model's force, and no
// more physics than that.
package com.cmcm.gl.engine.c3dengine.effects.cloth;

import com.cmcm.gl.engine.c3dengine.effects.cloth.model.ClothModel;
import com.cmcm.gl.engine.c3dengine.effects.cloth.particle.ClothParticle;
import com.cmcm.gl.engine.c3dengine.objects.GridPlane;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class ClothSimulation {
    private final GridPlane mesh;
    private final List<ClothModel> models = new ArrayList<ClothModel>();

    public ClothSimulation(GridPlane mesh) {
        this.mesh = mesh;
    }

    public void addModel(ClothModel model) {
        FloatBuffer vertices = mesh.points().buffer();
        for (int i = 0; i < mesh.points().count(); i++) {
            model.getParticles().add(new ClothParticle(vertices.get(i * 3), vertices.get(i * 3 + 1), vertices.get(i * 3 + 2)));
        }
        models.add(model);
    }

    public List<ClothModel> getModels() {
        return models;
    }

    public void update() {
        for (ClothModel model : models) {
            for (Object item : model.getParticles()) {
                ClothParticle particle = (ClothParticle) item;
                if (particle.movableX) {
                    particle.x += model.getForceX();
                }
                if (particle.movableY) {
                    particle.y += model.getForceY();
                }
                if (particle.movableZ) {
                    particle.z += model.getForceZ();
                }
            }
        }
    }
}
