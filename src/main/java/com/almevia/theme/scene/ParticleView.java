package com.almevia.theme.scene;

import android.content.Context;

import com.almevia.emitter.Node;
import com.almevia.emitter.TextureHandle;
import com.cmcm.gl.engine.c3dengine.objects.RenderContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import theme_engine.script.CommandParser.Command;
import theme_engine.script.ScriptContext;

/**
 * The scene a launcher hosts for one theme folder: its nodes, their textures and the theme's
 * script. The host calls drawFrame once a frame and tells it of icon drags.
 */
public class ParticleView {
    private final Context context;
    private final ThemeResources resources;
    private final ScriptContext scriptContext = new ScriptContext();
    private final RenderContext renderContext = new RenderContext();
    private final Map<String, TextureHandle> textureCache = new HashMap<String, TextureHandle>();
    private final ArrayList<Node> nodes = new ArrayList<Node>();
    private final ArrayList<IconDragListener> dragListeners = new ArrayList<IconDragListener>();
    private int lastTextureId;

    public ParticleView(Context context, File themeFolder) {
        this.context = context;
        this.resources = new ThemeResources(themeFolder);
    }

    public Context getContext() {
        return context;
    }

    public ThemeResources resources() {
        return resources;
    }

    public ScriptContext getScriptContext() {
        return scriptContext;
    }

    public RenderContext getRenderContext() {
        return renderContext;
    }

    /** The shared texture handles, by name and repeat flag. */
    public Map<String, TextureHandle> textureCache() {
        return textureCache;
    }

    /** A new texture name of this scene's GL context. */
    public int newTextureId() {
        return ++lastTextureId;
    }

    /** Called by each node as it is made. */
    public void addNode(Node node, IconDragListener dragListener) {
        nodes.add(node);
        dragListeners.add(dragListener);
    }

    /** The first node with that targetId, null if none. */
    public Node findNode(String targetId) {
        for (Node node : nodes) {
            if (targetId != null && targetId.equals(node.targetId)) {
                return node;
            }
        }
        return null;
    }

    public void onIconStartDrag() {
        for (IconDragListener listener : new ArrayList<IconDragListener>(dragListeners)) {
            listener.onStartDrag();
        }
    }

    public void onIconEndDrag() {
        for (IconDragListener listener : new ArrayList<IconDragListener>(dragListeners)) {
            listener.onEndDrag();
        }
    }

    /**
     * Runs the script function registered for the model targetId and the action: each Command
     * calls its action on the node its target names. sourceId names who caused it.
     */
    public void dispatch(String targetId, String sourceId, String action) {
        for (Command command : scriptContext.getFunction(targetId, action)) {
            Node node = findNode(command.target);
            if (node != null) {
                node.execute(command.action, command.args);
            }
        }
    }

    /** One frame of every node: its step, then its drawing. */
    public void drawFrame() {
        for (Node node : new ArrayList<Node>(nodes)) {
            node.update();
            node.draw(renderContext);
            node.drawParticles();
            node.postDraw();
        }
    }
}
