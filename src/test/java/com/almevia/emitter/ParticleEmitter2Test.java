/*
 * Checks ParticleEmitter2 in three ways: how fromMap reads string settings, how execute routes
 * script commands to the settings, and how particles spawn, change and die as frames are drawn.
 * Each test gets a fresh view and an emitter that allows 10 particles. settings is that emitter's
 * node seen as ParticleSettings. setting reads its private fields by reflection, so the asserts
 * compare stored values directly. frames advances the simulation one step per drawn frame, and the
 * expected counts and values in the tests are traced frame by frame.
 */
package com.almevia.emitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.almevia.theme.scene.ParticleView;
import com.almevia.theme.scene.emitter.particle.system.Particle;
import com.almevia.theme.scene.emitter.system.settings.ParticleSettings;
import com.cmcm.gl.engine.color.GlColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

@RunWith(RobolectricTestRunner.class)
public class ParticleEmitter2Test {
    /**
     * The folder "." is enough here because no test loads a texture file.
     */
    private final ParticleView view = new ParticleView(RuntimeEnvironment.getApplication(), new File("."));
    /**
     * The last argument is the particle maximum: startBoosting fills the emitter to 10.
     */
    private final ParticleEmitter2 emitter = new ParticleEmitter2(view, "point", 10);
    private final ParticleSettings settings = (ParticleSettings) emitter.node;

    /**
     * A renamed field makes getDeclaredField throw NoSuchFieldException. GlColor is unwrapped to
     * its argb int so colours compare against hex literals. Other values come back boxed, so an
     * expected 4 only equals an Integer field, not a Float one.
     */
    private Object setting(String name) throws Exception {
        Field field = ParticleSettings.class.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(settings);
        return value instanceof GlColor ? ((GlColor) value).argb : value;
    }

    private List<? extends Particle> particles() {
        return settings.getParticles();
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            view.drawFrame();
        }
    }

    /**
     * Int setters in these tests receive 7.9 from this helper and are expected to store 7.
     */
    private static ParameterObject f(float value) {
        return new ParameterObject(value);
    }

    /**
     * Builds a typed "boolean" parameter from the string form of the value.
     */
    private static ParameterObject b(boolean value) {
        return new ParameterObject("boolean", String.valueOf(value));
    }

    @Test
    public void fromMapSetsTheSettingsThenAppliesThemOnce() throws Exception {
        // Filling to the maximum of 10 first means the final size of 4 shows that fromMap trimmed
        // the live particles to the new maximum.
        emitter.startBoosting();
        assertEquals(10, particles().size());
        Map<String, String> map = new HashMap<String, String>();
        map.put("particleStartColor", "#80FF0000");
        map.put("particleEndColor", "blue");
        map.put("particlesMax", "4");
        // Surrounding blanks are trimmed and exponent form is read. "TRUE" counts as true, while
        // "1" below is expected to give false. A colour name such as "blue" is accepted as well as
        // #AARRGGBB.
        map.put("generatorPercentagePerFrame", " 1e-1 ");
        map.put("particleGravityY", "-3");
        map.put("isParticleSquareSize", "TRUE");
        map.put("isParticleCrossFlip", "1");
        map.put("particleType", "Star");
        // Map keys and field names differ: emitterCount sets emitterParticleCount.
        map.put("emitterCount", "5");
        map.put("particleFloatingSpeedXVariance", "2");
        // The texture goes to the emitter's textureName, not to the settings.
        map.put("texture", "a.png");
        assertSame(emitter, ParticleEmitter2.fromMap(map, emitter));
        assertEquals(0x80FF0000, setting("startColor"));
        assertEquals(0xFF0000FF, setting("endColor"));
        assertEquals(4, setting("maxParticles"));
        assertEquals(0.1f, setting("generatorPercentagePerFrame"));
        assertEquals(-3f, setting("gravityY"));
        assertEquals(true, setting("squareSize"));
        assertEquals(false, setting("crossFlip"));
        assertEquals("Star", setting("particleType"));
        assertEquals(5, setting("emitterParticleCount"));
        assertEquals(2f, setting("floatingSpeedXVariance"));
        assertEquals("a.png", emitter.textureName);
        // applyConfig ran after the new maximum was set
        assertEquals(4, particles().size());
    }

    @Test
    public void fromMapWithNothingChangesNothingAndABadNumberStopsIt() throws Exception {
        // A null emitter gives back null, and a null map leaves the given emitter as it was.
        // Neither case throws.
        assertNull(ParticleEmitter2.fromMap(new HashMap(), null));
        assertSame(emitter, ParticleEmitter2.fromMap(null, emitter));
        emitter.startBoosting();
        Map<String, String> map = new HashMap<String, String>();
        map.put("particlesMax", "2");
        // The lifespan is read as an integer, so "12.5" throws NumberFormatException.
        map.put("particleLifespan", "12.5");
        try {
            ParticleEmitter2.fromMap(map, emitter);
            fail();
        } catch (NumberFormatException expected) {
            // as the comments say
        }
        // The maximum of 2 is already stored when the bad entry throws. The live count stays at 10
        // because the step that applies the settings was not reached.
        assertEquals(2, setting("maxParticles"));
        assertEquals(10, particles().size());
        // The lifespan is made valid first, so the short colour string is the only entry that can
        // fail.
        map.put("particleLifespan", "12");
        map.put("particleStartColor", "#12");
        try {
            ParticleEmitter2.fromMap(map, emitter);
            fail();
        } catch (IllegalArgumentException expected) {
            // not a colour
        }
    }

    @Test
    public void scriptCommandsReachTheSettingsThroughExecute() throws Exception {
        // Each pair is a script command and the settings field it writes. Every float setter must
        // store 7.9 exactly.
        String[][] floats = {
                {"setParticleLifeVariance", "lifeVariance"}, {"setGeneratorPercentagePerFrame", "generatorPercentagePerFrame"},
                {"setParticleStartPositionXMin", "startPositionXMin"}, {"setParticleStartPositionXMax", "startPositionXMax"},
                {"setParticleStartPositionYMin", "startPositionYMin"}, {"setParticleStartPositionYMax", "startPositionYMax"},
                {"setParticleStartPositionZMin", "startPositionZMin"}, {"setParticleStartPositionZMax", "startPositionZMax"},
                {"setParticleStartSpeedXMin", "startSpeedXMin"}, {"setParticleStartSpeedXMax", "startSpeedXMax"},
                {"setParticleStartSpeedYMin", "startSpeedYMin"}, {"setParticleStartSpeedYMax", "startSpeedYMax"},
                {"setParticleStartSpeedZMin", "startSpeedZMin"}, {"setParticleStartSpeedZMax", "startSpeedZMax"},
                {"setParticleStartRotationMin", "startRotationMin"}, {"setParticleStartRotationMax", "startRotationMax"},
                {"setParticleWidth", "width"}, {"setParticleWidthVariance", "widthVariance"},
                {"setParticleHeight", "height"}, {"setParticleHeightVariance", "heightVariance"},
                {"setParticleStartSizeScale", "startSizeScale"}, {"setParticleStartSizeScaleVariance", "startSizeScaleVariance"},
                {"setParticleEndSizeScale", "endSizeScale"}, {"setParticleEndSizeScaleVariance", "endSizeScaleVariance"},
                {"setParticleGravityX", "gravityX"}, {"setParticleGravityY", "gravityY"}, {"setParticleGravityZ", "gravityZ"},
                {"setParticleFloatingSpeedX", "floatingSpeedX"}, {"setParticleFloatingSpeedXVariance", "floatingSpeedXVariance"},
                {"setParticleFloatingSpeedY", "floatingSpeedY"}, {"setParticleFloatingSpeedYVariance", "floatingSpeedYVariance"},
                {"setParticleAbsAngularSpeedX", "absAngularSpeedX"}, {"setParticleAbsAngularSpeedXVariance", "absAngularSpeedXVariance"},
                {"setParticleAbsAngularSpeedY", "absAngularSpeedY"}, {"setParticleAbsAngularSpeedYVariance", "absAngularSpeedYVariance"},
                {"setParticleAbsAngularSpeedZ", "absAngularSpeedZ"}, {"setParticleAbsAngularSpeedZVariance", "absAngularSpeedZVariance"}};
        for (String[] command : floats) {
            emitter.execute(command[0], f(7.9f));
            assertEquals(command[0], 7.9f, setting(command[1]));
        }
        // The int setters get the same 7.9 and must store 7, so the fraction is dropped rather
        // than rounded up.
        String[][] ints = {
                {"setMaxParticles", "maxParticles"}, {"setGeneratorInterval", "generatorInterval"},
                {"setParticleLifespan", "lifespan"}, {"setEmitterParticleCount", "emitterParticleCount"},
                {"setParticleFadingInAnimationTime", "fadingInAnimationTime"},
                {"setParticleFadingOutAnimationTime", "fadingOutAnimationTime"},
                {"setParticleStartAlphaMin", "startAlphaMin"}, {"setParticleStartAlphaMax", "startAlphaMax"}};
        for (String[] command : ints) {
            emitter.execute(command[0], f(7.9f));
            assertEquals(command[0], 7, setting(command[1]));
        }
        String[][] flags = {
                {"setIsParticleSquareSize", "squareSize"}, {"setIsParticleCrossFlip", "crossFlip"},
                {"setIsTextureDoubleSide", "textureDoubleSide"},
                {"setIsParticleDisappearedIfOutofScreen", "disappearedIfOutOfScreen"}};
        for (String[] command : flags) {
            emitter.execute(command[0], b(true));
            assertEquals(command[0], true, setting(command[1]));
        }
        // Colours and the particle type take string parameters. Colours are parsed as #AARRGGBB.
        emitter.execute("setParticleStartColor", new ParameterObject("#FF00FF00"));
        emitter.execute("setParticleEndColor", new ParameterObject("#FFFF0000"));
        emitter.execute("setParticleType", new ParameterObject("line"));
        assertEquals(0xFF00FF00, setting("startColor"));
        assertEquals(0xFFFF0000, setting("endColor"));
        assertEquals("line", setting("particleType"));
        emitter.execute("texture", new ParameterObject("a.png"));
        assertEquals("a.png", emitter.textureName);
        try {
            emitter.execute("setParticleWidth");
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
            // every setter needs its argument
        }
    }

    @Test
    public void startEmitterPinsTheStartAndBoostingAndKillingWork() throws Exception {
        // The z minimum is set first to show that startEmitter pins only x and y. Both the min and
        // the max of each become the given point, and z keeps its range.
        emitter.execute("setParticleStartPositionZMin", f(-5));
        emitter.execute("startEmitter", f(100), f(50));
        assertEquals(100f, setting("startPositionXMin"));
        assertEquals(100f, setting("startPositionXMax"));
        assertEquals(50f, setting("startPositionYMax"));
        assertEquals(-5f, setting("startPositionZMin"));
        assertEquals(true, setting("started"));
        // One frame after the start emits one particle, at x 100.
        frames(1);
        assertEquals(1, particles().size());
        assertEquals(100, particles().get(0).position.x, 0);
        // startBoosting fills the emitter to its maximum of 10 at once.
        emitter.execute("startBoosting");
        assertEquals(10, particles().size());
        // With false, the particles are cleared but emission goes on, so one appears on the next
        // frame. With true, no particle is left after the following frames.
        emitter.execute("killAllParticleItems", b(false));
        assertEquals(0, particles().size());
        frames(1);
        assertEquals(1, particles().size());
        emitter.execute("killAllParticleItems", b(true));
        frames(3);
        assertEquals(0, particles().size());
    }

    @Test
    public void particlesSpawnAtTheRateWithinTheRangesAndNeverPastTheMaximum() {
        // With interval 2, count 3 and percentage 0.5, the test expects nothing after frame 1, one
        // particle after frame 2 and three after frame 4. Forty more frames then reach the maximum
        // of 10 and never pass it.
        emitter.setGeneratorInterval(2);
        emitter.setEmitterParticleCount(3);
        emitter.setGeneratorPercentagePerFrame(0.5f);
        emitter.setParticleStartPositionXMin(-10);
        emitter.setParticleStartPositionXMax(10);
        emitter.setParticleStartSpeedYMin(1);
        emitter.setParticleStartSpeedYMax(2);
        emitter.setParticleLifespan(1000);
        // start is called on the settings directly, not through startEmitter, so the x range of
        // -10 to 10 is not pinned to one point.
        settings.start();
        frames(1);
        assertEquals(0, particles().size());
        frames(1);
        assertEquals(1, particles().size());
        frames(2);
        assertEquals(3, particles().size());
        for (Particle p : particles()) {
            assertTrue(p.position.x >= -10 && p.position.x <= 10);
        }
        assertTrue(particles().get(0).speed.y >= 1 && particles().get(0).speed.y <= 2);
        frames(40);
        assertEquals(10, particles().size());
    }

    @Test
    public void particlesMoveTurnFadeScaleChangeColourAndDie() {
        // A single particle with fixed values, so each quantity below can be traced frame by
        // frame.
        emitter.setMaxParticles(1);
        emitter.setParticleStartSpeedXMin(2);
        emitter.setParticleStartSpeedXMax(2);
        emitter.setParticleGravityY(-1);
        emitter.setParticleFloatingSpeedX(1);
        emitter.setParticleAbsAngularSpeedZ(5);
        emitter.setParticleLifespan(10);
        emitter.setParticleFadingInAnimationTime(4);
        emitter.setParticleFadingOutAnimationTime(4);
        emitter.setParticleStartAlphaMin(200);
        emitter.setParticleStartAlphaMax(200);
        emitter.setParticleStartSizeScale(1);
        emitter.setParticleEndSizeScale(3);
        emitter.setParticleStartColor(new GlColor(0xFF000000));
        emitter.setParticleEndColor(new GlColor(0xFF0000FF));
        emitter.setParticleWidth(8);
        emitter.setIsParticleSquareSize(true);
        emitter.startBoosting();
        Particle p = particles().get(0);
        // The particle starts at alpha 0 and fades in. Its height equals its width of 8 because
        // square size is on.
        assertEquals(0, p.alpha, 0);
        assertEquals(8, p.height, 0);
        frames(2);
        // x: 2 a frame plus 1 floating; y: gravity -1 then -2
        assertEquals(6, p.position.x, 1e-4);
        assertEquals(-3, p.position.y, 1e-4);
        // Worked values after 2 frames: rotation 5 a frame gives 10. Alpha reaches 200 over 4
        // fade-in frames, so it is 100. Scale goes from 1 to 3 over the life of 10, 0.2 a frame,
        // so it is 1.4. Blue rises by 2/10 of 255, which is 51, or 0x33.
        assertEquals(10, p.rotation.z, 1e-4);
        assertEquals(100, p.alpha, 1e-3);
        assertEquals(1.4f, p.scale, 1e-4);
        assertEquals(0xFF000033, p.color);
        frames(3);
        // At frame 5 the fade-in is over and alpha holds at the start value of 200.
        assertEquals(200, p.alpha, 1e-3);
        frames(2);
        // Fade-out covers the last 4 of the 10 frames, so by frame 7 alpha is one quarter down,
        // from 200 to 150.
        assertEquals(150, p.alpha, 1e-3);
        frames(2);
        // The particle is still alive after frame 9 and gone after frame 10, its lifespan.
        assertEquals(1, particles().size());
        frames(1);
        assertEquals(0, particles().size());
    }

    @Test
    public void lifeVarianceAndLeavingTheScreenEndParticlesEarly() {
        // Each life is drawn from 10 plus or minus 4, so after 14 frames, the longest possible
        // life, none remain.
        emitter.setParticleLifespan(10);
        emitter.setParticleLifeVariance(4);
        emitter.startBoosting();
        for (Particle p : particles()) {
            assertTrue(p.life >= 6 && p.life <= 14);
        }
        frames(14);
        assertEquals(0, particles().size());

        // The second part gives every particle a long life and a speed of 100 a frame, so only the
        // screen rule can end them.
        emitter.setParticleLifespan(1000);
        emitter.setParticleLifeVariance(0);
        emitter.setParticleStartSpeedXMin(100);
        emitter.setParticleStartSpeedXMax(100);
        emitter.startBoosting();
        frames(1);
        assertEquals(10, particles().size());
        emitter.setIsParticleDisappearedIfOutofScreen(true);
        // 320 pixels wide: past x 160 after the second frame
        frames(1);
        assertEquals(0, particles().size());
    }

    @Test
    public void drawParticlesHandsTheLiveParticlesToTheRenderer() {
        // Two particles at y 7. The buffer holds three floats per particle, so 6 remain. Index 1
        // is the first particle's y and index 3 is the second particle's x.
        emitter.setMaxParticles(2);
        emitter.setParticleStartPositionYMin(7);
        emitter.setParticleStartPositionYMax(7);
        emitter.startBoosting();
        emitter.drawParticles();
        FloatBuffer drawn = settings.drawBuffer();
        assertEquals(6, drawn.remaining());
        assertEquals(7, drawn.get(1), 0);
        assertEquals(particles().get(1).position.x, drawn.get(3), 0);
    }
}
