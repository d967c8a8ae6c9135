// Stand-in for the GL engine's scene object (the engine is a renderer and is not rebuilt): it
// keeps its place in the scene and its children, and draws nothing.
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.math.Vector3;

import java.util.ArrayList;

public class SceneObject {
    private final ArrayList<SceneObject> children = new ArrayList<SceneObject>();
    private final Vector3 position = new Vector3();
    private final Vector3 rotation = new Vector3();
    private final Vector3 scale = new Vector3(1, 1, 1);
    /** 0 to 255. */
    private float alpha = 255;
    private boolean visible = true;
    private int texture;

    public void addChild(SceneObject child) {
        children.add(child);
    }

    public ArrayList<SceneObject> children() {
        return children;
    }

    public Vector3 position() {
        return position;
    }

    public Vector3 rotation() {
        return rotation;
    }

    public Vector3 scale() {
        return scale;
    }

    public float alpha() {
        return alpha;
    }

    public void alpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean visible() {
        return visible;
    }

    public void visible(boolean visible) {
        this.visible = visible;
    }

    public int texture() {
        return texture;
    }

    public void texture(int textureId) {
        this.texture = textureId;
    }

    /** One frame's step; a plain object has none. */
    public void update() {
    }

    /** Hands the object and its visible children to the renderer, which here draws nothing. */
    public void dispatchDraw() {
        for (SceneObject child : children) {
            if (child.visible()) {
                child.dispatchDraw();
            }
        }
    }
}
