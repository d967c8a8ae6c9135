/*
 * Drives one ParticleEmitter through drawn frames and checks its particles' count, motion,
 * lifetime and maximum. It then checks the reset, texture and runAction script commands, which go
 * through execute with ParameterObject arguments.
 */
package com.almevia.emitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.almevia.theme.scene.ParticleView;
import com.almevia.theme.scene.emitter.particle.system.Emitter;
import com.almevia.theme.scene.emitter.particle.system.Particle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import theme_engine.script.CommandParser.ParameterObject;

@RunWith(RobolectricTestRunner.class)
public class ParticleEmitterTest {

    @Test
    public void theEmittersParticlesLiveEachFrameAndResetStartsAgain() {
        ParticleView view = new ParticleView(RuntimeEnvironment.getApplication(), new File("."));
        // The asserts trace the arguments: building the emitter spawns one particle at x 10 with
        // width 4, each frame adds 2, a particle lives 3 frames and 5 is the maximum.
        ParticleEmitter element = new ParticleEmitter(view, 2, 3, 5, 10, 20, 0, 4, 1);
        assertSame(element, ParticleEmitter.createFromMap(Collections.singletonMap("name", "fountain"), element));
        assertEquals("fountain", element.targetId);
        Emitter emitter = (Emitter) element.sprite.children().get(0);
        Particle first = emitter.getParticles().get(0);
        assertEquals(1, emitter.getParticles().size());
        assertEquals(10, first.position.x, 0);
        assertEquals(4, first.width, 0);

        view.drawFrame();
        assertEquals(3, emitter.getParticles().size());
        // Position advances by the particle's own speed once per frame.
        assertEquals(10 + first.speed.x, first.position.x, 1e-4);
        view.drawFrame();
        assertEquals(5, emitter.getParticles().size());
        view.drawFrame();
        // the first dies after 3 frames, and the maximum is 5
        assertEquals(5, emitter.getParticles().size());
        assertEquals(-1, emitter.getParticles().indexOf(first));

        // reset brings the emitter back to one particle, as it was when first built.
        element.execute("reset");
        assertEquals(1, emitter.getParticles().size());
        element.execute("texture", new ParameterObject("spark.png"));
        assertEquals("spark.png", element.textureName);
        // runAction takes the action name and its arguments as strings. MoveBy 0, 6, 0 over 1
        // frame puts y at 6 after one drawn frame.
        element.execute("runAction", new ParameterObject("MoveBy"), new ParameterObject("0"),
                new ParameterObject("6"), new ParameterObject("0"), new ParameterObject("1"));
        view.drawFrame();
        assertEquals(6, element.getPosition().y, 1e-4);
    }
}
