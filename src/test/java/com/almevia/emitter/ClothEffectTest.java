/*
 * Robolectric tests for ClothEffect. A 300 by 200 cloth in cells of 40 gives an 8 by 6 grid of 48
 * particles, drawn by a GridPlane that is the sprite's first child. The tests check which
 * particles each lock direction pins, that force commands and ranges reach the ClothModel, and
 * that each drawn frame copies particle positions into the mesh vertices.
 */
package com.almevia.emitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.almevia.theme.scene.ParticleView;
import com.cmcm.gl.engine.c3dengine.effects.cloth.model.ClothModel;
import com.cmcm.gl.engine.c3dengine.effects.cloth.particle.ClothParticle;
import com.cmcm.gl.engine.c3dengine.objects.GridPlane;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import theme_engine.script.CommandParser.ParameterObject;

@RunWith(RobolectricTestRunner.class)
public class ClothEffectTest {
    private final ParticleView view = new ParticleView(RuntimeEnvironment.getApplication(), new File("."));
    // 300 x 200 in cells of 40: 7 columns, 5 rows, 8 x 6 vertices
    private final ClothEffect cloth = new ClothEffect(view, 300, 200, 40);
    private final ClothModel model = cloth.simulation.getModels().get(0);

    /**
     * A pinned particle has all three movable flags false; the assert checks that the flags agree,
     * so movableX alone decides.
     */
    private List<Integer> pinned() {
        List<Integer> pins = new ArrayList<Integer>();
        for (int i = 0; i < model.getParticles().size(); i++) {
            ClothParticle p = (ClothParticle) model.getParticles().get(i);
            assertTrue(p.movableX == p.movableY && p.movableY == p.movableZ);
            if (!p.movableX) {
                pins.add(i);
            }
        }
        return pins;
    }

    @Test
    public void aGridOfParticlesWithTheSidesPinnedAsTheCommentsGive() {
        assertEquals(48, model.getParticles().size());
        assertTrue(cloth.sprite.children().get(0) instanceof GridPlane);
        // The pinned sets fit an 8-wide grid read as row * 8 + column: 7 and 47 end rows 0 and 5,
        // 40 starts row 5, and 0 starts row 0.
        assertEquals(List.of(7, 47), pinned());
        cloth.setLockDirection("top");
        assertEquals(List.of(40, 47), pinned());
        // The lockDirection command has the same effect as calling setLockDirection.
        cloth.execute("lockDirection", new ParameterObject("right"));
        assertEquals(List.of(0, 40), pinned());
        cloth.setLockDirection("bottom");
        assertEquals(List.of(0, 7), pinned());
        cloth.setLockDirection("middle");
        // "middle" leaves a single pinned particle.
        assertEquals(List.of(0), pinned());
    }

    @Test
    public void forcesAndTheirRangesReachTheModel() {
        cloth.execute("forceRangeX", new ParameterObject(1), new ParameterObject(2));
        cloth.execute("forceRangeY", new ParameterObject(-2), new ParameterObject(-1));
        cloth.execute("forceRangeZ", new ParameterObject(5), new ParameterObject(5));
        // Ranges take effect on a drawn frame, and each force lands inside its range; an equal min
        // and max fixes the force, here 5 for Z.
        view.drawFrame();
        assertTrue(model.getForceX() >= 1 && model.getForceX() <= 2);
        assertTrue(model.getForceY() >= -2 && model.getForceY() <= -1);
        assertEquals(5, model.getForceZ(), 0);

        // A fixed force applies at once, before any frame, and replaces the range, so the next
        // frame keeps 0.5 instead of a value from the earlier 1..2.
        cloth.execute("forceX", new ParameterObject(0.5f));
        cloth.execute("forceY", new ParameterObject(0.25f));
        cloth.execute("forceZ", new ParameterObject(0));
        assertEquals(0.5f, model.getForceX(), 0);
        view.drawFrame();
        assertEquals(0.5f, model.getForceX(), 0);
        assertEquals(0.25f, model.getForceY(), 0);
        assertEquals(0, model.getForceZ(), 0);

        // rigidity and friction reach the model unchanged.
        cloth.execute("rigidity", new ParameterObject(0.3f));
        cloth.execute("friction", new ParameterObject(1.5f));
        assertEquals(0.3f, model.getRigidity(), 0);
        assertEquals(1.5f, model.getFriction(), 0);
        cloth.execute("texture", new ParameterObject("silk.png"));
        assertEquals("silk.png", cloth.textureName);
    }

    @Test
    public void eachFrameTheMeshTakesTheParticlePositions() {
        GridPlane mesh = (GridPlane) cloth.sprite.children().get(0);
        FloatBuffer vertices = mesh.points().buffer();
        // Each vertex takes three floats, so vertex 7's x is at index 21; vertex 7 is pinned and
        // vertex 0 is free.
        float pinnedX = vertices.get(7 * 3);
        float freeX = vertices.get(0);
        cloth.setForceX(2);
        view.drawFrame();
        view.drawFrame();
        assertEquals(pinnedX, vertices.get(7 * 3), 0);
        // Two frames at forceX 2 move the free particle by 4 in x, 2 per frame, while the pinned
        // vertex stays put.
        assertEquals(freeX + 4, vertices.get(0), 1e-4);
        ClothParticle free = (ClothParticle) model.getParticles().get(0);
        assertEquals(free.x, vertices.get(0), 0);
        assertFalse(((ClothParticle) model.getParticles().get(47)).movableX);
        // Frames update the same model rather than replacing it.
        assertSame(model, cloth.simulation.getModels().get(0));
    }
}
