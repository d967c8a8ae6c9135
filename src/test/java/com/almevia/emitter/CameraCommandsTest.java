/*
 * Robolectric tests for CameraCommands, built from a settings map against a ParticleView. Through
 * ShadowCamera they check that the CameraController behind the command node opens, configures and
 * previews the right camera, and that each script command changes it. A @Before step registers
 * back and front camera info so that either facing can be opened, and the tests reach the
 * controller by casting commands.node.
 */
package com.almevia.emitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.almevia.theme.scene.ParticleView;
import com.almevia.theme.scene.emitter.camera.CameraController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

@RunWith(RobolectricTestRunner.class)
public class CameraCommandsTest {
    private final ParticleView view = new ParticleView(RuntimeEnvironment.getApplication(), new File("."));

    @Before
    public void addCameras() {
        // Each facing constant is also used as the camera id, so getLastOpenedCameraId can later
        // be compared with the facing constants.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    private static CameraController controller(CameraCommands commands) {
        return (CameraController) commands.node;
    }

    @Test
    public void createFromMapOpensTheCameraWithTheMapsSettingsOrTheDefaults() {
        // An empty map exercises every default the assertions below pin down.
        CameraCommands defaults = CameraCommands.createFromMap(new HashMap(), view);
        Camera camera = controller(defaults).getCamera();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        Camera.Size size = camera.getParameters().getPreviewSize();
        assertEquals(1080, size.width);
        assertEquals(1920, size.height);
        assertEquals(60, camera.getParameters().getPreviewFrameRate());
        assertEquals("none", camera.getParameters().getColorEffect());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        Map<String, String> map = new HashMap<String, String>();
        map.put("previewWidth", "640");
        map.put("previewHeight", "480");
        // Map values are all strings: "true" selects the front camera and the numbers are parsed
        // from text.
        map.put("isFrontCamera", "true");
        map.put("maxFPS", "30");
        map.put("colorEffect", "mono");
        Camera front = controller(CameraCommands.createFromMap(map, view)).getCamera();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        assertEquals(640, front.getParameters().getPreviewSize().width);
        assertEquals(30, front.getParameters().getPreviewFrameRate());
        assertEquals("mono", front.getParameters().getColorEffect());
    }

    @Test
    public void commandsDriveTheCamera() {
        CameraCommands commands = CameraCommands.createFromMap(new HashMap(), view);
        CameraController controller = controller(commands);
        Camera first = controller.getCamera();

        // Pausing stops the preview and releases the camera, and a picture requested while paused
        // leaves getLastPicture null.
        commands.execute("pauseCamera");
        assertNull(controller.getCamera());
        assertFalse(shadowOf(first).isPreviewing());
        assertTrue(shadowOf(first).isReleased());
        commands.execute("takePicture");
        assertNull(controller.getLastPicture());

        // Resuming opens a fresh Camera object rather than reusing the released one.
        commands.execute("resumeCamera");
        Camera second = controller.getCamera();
        assertNotSame(first, second);
        assertTrue(shadowOf(second).isPreviewing());

        commands.execute("switchtoFrontCamera");
        assertTrue(shadowOf(second).isReleased());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(controller.getCamera()).isPreviewing());
        commands.execute("switchtoBackCamera");
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());

        // Each rotation adds 90 degrees modulo 360: from 90 to 180, then 270, then 0.
        commands.execute("rotateCamera");
        assertEquals(180, shadowOf(controller.getCamera()).getDisplayOrientation());
        commands.execute("rotateCamera");
        commands.execute("rotateCamera");
        assertEquals(0, shadowOf(controller.getCamera()).getDisplayOrientation());

        // After a pause, setColorEffect still ends with an open, previewing camera that holds the
        // effect.
        commands.execute("pauseCamera");
        commands.execute("setColorEffect", new ParameterObject("sepia"));
        assertEquals("sepia", controller.getCamera().getParameters().getColorEffect());
        assertTrue(shadowOf(controller.getCamera()).isPreviewing());

        commands.execute("takePicture");
        File picture = controller.getLastPicture();
        // The picture is a .jpg file written into the application's files directory.
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir(), picture.getParentFile());
        assertTrue(picture.getName().endsWith(".jpg"));
        assertTrue(picture.isFile());

        // runAction and texture are generic node commands; only texture has a visible result here,
        // stored in textureName.
        commands.execute("runAction", new ParameterObject("Wait"), new ParameterObject("1"));
        commands.execute("texture", new ParameterObject("frame.png"));
        assertEquals("frame.png", commands.textureName);
    }
}
