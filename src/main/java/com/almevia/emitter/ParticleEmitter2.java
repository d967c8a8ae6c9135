/*
 * Wraps a ParticleSettings particle system as a scene element that can be configured two ways:
 * once from a string-valued map through fromMap, or one property at a time through script commands
 * handled by setParameter. Both paths end in the same thin setter methods, each of which forwards
 * one value to the ParticleSettings object held in the emitter field. fromMap finishes by calling
 * applyConfig, while setParameter does not, so script-driven changes reach the settings without
 * that extra step. Each frame, render advances the system through emitter.update after the
 * superclass work, and drawParticles asks the node to draw after the superclass has drawn.
 */
package com.almevia.emitter;

import android.graphics.Color;

import com.cmcm.gl.engine.color.GlColor;
import com.almevia.theme.scene.emitter.system.settings.ParticleSettings;
import com.almevia.theme.scene.ParticleView;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * Scene element whose node is a ParticleSettings, with map keys, script keys and per-property
 * setters that all write into that one settings object.
 */
public class ParticleEmitter2 extends TexturedElement {
    /**
     * Keys read by fromMap; each value in the map is expected to be a String, parsed to the type
     * the matching setter takes.
     */
    public static final String KEY_EMITTER_COUNT                 = "emitterCount";
    public static final String KEY_GENERATOR_INTERVAL            = "generatorInterval";
    /**
     * Parsed as a float, unlike generatorInterval, which must be a whole-number string because it
     * goes through Integer.parseInt.
     */
    public static final String KEY_GENERATOR_PERCENTAGE_PER_FRAME = "generatorPercentagePerFrame";
    public static final String KEY_IS_PARTICLE_CROSS_FLIP        = "isParticleCrossFlip";
    public static final String KEY_IS_PARTICLE_SQUARE_SIZE       = "isParticleSquareSize";
    /**
     * Parsed with Color.parseColor, so it takes forms such as "#RRGGBB" or "#AARRGGBB"; an
     * unparseable string throws IllegalArgumentException.
     */
    public static final String KEY_PARTICLE_END_COLOR            = "particleEndColor";
    public static final String KEY_PARTICLE_END_SIZE_SCALE       = "particleEndSizeScale";
    public static final String KEY_PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";
    /**
     * Both fading times are parsed with Integer.parseInt, so "250" works but "250.0" throws
     * NumberFormatException.
     */
    public static final String KEY_PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
    public static final String KEY_PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";
    public static final String KEY_PARTICLE_FLOATING_SPEED_X     = "particleFloatingSpeedX";
    public static final String KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE = "particleFloatingSpeedXVariance";
    public static final String KEY_PARTICLE_FLOATING_SPEED_Y     = "particleFloatingSpeedY";
    public static final String KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";
    public static final String KEY_PARTICLE_GRAVITY_X            = "particleGravityX";
    public static final String KEY_PARTICLE_GRAVITY_Y            = "particleGravityY";
    public static final String KEY_PARTICLE_GRAVITY_Z            = "particleGravityZ";
    public static final String KEY_PARTICLE_HEIGHT_VARIANCE      = "particleHeightVariance";
    public static final String KEY_PARTICLE_LIFE_VARIANCE        = "particleLifeVariance";
    /**
     * Whole-number string, while the matching variance key is parsed as a float.
     */
    public static final String KEY_PARTICLE_LIFESPAN             = "particleLifespan";
    /**
     * Alpha bounds are parsed as integers, not floats.
     */
    public static final String KEY_PARTICLE_START_ALPHA_MAX      = "particleStartAlphaMax";
    public static final String KEY_PARTICLE_START_ALPHA_MIN      = "particleStartAlphaMin";
    public static final String KEY_PARTICLE_START_COLOR          = "particleStartColor";
    public static final String KEY_PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
    public static final String KEY_PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
    public static final String KEY_PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
    public static final String KEY_PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
    public static final String KEY_PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";
    public static final String KEY_PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
    public static final String KEY_PARTICLE_START_ROTATION_MAX   = "particleStartRotationMax";
    public static final String KEY_PARTICLE_START_ROTATION_MIN   = "particleStartRotationMin";
    public static final String KEY_PARTICLE_START_SIZE_SCALE     = "particleStartSizeScale";
    public static final String KEY_PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
    public static final String KEY_PARTICLE_START_SPEED_X_MAX    = "particleStartSpeedXMax";
    public static final String KEY_PARTICLE_START_SPEED_X_MIN    = "particleStartSpeedXMin";
    public static final String KEY_PARTICLE_START_SPEED_Y_MAX    = "particleStartSpeedYMax";
    public static final String KEY_PARTICLE_START_SPEED_Y_MIN    = "particleStartSpeedYMin";
    public static final String KEY_PARTICLE_START_SPEED_Z_MAX    = "particleStartSpeedZMax";
    public static final String KEY_PARTICLE_START_SPEED_Z_MIN    = "particleStartSpeedZMin";
    /**
     * The one map value passed through as a raw String, with no parsing.
     */
    public static final String KEY_PARTICLE_TYPE                 = "particleType";
    public static final String KEY_PARTICLE_WIDTH                = "particleWidth";
    public static final String KEY_PARTICLE_WIDTH_VARIANCE       = "particleWidthVariance";
    public static final String KEY_PARTICLE_HEIGHT               = "particleHeight";
    
    public static final String KEY_PARTICLES_MAX                 = "particlesMax";
    /**
     * Not read by fromMap or setParameter in this class.
     */
    public static final String KEY_TYPE                          = "type";
    
    /**
     * Script command names matched by setParameter; the value comes from the first ParameterObject
     * unless the command is startEmitter.
     */
    public static final String KEY_SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";
    /**
     * The angular speed keys, the out-of-screen key and the double-side key below have no map
     * counterpart, so they can only be set through setParameter or by calling the setters
     * directly.
     */
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";
    public static final String KEY_SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
    
    /**
     * Control commands: these trigger actions on the running system instead of storing a property.
     */
    public static final String KEY_KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";
    /**
     * startBoosting reads no parameters, so it also works with an empty parameter array.
     */
    public static final String KEY_START_BOOSTING = "startBoosting";
    /**
     * startEmitter reads two parameters, x from index 0 and y from index 1; fewer than two throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String KEY_START_EMITTER = "startEmitter";

    public static final String KEY_SET_PARTICLE_END_COLOR = "setParticleEndColor";
    public static final String KEY_SET_MAX_PARTICLES = "setMaxParticles";
    public static final String KEY_SET_GENERATOR_INTERVAL = "setGeneratorInterval";
    public static final String KEY_SET_GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";
    public static final String KEY_SET_PARTICLE_LIFESPAN = "setParticleLifespan";
    public static final String KEY_SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
    public static final String KEY_SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
    public static final String KEY_SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
    public static final String KEY_SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";
    public static final String KEY_SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
    public static final String KEY_SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";
    public static final String KEY_SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
    public static final String KEY_SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
    public static final String KEY_SET_PARTICLE_WIDTH = "setParticleWidth";
    public static final String KEY_SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";
    public static final String KEY_SET_PARTICLE_HEIGHT = "setParticleHeight";
    public static final String KEY_SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
    public static final String KEY_SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
    public static final String KEY_SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";
    public static final String KEY_SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
    public static final String KEY_SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
    public static final String KEY_SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
    public static final String KEY_SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";
    public static final String KEY_SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
    public static final String KEY_SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
    public static final String KEY_SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";
    public static final String KEY_SET_PARTICLE_START_COLOR = "setParticleStartColor";
    public static final String KEY_SET_PARTICLE_TYPE = "setParticleType";
    public static final String KEY_SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";
    public static final String KEY_SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
    public static final String KEY_SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";
    

    /**
     * The particle system all setters write to; set once in the constructor from the inherited
     * node, so it and node name the same object and must not be replaced.
     */
    private final ParticleSettings emitter ;
    
    /**
     * 从Map中根据参数改变来创建当前指定ParticleEmitter2对象
     * 
     * @param src
     *            参数表
     * @param dst
     *            被改变的ParticleEmitter2对象
     * @return 改变过参数的ParticleEmitter2对象
     */
    public static ParticleEmitter2 fromMap(Map src, ParticleEmitter2 dst) {
        // A null map leaves dst untouched and a null dst is returned as null, so callers must
        // still check the result.
        if(src == null || dst == null) {
            return dst;
        }
        // Shared parameters are applied first, so any particle key below overrides whatever
        // applyParams did to the same property; the cast throws ClassCastException if applyParams
        // returns anything other than a ParticleEmitter2.
        dst = (ParticleEmitter2) applyParams(src, dst);
        // Each block below runs only when its key is present, so absent keys keep their current
        // values; a present value that is not a String throws ClassCastException at the cast.
        if(src.containsKey(KEY_PARTICLE_END_COLOR)) {
            // Parsed color ints are wrapped in a new GlColor, so "#80FF0000" gives a
            // half-transparent red start or end color through the same route.
            dst.setParticleEndColor(new GlColor(Color.parseColor((String) src
                    .get(KEY_PARTICLE_END_COLOR))));
        }
        // Integer.parseInt rejects decimals, so "100" sets the maximum to 100 but "100.0" throws
        // NumberFormatException and stops the rest of the map from being applied.
        if(src.containsKey(KEY_PARTICLES_MAX)) {
            dst.setMaxParticles(Integer.parseInt((String) src
                    .get(KEY_PARTICLES_MAX)));
        }
        // Same whole-number rule as particlesMax; a failure here leaves every earlier key already
        // applied and every later one skipped.
        if(src.containsKey(KEY_GENERATOR_INTERVAL)) {
            dst.setGeneratorInterval(Integer.parseInt((String) src
                    .get(KEY_GENERATOR_INTERVAL)));
        }
        // Float.parseFloat accepts "0.5" as well as "1", so this value may be fractional.
        if(src.containsKey(KEY_GENERATOR_PERCENTAGE_PER_FRAME)) {
            dst.setGeneratorPercentagePerFrame(Float.parseFloat((String) src
                    .get(KEY_GENERATOR_PERCENTAGE_PER_FRAME)));
        }
        // Lifespan is an int here, while its variance on the next key is a float.
        if(src.containsKey(KEY_PARTICLE_LIFESPAN)) {
            dst.setParticleLifespan(Integer.parseInt((String) src
                    .get(KEY_PARTICLE_LIFESPAN)));
        }
        if(src.containsKey(KEY_PARTICLE_LIFE_VARIANCE)) {
            dst.setParticleLifeVariance(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_LIFE_VARIANCE)));
        }
        // Start positions are set as separate min and max bounds per axis; each key may be given
        // without its partner.
        if(src.containsKey(KEY_PARTICLE_START_POSITION_X_MIN)) {
            dst.setParticleStartPositionXMin(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_POSITION_X_MIN)));
        }
        if(src.containsKey(KEY_PARTICLE_START_POSITION_X_MAX)) {
            dst.setParticleStartPositionXMax(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_POSITION_X_MAX)));
        }
        if(src.containsKey(KEY_PARTICLE_START_POSITION_Y_MIN)) {
            dst.setParticleStartPositionYMin(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_POSITION_Y_MIN)));
        }
        if(src.containsKey(KEY_PARTICLE_START_POSITION_Y_MAX)) {
            dst.setParticleStartPositionYMax(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_POSITION_Y_MAX)));
        }
        if(src.containsKey(KEY_PARTICLE_START_POSITION_Z_MIN)) {
            dst.setParticleStartPositionZMin(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_POSITION_Z_MIN)));
        }
        if(src.containsKey(KEY_PARTICLE_START_POSITION_Z_MAX)) {
            dst.setParticleStartPositionZMax(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_POSITION_Z_MAX)));
        }
        // Start speed bounds follow the same min/max pattern for x, y and z as the position keys
        // above.
        if(src.containsKey(KEY_PARTICLE_START_SPEED_X_MIN)) {
            dst.setParticleStartSpeedXMin(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_SPEED_X_MIN)));
        }
        if(src.containsKey(KEY_PARTICLE_START_SPEED_X_MAX)) {
            dst.setParticleStartSpeedXMax(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_SPEED_X_MAX)));
        }
        if(src.containsKey(KEY_PARTICLE_START_SPEED_Y_MIN)) {
            dst.setParticleStartSpeedYMin(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_SPEED_Y_MIN)));
        }
        if(src.containsKey(KEY_PARTICLE_START_SPEED_Y_MAX)) {
            dst.setParticleStartSpeedYMax(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_SPEED_Y_MAX)));
        }
        if(src.containsKey(KEY_PARTICLE_START_SPEED_Z_MIN)) {
            dst.setParticleStartSpeedZMin(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_SPEED_Z_MIN)));
        }
        if(src.containsKey(KEY_PARTICLE_START_SPEED_Z_MAX)) {
            dst.setParticleStartSpeedZMax(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_SPEED_Z_MAX)));
        }
        // Rotation bounds are floats, parsed the same way as positions and speeds.
        if(src.containsKey(KEY_PARTICLE_START_ROTATION_MIN)) {
            dst.setParticleStartRotationMin(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_ROTATION_MIN)));
        }
        if(src.containsKey(KEY_PARTICLE_START_ROTATION_MAX)) {
            dst.setParticleStartRotationMax(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_ROTATION_MAX)));
        }
        // Both fading times must be whole-number strings.
        if(src.containsKey(KEY_PARTICLE_FADING_IN_ANIMATION_TIME)) {
            dst.setParticleFadingInAnimationTime(Integer.parseInt((String) src
                    .get(KEY_PARTICLE_FADING_IN_ANIMATION_TIME)));
        }
        if(src.containsKey(KEY_PARTICLE_FADING_OUT_ANIMATION_TIME)) {
            dst.setParticleFadingOutAnimationTime(Integer.parseInt((String) src
                    .get(KEY_PARTICLE_FADING_OUT_ANIMATION_TIME)));
        }
        // Width and height each have a base value and a float variance, set by four independent
        // keys.
        if(src.containsKey(KEY_PARTICLE_WIDTH)) {
            dst.setParticleWidth(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_WIDTH)));
        }
        if(src.containsKey(KEY_PARTICLE_WIDTH_VARIANCE)) {
            dst.setParticleWidthVariance(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_WIDTH_VARIANCE)));
        }
        if(src.containsKey(KEY_PARTICLE_HEIGHT)) {
            dst.setParticleHeight(Float.parseFloat((String) src.get(KEY_PARTICLE_HEIGHT)));
        }
        if(src.containsKey(KEY_PARTICLE_HEIGHT_VARIANCE)) {
            dst.setParticleHeightVariance(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_HEIGHT_VARIANCE)));
        }
        // Boolean.parseBoolean yields true only for "true" in any letter case; "1", "yes" or any
        // other text quietly becomes false instead of throwing.
        if(src.containsKey(KEY_IS_PARTICLE_SQUARE_SIZE)) {
            dst.setIsParticleSquareSize(Boolean.parseBoolean((String) src
                    .get(KEY_IS_PARTICLE_SQUARE_SIZE)));
        }
        if(src.containsKey(KEY_IS_PARTICLE_CROSS_FLIP)) {
            dst.setIsParticleCrossFlip(Boolean.parseBoolean((String) src
                    .get(KEY_IS_PARTICLE_CROSS_FLIP)));
        }
        // Start and end size scales each come with a variance, parsed as floats.
        if(src.containsKey(KEY_PARTICLE_START_SIZE_SCALE)) {
            dst.setParticleStartSizeScale(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_START_SIZE_SCALE)));
        }
        if(src.containsKey(KEY_PARTICLE_START_SIZE_SCALE_VARIANCE)) {
            dst
                    .setParticleStartSizeScaleVariance(Float
                            .parseFloat((String) src
                                    .get(KEY_PARTICLE_START_SIZE_SCALE_VARIANCE)));
        }
        if(src.containsKey(KEY_PARTICLE_END_SIZE_SCALE)) {
            dst.setParticleEndSizeScale(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_END_SIZE_SCALE)));
        }
        if(src.containsKey(KEY_PARTICLE_END_SIZE_SCALE_VARIANCE)) {
            dst.setParticleEndSizeScaleVariance(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_END_SIZE_SCALE_VARIANCE)));
        }
        // Gravity is set per axis, and each axis is independent of the others.
        if(src.containsKey(KEY_PARTICLE_GRAVITY_X)) {
            dst.setParticleGravityX(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_GRAVITY_X)));
        }
        if(src.containsKey(KEY_PARTICLE_GRAVITY_Y)) {
            dst.setParticleGravityY(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_GRAVITY_Y)));
        }
        if(src.containsKey(KEY_PARTICLE_GRAVITY_Z)) {
            dst.setParticleGravityZ(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_GRAVITY_Z)));
        }
        // Floating speed exists only for x and y, each with its own variance; there is no z key.
        if(src.containsKey(KEY_PARTICLE_FLOATING_SPEED_X)) {
            dst.setParticleFloatingSpeedX(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_FLOATING_SPEED_X)));
        }
        if(src.containsKey(KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE)) {
            dst.setParticleFloatingSpeedXVariance(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE)));
        }
        if(src.containsKey(KEY_PARTICLE_FLOATING_SPEED_Y)) {
            dst.setParticleFloatingSpeedY(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_FLOATING_SPEED_Y)));
        }
        if(src.containsKey(KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE)) {
            dst.setParticleFloatingSpeedYVariance(Float.parseFloat((String) src
                    .get(KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE)));
        }
        // Same color parsing as particleEndColor.
        if(src.containsKey(KEY_PARTICLE_START_COLOR)) {
            dst.setParticleStartColor(new GlColor(Color.parseColor((String) src
                    .get(KEY_PARTICLE_START_COLOR))));
        }
        // Start alpha bounds are parsed with Integer.parseInt, so "0.5" throws
        // NumberFormatException.
        if(src.containsKey(KEY_PARTICLE_START_ALPHA_MIN)) {
            dst.setParticleStartAlphaMin(Integer.parseInt((String) src
                    .get(KEY_PARTICLE_START_ALPHA_MIN)));
        }
        if(src.containsKey(KEY_PARTICLE_START_ALPHA_MAX)) {
            dst.setParticleStartAlphaMax(Integer.parseInt((String) src
                    .get(KEY_PARTICLE_START_ALPHA_MAX)));
        }
        // The type string is handed to setParticleType unchanged.
        if(src.containsKey(KEY_PARTICLE_TYPE)) {
            dst.setParticleType((String) src.get(KEY_PARTICLE_TYPE));
        }
        // The map key is emitterCount, but it feeds setEmitterParticleCount, the same setter as
        // the setEmitterParticleCount script command.
        if(src.containsKey(KEY_EMITTER_COUNT)) {
            dst.setEmitterParticleCount(Integer.parseInt((String) src
                    .get(KEY_EMITTER_COUNT)));
        }
        
        // Runs once after every key has been written, so all settings from the map are applied
        // together; it is skipped if any parse above throws.
        dst.applyConfig();
        return dst;
    }
    
    /**
     * Builds a new ParticleSettings from type and value and hands it to the superclass as this
     * element's node.
     */
    public ParticleEmitter2(ParticleView container, String type, int value) {
        super(container, new ParticleSettings(type, value));
        // The cast works only because node holds the ParticleSettings passed to super; if the
        // superclass stored something else this throws ClassCastException.
        this.emitter = (ParticleSettings) this.node;
    }



    /**
     * Draws the superclass content first, then lets the node dispatch its own drawing, so
     * particles are drawn after the base element.
     */
    @Override
    public void drawParticles() {
        super.drawParticles();
        
        // Uses the inherited node instead of emitter; both refer to the same settings object.
        node.dispatchDraw();
    }
    
    /**
     * Advances the particle system once per render call, after the superclass has done its render
     * work.
     */
    @Override
    public void render() {
        super.render();
        
        emitter.update();
    }

    /**
     * Matches key against the script command names and converts the first parameter to the
     * setter's type: numeric values come from mFValue, flags from mBValue and colors or type names
     * from mSValue.
     */
    @Override
    public ParameterObject setParameter(String key,
            ParameterObject... parameterObjects) {
        
        // Color commands parse mSValue with Color.parseColor, so a null or unrecognised string
        // throws before anything is set.
        if(KEY_SET_PARTICLE_END_COLOR.equals(key)) {
            setParticleEndColor(new GlColor(Color.parseColor(
                    parameterObjects[0].mSValue)));
        } else if(KEY_SET_MAX_PARTICLES.equals(key)) {
            // Casting mFValue to int truncates toward zero, so 99.9 becomes 99 and -1.5 becomes
            // -1.
            setMaxParticles((int) parameterObjects[0].mFValue);
        } else if(KEY_SET_GENERATOR_INTERVAL.equals(key)) {
            setGeneratorInterval((int) parameterObjects[0].mFValue);
        } else if(KEY_SET_GENERATOR_PERCENTAGE_PER_FRAME.equals(key)) {
            // Passed as a float, so fractional values survive, unlike the integer commands around
            // it.
            setGeneratorPercentagePerFrame(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_LIFESPAN.equals(key)) {
            // Lifespan, fading times, max particles, generator interval, emitter count and alpha
            // bounds all go through the same truncating int cast.
            setParticleLifespan((int) parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_LIFE_VARIANCE.equals(key)) {
            setParticleLifeVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_POSITION_X_MIN.equals(key)) {
            setParticleStartPositionXMin(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_POSITION_X_MAX.equals(key)) {
            setParticleStartPositionXMax(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_POSITION_Y_MIN.equals(key)) {
            setParticleStartPositionYMin(parameterObjects[0].mFValue);
        }else if(KEY_SET_PARTICLE_START_POSITION_Y_MAX.equals(key)) {
            setParticleStartPositionYMax(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_POSITION_Z_MIN.equals(key)) {
            setParticleStartPositionZMin(parameterObjects[0].mFValue);
        }else if(KEY_SET_PARTICLE_START_POSITION_Z_MAX.equals(key)) {
            setParticleStartPositionZMax(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_SPEED_X_MIN.equals(key)) {
            setParticleStartSpeedXMin(parameterObjects[0].mFValue);
        }else if(KEY_SET_PARTICLE_START_SPEED_X_MAX.equals(key)) {
            setParticleStartSpeedXMax(parameterObjects[0].mFValue);
        }else if(KEY_SET_PARTICLE_START_SPEED_Y_MIN.equals(key)) {
            setParticleStartSpeedYMin(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_SPEED_Y_MAX.equals(key)) {
            setParticleStartSpeedYMax(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_SPEED_Z_MIN.equals(key)) {
            setParticleStartSpeedZMin(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_SPEED_Z_MAX.equals(key)) {
            setParticleStartSpeedZMax(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_ROTATION_MIN.equals(key)) {
            setParticleStartRotationMin(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_ROTATION_MAX.equals(key)) {
            setParticleStartRotationMax(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_FADING_IN_ANIMATION_TIME.equals(key)) {
            setParticleFadingInAnimationTime((int) parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_FADING_OUT_ANIMATION_TIME.equals(key)) {
            setParticleFadingOutAnimationTime((int) parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_WIDTH.equals(key)) {
            setParticleWidth(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_WIDTH_VARIANCE.equals(key)) {
            setParticleWidthVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_HEIGHT.equals(key)) {
            setParticleHeight(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_HEIGHT_VARIANCE.equals(key)) {
            setParticleHeightVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_IS_PARTICLE_SQUARE_SIZE.equals(key)) {
            // Flags read mBValue directly, without the string parsing used by fromMap.
            setIsParticleSquareSize(parameterObjects[0].mBValue);
        } else if(KEY_SET_IS_PARTICLE_CROSS_FLIP.equals(key)) {
            setIsParticleCrossFlip(parameterObjects[0].mBValue);
        } else if(KEY_SET_PARTICLE_START_SIZE_SCALE.equals(key)) {
            setParticleStartSizeScale(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_SIZE_SCALE_VARIANCE.equals(key)) {
            setParticleStartSizeScaleVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_END_SIZE_SCALE.equals(key)) {
            setParticleEndSizeScale(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_END_SIZE_SCALE_VARIANCE.equals(key)) {
            setParticleEndSizeScaleVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_GRAVITY_X.equals(key)) {
            setParticleGravityX(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_GRAVITY_Y.equals(key)) {
            setParticleGravityY(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_GRAVITY_Z.equals(key)) {
            setParticleGravityZ(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_FLOATING_SPEED_X.equals(key)) {
            setParticleFloatingSpeedX(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE.equals(key)) {
            setParticleFloatingSpeedXVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_FLOATING_SPEED_Y.equals(key)) {
            setParticleFloatingSpeedY(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE.equals(key)) {
            setParticleFloatingSpeedYVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_COLOR.equals(key)) {
            setParticleStartColor(new GlColor(Color.parseColor(parameterObjects[0].mSValue)));
        } else if(KEY_SET_PARTICLE_TYPE.equals(key)) {
            // The type string is passed on unparsed, the same as the map path.
            setParticleType(parameterObjects[0].mSValue);
        } else if(KEY_START_EMITTER.equals(key)) {
            // Needs two parameters; both are used as the fixed start point before the system is
            // started.
            startEmitter(parameterObjects[0].mFValue, parameterObjects[1].mFValue);
        } else if(KEY_START_BOOSTING.equals(key)) {
            startBoosting();
        } else if(KEY_SET_EMITTER_PARTICLE_COUNT.equals(key)) {
            setEmitterParticleCount((int) parameterObjects[0].mFValue);
        } else if(KEY_KILL_ALL_PARTICLE_ITEMS.equals(key)) {
            // The flag is handed to killAllParticleItems unchanged; what it selects is decided by
            // the settings object.
            killAllParticleItems(parameterObjects[0].mBValue);
        } else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X.equals(key)) {
            setParticleAbsAngularSpeedX(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y.equals(key)) {
            setParticleAbsAngularSpeedY(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z.equals(key)) {
            setParticleAbsAngularSpeedZ(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE.equals(key)) {
            setParticleAbsAngularSpeedXVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE.equals(key)) {
            setParticleAbsAngularSpeedYVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE.equals(key)) {
            setParticleAbsAngularSpeedZVariance(parameterObjects[0].mFValue);
        } else if(KEY_SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN.equals(key)) {
            // Only reachable through this command or a direct setter call, as the map path has no
            // key for it.
            setIsParticleDisappearedIfOutofScreen(parameterObjects[0].mBValue);
        } else if(KEY_SET_IS_TEXTURE_DOUBLE_SIDE.equals(key)) {
            setIsTextureDoubleSide(parameterObjects[0].mBValue);
        } else if(KEY_SET_PARTICLE_START_ALPHA_MIN.equals(key)) {
            setParticleStartAlphaMin((int) parameterObjects[0].mFValue);
        } else if(KEY_SET_PARTICLE_START_ALPHA_MAX.equals(key)) {
            setParticleStartAlphaMax((int) parameterObjects[0].mFValue);
        }
        // Reached after the branch, whether or not a key matched, so the superclass also sees
        // every command, including unknown ones; note that nothing here calls applyConfig, unlike
        // fromMap.
        return super.setParameter(key, parameterObjects);
    }
    
    /**
     * Interval is an int; script values arrive here already truncated.
     */
    public void setGeneratorInterval(int value) {
        emitter.setGeneratorInterval(value);
    }


    /**
     * Accepts fractional values from both the map and the script path.
     */
    public void setGeneratorPercentagePerFrame(float value) {
        emitter.setGeneratorPercentagePerFrame(value);
    }

    /**
     * Fed by the map key emitterCount and by the setEmitterParticleCount command.
     */
    public void setEmitterParticleCount(int value) {
        emitter.setEmitterParticleCount(value);
    }

    /**
     * Forwards to setCrossFlip under a different name; the map path turns any text other than
     * "true" into false before it reaches here.
     */
    public void setIsParticleCrossFlip(boolean value) {
        emitter.setCrossFlip(value);
    }

    /**
     * Forwards to setSquareSize; the same true-only parsing applies on the map path.
     */
    public void setIsParticleSquareSize(boolean value) {
        emitter.setSquareSize(value);
    }

    /**
     * Takes an already built GlColor; both callers in this class build it from Color.parseColor.
     */
    public void setParticleEndColor(GlColor value) {
        emitter.setEndColor(value);
    }

    public void setParticleEndSizeScale(float value) {
        emitter.setEndSizeScale(value);
    }

    public void setParticleEndSizeScaleVariance(float value) {
        emitter.setEndSizeScaleVariance(value);
    }

    /**
     * Fading times are ints, so sub-unit values from scripts are lost to truncation before this
     * call.
     */
    public void setParticleFadingInAnimationTime(int value) {
        emitter.setFadingInAnimationTime(value);
    }

    public void setParticleFadingOutAnimationTime(int value) {
        emitter.setFadingOutAnimationTime(value);
    }

    /**
     * Floating speed is set per axis, x here and y below, each with a separate variance.
     */
    public void setParticleFloatingSpeedX(float value) {
        emitter.setFloatingSpeedX(value);
    }

    public void setParticleFloatingSpeedXVariance(float value) {
        emitter.setFloatingSpeedXVariance(value);
    }

    public void setParticleFloatingSpeedY(float value) {
        emitter.setFloatingSpeedY(value);
    }

    public void setParticleFloatingSpeedYVariance(float value) {
        emitter.setFloatingSpeedYVariance(value);
    }

    /**
     * Gravity setters are independent per axis; changing one leaves the other two as they were.
     */
    public void setParticleGravityX(float value) {
        emitter.setGravityX(value);
    }

    public void setParticleGravityY(float value) {
        emitter.setGravityY(value);
    }

    public void setParticleGravityZ(float value) {
        emitter.setGravityZ(value);
    }

    public void setParticleHeightVariance(float value) {
        emitter.setHeightVariance(value);
    }

    /**
     * Variance is a float even though the lifespan it goes with is an int.
     */
    public void setParticleLifeVariance(float value) {
        emitter.setLifeVariance(value);
    }

    public void setParticleLifespan(int value) {
        emitter.setLifespan(value);
    }

    /**
     * Alpha bounds are ints; script values are truncated and map values must be whole numbers.
     */
    public void setParticleStartAlphaMax(int value) {
        emitter.setStartAlphaMax(value);
    }

    public void setParticleStartAlphaMin(int value) {
        emitter.setStartAlphaMin(value);
    }

    public void setParticleStartColor(GlColor value) {
        emitter.setStartColor(value);
    }

    /**
     * Position bounds set here are overwritten for x and y by startEmitter, which pins both bounds
     * to one point.
     */
    public void setParticleStartPositionXMax(float value) {
        emitter.setStartPositionXMax(value);
    }

    public void setParticleStartPositionXMin(float value) {
        emitter.setStartPositionXMin(value);
    }

    public void setParticleStartPositionYMax(float value) {
        emitter.setStartPositionYMax(value);
    }

    public void setParticleStartPositionYMin(float value) {
        emitter.setStartPositionYMin(value);
    }

    /**
     * startEmitter does not touch the z bounds, so values set here remain in force when the
     * emitter starts.
     */
    public void setParticleStartPositionZMin(float value) {
        emitter.setStartPositionZMin(value);
    }

    public void setParticleStartPositionZMax(float value) {
        emitter.setStartPositionZMax(value);
    }

    /**
     * Delegates directly; no other state in this class changes.
     */
    public void killAllParticleItems(boolean value) {
        emitter.killAllParticleItems(value);
    }
    
    /**
     * Takes no arguments, so the script command ignores any parameters it is given.
     */
    public void startBoosting() {
        emitter.startBoosting();
    }
    
    /**
     * Setting min and max to the same value collapses the start range to one point:
     * startEmitter(120, 300) spawns every particle at x 120 and y 300, with z still drawn from its
     * own bounds.
     */
    public void startEmitter(float x, float y) {
        emitter.setStartPositionXMin(x);
        emitter.setStartPositionXMax(x);
        emitter.setStartPositionYMin(y);
        emitter.setStartPositionYMax(y);
        // Started only after all four bounds are written, so the first particles already use the
        // new point.
        emitter.start();
        
    }

    /**
     * Rotation bounds are floats on both the map and script paths.
     */
    public void setParticleStartRotationMax(float value) {
        emitter.setStartRotationMax(value);
    }

    public void setParticleStartRotationMin(float value) {
        emitter.setStartRotationMin(value);
    }

    /**
     * Start and end size scales are set separately, each with its own variance setter.
     */
    public void setParticleStartSizeScale(float value) {
        emitter.setStartSizeScale(value);
    }

    public void setParticleStartSizeScaleVariance(float value) {
        emitter.setStartSizeScaleVariance(value);
    }

    /**
     * Speed bounds are set per axis; startEmitter leaves them unchanged.
     */
    public void setParticleStartSpeedXMax(float value) {
        emitter.setStartSpeedXMax(value);
    }

    public void setParticleStartSpeedXMin(float value) {
        emitter.setStartSpeedXMin(value);
    }

    public void setParticleStartSpeedYMax(float value) {
        emitter.setStartSpeedYMax(value);
    }

    public void setParticleStartSpeedYMin(float value) {
        emitter.setStartSpeedYMin(value);
    }

    public void setParticleStartSpeedZMax(float value) {
        emitter.setStartSpeedZMax(value);
    }

    public void setParticleStartSpeedZMin(float value) {
        emitter.setStartSpeedZMin(value);
    }

    /**
     * Width and height are set independently, each with its own variance.
     */
    public void setParticleWidth(float value) {
        emitter.setWidth(value);
    }

    public void setParticleHeight(float value) {
        emitter.setHeight(value);
    }

    public void setParticleWidthVariance(float value) {
        emitter.setWidthVariance(value);
    }

    /**
     * Forwards to setTextureDoubleSide; only the script command and direct calls reach it.
     */
    public void setIsTextureDoubleSide(boolean value) {
        emitter.setTextureDoubleSide(value);
    }

    /**
     * Angular speed setters come in value and variance pairs for x, y and z, none of which fromMap
     * can set.
     */
    public void setParticleAbsAngularSpeedX(float value) {
        emitter.setAbsAngularSpeedX(value);
    }

    public void setParticleAbsAngularSpeedXVariance(float value) {
        emitter.setAbsAngularSpeedXVariance(value);
    }
    
    public void setParticleAbsAngularSpeedY(float value) {
        emitter.setAbsAngularSpeedY(value);
    }
    
    public void setParticleAbsAngularSpeedYVariance(float value) {
        emitter.setAbsAngularSpeedYVariance(value);
    }
    
    public void setParticleAbsAngularSpeedZ(float value) {
        emitter.setAbsAngularSpeedZ(value);
    }
    
    public void setParticleAbsAngularSpeedZVariance(float value) {
        emitter.setAbsAngularSpeedZVariance(value);
    }

    /**
     * Passes the string unchanged; fromMap and the setParticleType command both end here.
     */
    public void setParticleType(String value) {
        emitter.setParticleType(value);
    }
    
    /**
     * Forwards to setDisappearedIfOutOfScreen, whose name differs in the case of Out.
     */
    public void setIsParticleDisappearedIfOutofScreen(boolean value) {
        emitter.setDisappearedIfOutOfScreen(value);
    }
    
    /**
     * Max count is an int; script values are truncated before reaching here.
     */
    public void setMaxParticles(int max) {
        emitter.setMaxParticles(max);
    }

    /**
     * Called by fromMap after all keys are written; script-driven changes do not call it, so
     * callers who need it after setParameter must invoke it themselves.
     */
    public void applyConfig() {
        emitter.applyConfig();
    }
}
