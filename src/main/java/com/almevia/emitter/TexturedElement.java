/*
 * Adds a named texture to a scene node. Setters and script commands only record the name, the
 * repeat flag and the cache flag. draw compares these with the current TextureHandle, obtains a
 * new handle from the owning view when they differ, binds its id to the sprite, and draws it when
 * the sprite is visible and not fully transparent. postDraw then runs render, which calls begin
 * and end on the same handle when the name is also non-empty.
 */
package com.almevia.emitter;

import com.cmcm.gl.engine.c3dengine.objects.RenderContext;
import com.cmcm.gl.engine.c3dengine.objects.SceneObject;
import com.almevia.theme.scene.ParticleView;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class TexturedElement extends Node {
    public static final String texture = "texture";
    public static final String textureType = "textureType";
    public static final String repeat = "repeat";
    public static final String standard = "standard";
    protected TextureHandle textureRef;
    /**
     * True by default, so handles come from the view's cache unless disableCache is called.
     */
    protected boolean cacheable = true;
    protected String textureName = "";
    protected boolean repeatEnabled = false;
    protected ParticleView owner;

    public TexturedElement(ParticleView view) {
        super(view);
        owner = view;
    }

    public TexturedElement(ParticleView view, SceneObject sceneObject) {
        super(view, sceneObject);
        owner = view;
    }

    public static TexturedElement applyParams(Map map, TexturedElement element) {
        // Node's own keys are applied first, then texture and textureType; the same element is
        // returned so callers can cast it back.
        Node.applyParams(map, element);
        if (map.containsKey(texture)) {
            element.setTexture((String) map.get(texture));
        }
        if (map.containsKey(textureType)) {
            element.setTextureType((String) map.get(textureType));
        }
        return element;
    }

    @Override
    public void postDraw() {
        render();
        super.postDraw();
    }

    public void setTextureType(String type) {
        // Only "repeat" turns repeating on; "standard" or any other value turns it off. A null
        // type throws NullPointerException.
        if (type.equals(repeat)) {
            setRepeatEnabled(true);
        } else {
            setRepeatEnabled(false);
        }
    }

    public void recycle() {
        // Does nothing until a draw has obtained a handle.
        if (textureRef != null) {
            textureRef.release();
        }
    }

    public void render() {
        // Skips an empty name, a handle not yet obtained, a hidden sprite or zero alpha. The null
        // check on the name comes first, so length is never called on null.
        if (textureName != null && textureName.length() > 0 && textureRef != null && sprite.visible() && sprite.alpha() > 0.0F) {
            textureRef.begin();
            textureRef.end();
        }
    }

    public void setRepeatEnabled(boolean value) {
        repeatEnabled = value;
    }

    public void setTexture(String name) {
        textureName = name;
    }

    @Override
    public ParameterObject execute(String command, ParameterObject... args) {
        // Handled commands return null, and all others go to Node.
        if ("texture".equals(command)) {
            setTexture(args[0].mSValue);
        } else if ("textureType".equals(command)) {
            setTextureType(args[0].mSValue);
        } else {
            return super.execute(command, args);
        }
        return null;
    }

    @Override
    public void draw(RenderContext context) {
        super.draw(context);
        if (textureName != null && textureName.length() > 0) {
            // The handle is obtained again whenever name, cache flag or repeat flag no longer
            // match, so changes to any of these take effect on the next draw. An uncached handle
            // is this element's alone and is released; a cached one stays shared in the view.
            if (textureRef == null || !textureRef.matches(owner, textureName, cacheable, repeatEnabled)) {
                if (textureRef != null && !textureRef.cacheable) {
                    textureRef.release();
                }
                textureRef = TextureHandle.obtain(owner, textureName, cacheable, repeatEnabled);
                sprite.texture(textureRef.getTextureId());
            }

            if (textureRef != null && sprite.visible() && sprite.alpha() > 0.0F) {
                textureRef.draw();
            }

        }
    }

    public void disableCache() {
        cacheable = false;
    }

    public void enableCache() {
        cacheable = true;
    }
}
