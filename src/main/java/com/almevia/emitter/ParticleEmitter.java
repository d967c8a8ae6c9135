/*
 * Puts a particle Emitter into the scene as a textured, scriptable element. The constructor passes
 * the rate, lifetime, count, position, size and initial count straight to a new Emitter child.
 * execute adds a reset command on top of the parent's texture commands.
 */
package com.almevia.emitter;

import com.cmcm.gl.engine.c3dengine.particle.ParticleSystem;
import com.almevia.theme.scene.ParticleView;
import com.almevia.theme.scene.emitter.particle.system.Emitter;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class ParticleEmitter extends TexturedElement {
    public static final String createSpeed = "createSpeed";
    public static final String lifespan = "lifespan";
    public static final String maximum = "maximum";
    public static final String size = "size";
    public static final String initcount = "initcount";
    public static final String centerX = "centerX";
    public static final String centerY = "centerY";
    public static final String centerZ = "centerZ";
    public static final String force = "force";
    private static final String reset = "reset";
    private Emitter emitter;
    protected ParticleSystem system;

    public ParticleEmitter(ParticleView view, int createRate, float lifetime, int maxCount, float posX, float posY, float posZ, int particleSize,
                    int initialCount) {
        super(view);
        emitter = new Emitter(createRate, lifetime, maxCount, posX, posY, posZ, particleSize, initialCount);
        addChild(emitter);
    }

    public static ParticleEmitter createFromMap(Map map, ParticleEmitter particleEmitter) {
        // applyParams returns the instance it was given, so this cast yields particleEmitter
        // itself.
        return (ParticleEmitter) TexturedElement.applyParams(map, particleEmitter);
    }

    @Override
    public ParameterObject execute(String command, ParameterObject... args) {
        // Handled commands return null, and only unmatched ones reach the parent. The texture
        // command is handled here with the same setTexture call the parent would make.
        if ("reset".equals(command)) {
            emitter.reset();
        } else if ("texture".equals(command)) {
            setTexture(args[0].mSValue);
        } else {
            return super.execute(command, args);
        }
        return null;
    }
}
