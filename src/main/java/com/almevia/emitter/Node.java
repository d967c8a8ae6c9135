package com.almevia.emitter;

import com.almevia.engine.core.emitter.action.Action;
import com.almevia.engine.core.emitter.action.TimedAction;
import com.almevia.theme.scene.ParticleView;
import com.cmcm.gl.engine.c3dengine.objects.RenderContext;
import com.cmcm.gl.engine.c3dengine.objects.SceneObject;
import com.cmcm.gl.engine.math.Vector3;

import java.util.ArrayList;
import java.util.Map;

import theme_engine.ElementNames;
import theme_engine.script.CommandParser.ParameterObject;

/**
 * A scene element of a ParticleView: a scene object (sprite) with the actions running on it, and
 * the name (targetId) that the theme's script knows it by.
 */
public class Node {
    private static final String runAction = "runAction";

    /** The scene object given, or null. */
    protected final SceneObject node;
    /** What is drawn: the scene object given, or a plain one. */
    protected final SceneObject sprite;
    /** Where the node's script events go. */
    protected final ParticleView dispatcher;
    public String targetId;
    public String sourceId;
    private final ArrayList<Action> actions = new ArrayList<Action>();

    public Node(ParticleView view) {
        this(view, null);
    }

    public Node(ParticleView view, SceneObject node) {
        this.node = node;
        this.sprite = node != null ? node : new SceneObject();
        this.dispatcher = view;
        view.addNode(this, new IconDragAdapter(this));
    }

    /**
     * "name" (a String) becomes the targetId. Returns the node it got.
     */
    public static Node applyParams(Map map, Node node) {
        if (map.containsKey(ElementNames.nameKey)) {
            node.targetId = (String) map.get(ElementNames.nameKey);
        }
        return node;
    }

    /**
     * What scripts call. "runAction" with an action name and its numbers, as
     * TimedAction.fromString takes them, runs that action; every other command goes to
     * setParameter.
     */
    public ParameterObject execute(String command, ParameterObject... args) {
        if (runAction.equals(command)) {
            StringBuilder numbers = new StringBuilder();
            for (int i = 1; i < args.length; i++) {
                numbers.append(i > 1 ? "," : "").append(args[i].mSValue);
            }
            TimedAction action = TimedAction.fromString(args[0].mSValue, numbers.toString());
            if (action != null) {
                runAction(action);
            }
            return null;
        }
        return setParameter(command, args);
    }

    /** Commands a node has no use for end here. */
    public ParameterObject setParameter(String command, ParameterObject... args) {
        return null;
    }

    public void addChild(SceneObject child) {
        sprite.addChild(child);
    }

    public void runAction(TimedAction action) {
        action.setTarget(this);
        actions.add(action);
    }

    public void removeAction(Action action) {
        actions.remove(action);
    }

    /** One frame's step: each action, then each child. */
    public void update() {
        for (Action action : new ArrayList<Action>(actions)) {
            action.update();
        }
        for (SceneObject child : new ArrayList<SceneObject>(sprite.children())) {
            child.update();
        }
    }

    public void draw(RenderContext context) {
        if (sprite.visible()) {
            for (SceneObject child : sprite.children()) {
                child.dispatchDraw();
            }
        }
    }

    public void drawParticles() {
    }

    public void postDraw() {
    }

    public Vector3 getPosition() {
        return sprite.position();
    }

    public Vector3 getRotation() {
        return sprite.rotation();
    }

    public Vector3 getScale() {
        return sprite.scale();
    }

    /** 0 to 255. */
    public float getAlpha() {
        return sprite.alpha();
    }

    public void setAlpha(float alpha) {
        sprite.alpha(alpha);
    }
}
