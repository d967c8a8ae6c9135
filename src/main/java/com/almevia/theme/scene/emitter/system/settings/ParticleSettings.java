/*
 * Runs a particle system as a scene object. update moves, ages, fades and recolours each live
 * State, then lets the generator emit; dispatchDraw packs the live positions into a buffer before
 * drawing. Start values are drawn only in emit, so the range setters affect only new particles.
 * Gravity, floating is fixed per particle, but colours and fading times are read in update, so
 * they act on every live particle at its next frame. The generator emits only after start;
 * startBoosting and killAllParticleItems fill or empty the list at once.
 */
package com.almevia.theme.scene.emitter.system.settings;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.almevia.engine.core.emitter.ease.Ease;
import com.almevia.theme.scene.emitter.particle.system.Particle;
import com.cmcm.gl.engine.c3dengine.objects.SceneObject;
import com.cmcm.gl.engine.color.GlColor;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The particle system behind ParticleEmitter2 and all its settings. Once started, every
 * generatorInterval frames it owes emitterParticleCount x generatorPercentagePerFrame new
 * particles (fractions carry over), never more than maxParticles alive. Each particle starts at a
 * random point of the start ranges, with a random start speed and rotation; every frame gravity
 * adds to its speed, the floating speed moves it too, the angular speed turns it, it fades in
 * and out over the fading times, its size scale and colour go from the start to the end values,
 * and it dies after its lifespan (plus or minus the life variance). A value "plus or minus its
 * variance" is drawn at random in that range.
 */
public class ParticleSettings extends SceneObject {
    private String particleType;
    private int maxParticles;
    /**
     * With 1 or less the generator runs on every update, because the counter reaches 1 on the
     * first increment.
     */
    private int generatorInterval = 1;
    /**
     * Fraction of emitterParticleCount owed per run; whatever is below a whole particle carries
     * over in owed.
     */
    private float generatorPercentagePerFrame = 1;
    private int emitterParticleCount = 1;
    /**
     * Frames a particle lives, before lifeVariance is applied.
     */
    private int lifespan = 60;
    private float lifeVariance;
    private float startPositionXMin;
    private float startPositionXMax;
    private float startPositionYMin;
    private float startPositionYMax;
    private float startPositionZMin;
    private float startPositionZMax;
    private float startSpeedXMin;
    private float startSpeedXMax;
    private float startSpeedYMin;
    private float startSpeedYMax;
    private float startSpeedZMin;
    private float startSpeedZMax;
    private float startRotationMin;
    private float startRotationMax;
    private int fadingInAnimationTime;
    private int fadingOutAnimationTime;
    private float width = 10;
    private float widthVariance;
    private float height = 10;
    private float heightVariance;
    private boolean squareSize;
    private boolean crossFlip;
    private boolean textureDoubleSide;
    private float startSizeScale = 1;
    private float startSizeScaleVariance;
    private float endSizeScale = 1;
    private float endSizeScaleVariance;
    private float gravityX;
    private float gravityY;
    private float gravityZ;
    private float floatingSpeedX;
    private float floatingSpeedXVariance;
    private float floatingSpeedY;
    private float floatingSpeedYVariance;
    private GlColor startColor = new GlColor(0xFFFFFFFF);
    private GlColor endColor = new GlColor(0xFFFFFFFF);
    /**
     * The start alpha is drawn between min and max, on the 0 to 255 scale of Particle.alpha.
     */
    private int startAlphaMin = 255;
    private int startAlphaMax = 255;
    private float absAngularSpeedX;
    private float absAngularSpeedXVariance;
    private float absAngularSpeedY;
    private float absAngularSpeedYVariance;
    private float absAngularSpeedZ;
    private float absAngularSpeedZVariance;
    private boolean disappearedIfOutOfScreen;

    /**
     * Set by start and cleared only by killAllParticleItems(true); the generator runs only while
     * it is set.
     */
    private boolean started;
    private int framesSinceGeneration;
    /**
     * After each run only the fractional part remains here, because the whole part is emitted.
     */
    private float owed;
    /**
     * Live particles in emit order; applyConfig trims from the end, so the newest die first.
     */
    private final ArrayList<State> particles = new ArrayList<State>();
    /**
     * Starts empty so drawBuffer has a value before the first dispatchDraw.
     */
    private FloatBuffer drawBuffer = FloatBuffer.allocate(0);

    /** What a particle was given at its start. */
    private static class State extends Particle {
        /**
         * Per-particle drift added to the position each frame, on top of speed.
         */
        float floatingX;
        float floatingY;
        /**
         * The full alpha the particle fades in to and fades out from.
         */
        float startAlpha;
        /**
         * Scale at age 0 and at the end of life; update interpolates between them.
         */
        float startScale;
        float endScale;
    }

    /**
     * type is the particle type, value the most particles alive at once.
     */
    public ParticleSettings(String type, int value) {
        particleType = type;
        maxParticles = value;
    }

    /** Puts a batch of settings in force: particles past the maximum die now. */
    public void applyConfig() {
        // Removing from the end keeps the oldest particles.
        while (particles.size() > maxParticles) {
            particles.remove(particles.size() - 1);
        }
    }

    /** The generator runs from the next frame on. */
    public void start() {
        started = true;
        // With the counter at 0, the first run comes on the generatorInterval-th update after
        // start.
        framesSinceGeneration = 0;
        owed = 0;
    }

    /** Emits at once as many particles as the maximum leaves room for. */
    public void startBoosting() {
        // If the list is already over the maximum the count is negative and emit adds nothing.
        emit(maxParticles - particles.size());
    }

    /** Every particle dies; with stop, the generator stops too. */
    public void killAllParticleItems(boolean stop) {
        particles.clear();
        if (stop) {
            started = false;
        }
    }

    public ArrayList<? extends Particle> getParticles() {
        return particles;
    }

    /** One frame of the particles: they move, age, fade and die, then the generator emits. */
    @Override
    public void update() {
        // The out-of-screen test compares against half the screen's pixel width and height around
        // the origin.
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        for (Iterator<State> it = particles.iterator(); it.hasNext(); ) {
            State p = it.next();
            // move applies gravity and speed and ages the particle; it returns false once age
            // reaches life.
            boolean alive = p.move(gravityX, gravityY, gravityZ);
            // Drift moves the position but never enters speed, so gravity does not accumulate on
            // it.
            p.position.x += p.floatingX;
            p.position.y += p.floatingY;
            // For example, on a screen 1080 pixels wide a particle at x = 541 or x = -541 dies.
            if (disappearedIfOutOfScreen && (Math.abs(p.position.x) > screen.widthPixels / 2f
                    || Math.abs(p.position.y) > screen.heightPixels / 2f)) {
                alive = false;
            }
            if (!alive) {
                it.remove();
                continue;
            }
            // For example, age 30 of life 60 gives t = 0.5, so scale and colour are halfway
            // between their start and end values.
            float t = p.age / p.life;
            p.scale = p.startScale + (p.endScale - p.startScale) * t;
            p.color = mix(startColor.argb, endColor.argb, t);
            p.alpha = p.startAlpha;
            // Fade-in is checked first; with fadingInAnimationTime 10, age 5 gives half of
            // startAlpha. A time of 0 never divides, since a live particle's age is at least 1.
            if (p.age < fadingInAnimationTime) {
                p.alpha = p.startAlpha * p.age / fadingInAnimationTime;
            } else if (p.life - p.age < fadingOutAnimationTime) {
                p.alpha = p.startAlpha * (p.life - p.age) / fadingOutAnimationTime;
            }
        }
        // For example, interval 2, emitterParticleCount 3 and percentage 0.5 owe 1.5 on every
        // second frame, so successive runs emit 1, 2, 1, 2 particles.
        if (started && ++framesSinceGeneration >= generatorInterval) {
            framesSinceGeneration = 0;
            owed += emitterParticleCount * generatorPercentagePerFrame;
            int count = (int) owed;
            owed -= count;
            emit(count);
        }
    }

    /** Hands the live particles' positions, x, y and z each, to the renderer. */
    @Override
    public void dispatchDraw() {
        // A new buffer is made on each call, sized at three floats per live particle.
        drawBuffer = FloatBuffer.allocate(particles.size() * 3);
        for (Particle p : particles) {
            drawBuffer.put(p.position.x).put(p.position.y).put(p.position.z);
        }
        // flip sets the limit to the floats written and the position to 0, so the renderer reads
        // from the start.
        drawBuffer.flip();
        super.dispatchDraw();
    }

    /** What the last dispatchDraw handed to the renderer. */
    public FloatBuffer drawBuffer() {
        return drawBuffer;
    }

    private void emit(int count) {
        // The loop stops once maxParticles are alive, so any count beyond the room left is cut.
        for (int i = 0; i < count && particles.size() < maxParticles; i++) {
            State p = new State();
            p.position.x = Ease.random(startPositionXMin, startPositionXMax);
            p.position.y = Ease.random(startPositionYMin, startPositionYMax);
            p.position.z = Ease.random(startPositionZMin, startPositionZMax);
            p.speed.x = Ease.random(startSpeedXMin, startSpeedXMax);
            p.speed.y = Ease.random(startSpeedYMin, startSpeedYMax);
            p.speed.z = Ease.random(startSpeedZMin, startSpeedZMax);
            // Only the z rotation gets a start value; x and y start at 0.
            p.rotation.z = Ease.random(startRotationMin, startRotationMax);
            p.angularSpeed.x = vary(absAngularSpeedX, absAngularSpeedXVariance);
            p.angularSpeed.y = vary(absAngularSpeedY, absAngularSpeedYVariance);
            p.angularSpeed.z = vary(absAngularSpeedZ, absAngularSpeedZVariance);
            p.floatingX = vary(floatingSpeedX, floatingSpeedXVariance);
            p.floatingY = vary(floatingSpeedY, floatingSpeedYVariance);
            // For example, lifespan 60 with variance 10 gives a life between 50 and 70 frames.
            p.life = vary(lifespan, lifeVariance);
            p.width = vary(width, widthVariance);
            // With squareSize the height copies the already drawn width, so heightVariance is not
            // used.
            p.height = squareSize ? p.width : vary(height, heightVariance);
            p.startScale = vary(startSizeScale, startSizeScaleVariance);
            p.endScale = vary(endSizeScale, endSizeScaleVariance);
            p.scale = p.startScale;
            // Matches the value mix gives at t = 0.
            p.color = startColor.argb;
            p.startAlpha = Ease.random(startAlphaMin, startAlphaMax);
            // With a fade-in the particle starts invisible and update raises its alpha.
            p.alpha = fadingInAnimationTime > 0 ? 0 : p.startAlpha;
            particles.add(p);
        }
    }

    private static float vary(float value, float variance) {
        // Uniform between value - variance and value + variance; a variance of 0 gives the value
        // itself.
        return Ease.random(value - variance, value + variance);
    }

    /** The colour t of the way from one ARGB colour to another. */
    private static int mix(int from, int to, float t) {
        int result = 0;
        // Each of the four 8-bit channels is interpolated and rounded on its own, and the mask
        // keeps a result inside its channel.
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            // For example, from 0xFF000000 to 0xFF0000FF at t = 0.5 keeps alpha 255 and gives blue
            // round(127.5) = 128.
            result |= (Math.round(a + (b - a) * t) & 0xFF) << shift;
        }
        return result;
    }

    public void setParticleType(String value) {
        particleType = value;
    }

    public void setMaxParticles(int value) {
        // Only emit and applyConfig read this; lowering it leaves extra particles alive until
        // applyConfig runs.
        maxParticles = value;
    }

    public void setGeneratorInterval(int value) {
        // Takes effect at the next update, against the current frame count.
        generatorInterval = value;
    }

    public void setGeneratorPercentagePerFrame(float value) {
        generatorPercentagePerFrame = value;
    }

    public void setEmitterParticleCount(int value) {
        emitterParticleCount = value;
    }

    public void setLifespan(int value) {
        lifespan = value;
    }

    public void setLifeVariance(float value) {
        lifeVariance = value;
    }

    public void setStartPositionXMin(float value) {
        startPositionXMin = value;
    }

    public void setStartPositionXMax(float value) {
        startPositionXMax = value;
    }

    public void setStartPositionYMin(float value) {
        startPositionYMin = value;
    }

    public void setStartPositionYMax(float value) {
        startPositionYMax = value;
    }

    public void setStartPositionZMin(float value) {
        startPositionZMin = value;
    }

    public void setStartPositionZMax(float value) {
        startPositionZMax = value;
    }

    public void setStartSpeedXMin(float value) {
        startSpeedXMin = value;
    }

    public void setStartSpeedXMax(float value) {
        startSpeedXMax = value;
    }

    public void setStartSpeedYMin(float value) {
        startSpeedYMin = value;
    }

    public void setStartSpeedYMax(float value) {
        startSpeedYMax = value;
    }

    public void setStartSpeedZMin(float value) {
        startSpeedZMin = value;
    }

    public void setStartSpeedZMax(float value) {
        startSpeedZMax = value;
    }

    public void setStartRotationMin(float value) {
        startRotationMin = value;
    }

    public void setStartRotationMax(float value) {
        startRotationMax = value;
    }

    public void setFadingInAnimationTime(int value) {
        // Also read by emit, where a positive time makes new particles start at alpha 0.
        fadingInAnimationTime = value;
    }

    public void setFadingOutAnimationTime(int value) {
        fadingOutAnimationTime = value;
    }

    public void setWidth(float value) {
        width = value;
    }

    public void setWidthVariance(float value) {
        widthVariance = value;
    }

    public void setHeight(float value) {
        height = value;
    }

    public void setHeightVariance(float value) {
        heightVariance = value;
    }

    /** Square particles take their width as their height. */
    public void setSquareSize(boolean value) {
        squareSize = value;
    }

    public void setCrossFlip(boolean value) {
        crossFlip = value;
    }

    public void setTextureDoubleSide(boolean value) {
        textureDoubleSide = value;
    }

    public void setStartSizeScale(float value) {
        startSizeScale = value;
    }

    public void setStartSizeScaleVariance(float value) {
        startSizeScaleVariance = value;
    }

    public void setEndSizeScale(float value) {
        endSizeScale = value;
    }

    public void setEndSizeScaleVariance(float value) {
        endSizeScaleVariance = value;
    }

    public void setGravityX(float value) {
        gravityX = value;
    }

    public void setGravityY(float value) {
        gravityY = value;
    }

    public void setGravityZ(float value) {
        gravityZ = value;
    }

    public void setFloatingSpeedX(float value) {
        floatingSpeedX = value;
    }

    public void setFloatingSpeedXVariance(float value) {
        floatingSpeedXVariance = value;
    }

    public void setFloatingSpeedY(float value) {
        floatingSpeedY = value;
    }

    public void setFloatingSpeedYVariance(float value) {
        floatingSpeedYVariance = value;
    }

    public void setStartColor(GlColor value) {
        // update mixes from this colour every frame, so a new value recolours live particles too.
        startColor = value;
    }

    public void setEndColor(GlColor value) {
        // Like the start colour, it applies to live particles from the next update.
        endColor = value;
    }

    public void setStartAlphaMin(int value) {
        // Read only in emit, as the lower bound of each new particle's start alpha.
        startAlphaMin = value;
    }

    public void setStartAlphaMax(int value) {
        startAlphaMax = value;
    }

    public void setAbsAngularSpeedX(float value) {
        absAngularSpeedX = value;
    }

    public void setAbsAngularSpeedXVariance(float value) {
        absAngularSpeedXVariance = value;
    }

    public void setAbsAngularSpeedY(float value) {
        absAngularSpeedY = value;
    }

    public void setAbsAngularSpeedYVariance(float value) {
        absAngularSpeedYVariance = value;
    }

    public void setAbsAngularSpeedZ(float value) {
        absAngularSpeedZ = value;
    }

    public void setAbsAngularSpeedZVariance(float value) {
        absAngularSpeedZVariance = value;
    }

    /** Particles that leave the screen die. */
    public void setDisappearedIfOutOfScreen(boolean value) {
        disappearedIfOutOfScreen = value;
    }
}
