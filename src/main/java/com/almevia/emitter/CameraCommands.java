/*
 * Wraps a camera scene node as a scriptable element. createFromMap reads the preview size, camera
 * facing, frame-rate cap and color effect as strings from a map, then builds a CameraController
 * and wraps it. Script commands then reach execute, which turns each camera command name into a
 * controller call and passes every command, handled or not, on to the TexturedElement handling.
 */
package com.almevia.emitter;

import com.cmcm.gl.engine.c3dengine.objects.SceneObject;
import com.almevia.theme.scene.ParticleView;
import com.almevia.theme.scene.emitter.camera.CameraController;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class CameraCommands extends TexturedElement {
    /**
     * These are the map keys and command names. The execute branches compare against the same
     * literals, including the lowercase "to" in the two switch commands.
     */
    public static final String pauseCamera = "pauseCamera";
    public static final String resumeCamera = "resumeCamera";
    public static final String isFrontCamera = "isFrontCamera";
    public static final String switchToBackCamera = "switchtoBackCamera";
    public static final String switchToFrontCamera = "switchtoFrontCamera";
    public static final String previewWidth = "previewWidth";
    public static final String previewHeight = "previewHeight";
    public static final String maxFPS = "maxFPS";
    public static final String colorEffect = "colorEffect";
    public static final String setColorEffect = "setColorEffect";
    public static final String rotateCamera = "rotateCamera";
    public static final String takePicture = "takePicture";

    private final CameraController camera;

    public CameraCommands(ParticleView view, SceneObject node) {
        super(view, node);
        // A node that is not a CameraController makes this cast throw ClassCastException. A null
        // node leaves camera null, which every execute branch checks.
        camera = (CameraController) node;
    }

    public static CameraCommands createFromMap(Map map, ParticleView view) {
        // Values arrive as strings, so a non-numeric width, height or fps throws
        // NumberFormatException. Missing keys give 1080 by 1920 at 60 fps, the back camera and
        // effect "none". Boolean.parseBoolean yields true only for "true" in any case, so any
        // other isFrontCamera text selects the back camera.
        int pWidth = map.containsKey(previewWidth) ? Integer.parseInt((String) map.get(previewWidth)) : 1080;
        int pHeight = map.containsKey(previewHeight) ? Integer.parseInt((String) map.get(previewHeight)) : 1920;
        boolean isFront = map.containsKey(isFrontCamera) ? Boolean.parseBoolean((String) map.get(isFrontCamera)) : false;
        int frameRate = map.containsKey(maxFPS) ? Integer.parseInt((String) map.get(maxFPS)) : 60;
        String effect = map.containsKey(colorEffect) ? (String) map.get(colorEffect) : "none";

        CameraController camera = new CameraController(pWidth, pHeight, false, isFront, frameRate, effect);
        return new CameraCommands(view, camera);
    }

    @Override
    public ParameterObject execute(String command, ParameterObject... args) {
        if ("pauseCamera".equals(command)) {
            if (camera != null) {
                camera.pause();
            }
        } else if ("resumeCamera".equals(command)) {
            if (camera != null) {
                camera.resume();
            }
        } else if ("switchtoFrontCamera".equals(command)) {
            if (camera != null) {
                // The facing changes first and resume follows, so the controller restarts with the
                // new camera. The back switch and setColorEffect use the same order.
                camera.setFrontCamera(true);
                camera.resume();
            }
        } else if ("switchtoBackCamera".equals(command)) {
            if (camera != null) {
                camera.setFrontCamera(false);
                camera.resume();
            }
        } else if ("rotateCamera".equals(command)) {
            if (camera != null) {
                camera.rotate();
            }
        } else if ("setColorEffect".equals(command)) {
            if (camera != null) {
                // Needs at least one argument; with none this throws
                // ArrayIndexOutOfBoundsException.
                camera.setColorEffect(args[0].mSValue);
                camera.resume();
            }
        } else if ("takePicture".equals(command)) {
            if (camera != null) {
                camera.takePicture();
            }
        }
        // Reached for every command, so texture commands and anything unmatched still go to the
        // parent.
        return super.execute(command, args);
    }
}
