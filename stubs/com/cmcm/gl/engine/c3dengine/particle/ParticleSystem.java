// Stand-in for the GL engine's particle system type (the engine is a renderer and is not
// rebuilt); the project's own particles live in its Emitter and ParticleSettings.
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.c3dengine.objects.SceneObject;

public class ParticleSystem extends SceneObject {
}
