/*
 * Builds the example theme's scene under Robolectric and prints the model tree that the parser
 * reports. It then creates one node of each kind, all on the same ParticleView, and drives a drag
 * and a run of frames through that view. Last, it prints the state each node has reached. The
 * nodes must exist before onIconStartDrag and before the frames are drawn, because the view only
 * advances what has already been created on it. The names given to the nodes are the same as the
 * entries in MODELS.
 */
package com.almevia.emitter;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.almevia.engine.core.emitter.action.TimedAction;
import com.almevia.theme.scene.ParticleView;
import com.almevia.theme.scene.emitter.camera.CameraController;
import com.almevia.theme.scene.emitter.particle.system.Emitter;
import com.almevia.theme.scene.emitter.system.settings.ParticleSettings;
import com.cmcm.gl.engine.c3dengine.effects.cloth.particle.ClothParticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import theme_engine.ParseListener;
import theme_engine.ThemeFiles;
import theme_engine.ThemeXmlParser;
import theme_engine.model.ModelElement;

/**
 * The example: plays the launcher that hosts a theme's scene, under Robolectric, and prints what
 * the project's classes did. Not part of the test run; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
    /**
     * Models whose onIconStartDrag and onIconEndDrag functions are counted. Each node created in
     * run gets one of these names.
     */
    private static final String[] MODELS = {"star", "sparks", "fountain", "flag", "camera"};

    /**
     * Sets only the name, by passing a one-entry params map through Node.applyParams rather than
     * calling a setter.
     */
    private static void name(Node node, String name) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        Node.applyParams(params, node);
    }

    /**
     * Each drawFrame call moves every running action and emitter on this view forward by one step.
     */
    private static void frames(ParticleView view, int count) {
        for (int i = 0; i < count; i++) {
            view.drawFrame();
        }
    }

    @Test
    public void run() {
        // getFile on a resource URL gives a usable path only when the test resources sit on the
        // file system rather than inside a jar.
        File themeFolder = new File(LauncherExample.class.getResource("/example-theme/theme.xml").getFile()).getParentFile();
        ParticleView view = new ParticleView(RuntimeEnvironment.getApplication(), themeFolder);

        // The listener prints each element indented two spaces per nesting level. onElementStart
        // prints and then adds two spaces, and onElementEnd removes them. Start and end calls must
        // therefore come in matched pairs, or substring(2) throws on an empty indent.
        ModelElement theme = new ThemeXmlParser(view.getScriptContext(), new ThemeFiles())
                .parseThemeFile(new File(themeFolder, "theme").getPath(), new ParseListener() {
                    private String indent = "";

                    public void onDocumentStart() {
                        System.out.println("model tree:");
                    }

                    public void onDocumentEnd() {
                    }

                    public void onElementStart(ModelElement element) {
                        System.out.println("  " + indent + element.getName());
                        indent += "  ";
                    }

                    public void onElementEnd(ModelElement element) {
                        indent = indent.substring(2);
                    }
                });
        System.out.println("root: " + theme.getName() + " with " + theme.getChildren().size() + " models");
        for (String model : MODELS) {
            for (String action : new String[]{"onIconStartDrag", "onIconEndDrag"}) {
                // Only functions that have at least one command are printed.
                int commands = view.getScriptContext().getFunction(model, action).size();
                if (commands > 0) {
                    System.out.println("function " + model + "." + action + ": " + commands + " commands");
                }
            }
        }

        TexturedElement star = new TexturedElement(view);
        name(star, "star");
        Map<String, String> sparkSettings = new HashMap<String, String>();
        sparkSettings.put("name", "sparks");
        sparkSettings.put("particlesMax", "40");
        sparkSettings.put("emitterCount", "3");
        sparkSettings.put("particleLifespan", "20");
        sparkSettings.put("particleStartSpeedYMin", "2");
        sparkSettings.put("particleStartSpeedYMax", "4");
        sparkSettings.put("particleGravityY", "-0.1");
        sparkSettings.put("particleStartColor", "#FFFFC800");
        sparkSettings.put("particleEndColor", "#00FF0000");
        // fromMap writes the settings into the emitter it is given and returns that same emitter.
        // The colours are #AARRGGBB strings, so the sparks end fully transparent. particlesMax 40
        // is the limit that the later print compares against.
        ParticleEmitter2 sparks = ParticleEmitter2.fromMap(sparkSettings, new ParticleEmitter2(view, "point", 10));
        // 30 is the maximum particle count that the fountain print below compares against.
        ParticleEmitter fountain = new ParticleEmitter(view, 2, 15, 30, 0, 0, 0, 4, 5);
        name(fountain, "fountain");
        ClothEffect flag = new ClothEffect(view, 120, 80, 40);
        name(flag, "flag");
        CameraCommands camera = CameraCommands.createFromMap(new HashMap(), view);
        name(camera, "camera");
        // Moves by (100, 50) over 10 frames, one step per frame. The 15 frames drawn below are
        // enough for it to finish.
        star.runAction(TimedAction.moveBy(100, 50, 0, 10));

        // Printed before and after the drag, so the output shows whether the drag functions
        // changed the star's texture.
        System.out.println("before the drag: star texture '" + star.textureName + "'");
        view.onIconStartDrag();
        frames(view, 5);
        view.onIconEndDrag();
        // textureRef is only filled in when a frame draws the element. This line depends on the
        // frames above and would throw if the star had no texture.
        System.out.println("after the drag: star texture '" + star.textureName + "', bitmap "
                + star.textureRef.getBitmap().getWidth() + "x" + star.textureRef.getBitmap().getHeight());
        frames(view, 10);

        // Casts node to ParticleSettings in the same way ParticleEmitter2Test reads the live
        // particles.
        System.out.println("sparks alive: " + ((ParticleSettings) sparks.node).getParticles().size() + " of at most 40");
        // The fountain's first sprite child is its Emitter, which holds the live particles.
        System.out.println("fountain alive: " + ((Emitter) fountain.sprite.children().get(0)).getParticles().size() + " of at most 30");
        System.out.println("star position: " + star.getPosition().x + ", " + star.getPosition().y
                + ", rotation " + star.getRotation().z);
        StringBuilder pins = new StringBuilder();
        // Pinned cloth vertices are those with movableX false. The printed list holds only their
        // coordinates.
        for (Object item : flag.simulation.getModels().get(0).getParticles()) {
            ClothParticle p = (ClothParticle) item;
            if (!p.movableX) {
                pins.append(" (").append(p.x).append(", ").append(p.y).append(")");
            }
        }
        // Particle 0 of the first cloth model is the one printed as the free corner.
        ClothParticle corner = (ClothParticle) flag.simulation.getModels().get(0).getParticles().get(0);
        System.out.println("flag pinned vertices:" + pins + "; free corner now at (" + corner.x + ", " + corner.y + ")");
        // shadowOf gives Robolectric's shadow of the Camera, which records whether preview was
        // started and the display orientation that was set.
        Camera device = ((CameraController) camera.node).getCamera();
        System.out.println("camera: previewing " + shadowOf(device).isPreviewing() + ", orientation "
                + shadowOf(device).getDisplayOrientation() + ", effect " + device.getParameters().getColorEffect()
                + ", preview " + device.getParameters().getPreviewSize().width + "x" + device.getParameters().getPreviewSize().height);
        // The size counts every entry the render context recorded while this example drew its
        // frames.
        System.out.println("textures drawn in all: " + view.getRenderContext().drawnTextures.size());
    }
}
