package com.almevia.theme.scene.emitter.camera;

import android.app.ActivityThread;
import android.hardware.Camera;

import com.cmcm.gl.engine.c3dengine.objects.SceneObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A camera preview in the scene: it opens the front or back camera with the given preview size,
 * frame rate and colour effect, and starts its preview at once.
 */
public class CameraController extends SceneObject {
    private final int previewWidth;
    private final int previewHeight;
    private final int fps;
    private boolean front;
    private String colorEffect;
    private int orientation;
    private Camera camera;
    private File lastPicture;

    /**
     * landscape starts the display orientation at 0 degrees, else at 90.
     */
    public CameraController(int previewWidth, int previewHeight, boolean landscape, boolean front, int fps, String colorEffect) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.fps = fps;
        this.front = front;
        this.colorEffect = colorEffect;
        this.orientation = landscape ? 0 : 90;
        resume();
    }

    /** The open camera, null while paused. */
    public Camera getCamera() {
        return camera;
    }

    /** The file the last picture went to, null before the first. */
    public File getLastPicture() {
        return lastPicture;
    }

    /** Opens the camera if it is not, puts the settings on it and starts the preview. */
    public void resume() {
        if (camera == null) {
            camera = Camera.open(findCamera());
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(previewWidth, previewHeight);
        parameters.setPreviewFrameRate(fps);
        parameters.setColorEffect(colorEffect);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(orientation);
        camera.startPreview();
    }

    /** Stops the preview and frees the camera for other apps. */
    public void pause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Another camera than the open one is closed here and opened on the next resume. */
    public void setFrontCamera(boolean front) {
        if (this.front != front) {
            this.front = front;
            pause();
        }
    }

    /** Turns the display a quarter turn. */
    public void rotate() {
        orientation = (orientation + 90) % 360;
        if (camera != null) {
            camera.setDisplayOrientation(orientation);
        }
    }

    /** Taken into the camera's settings on the next resume. */
    public void setColorEffect(String colorEffect) {
        this.colorEffect = colorEffect;
    }

    /** Takes a picture and writes its JPEG into the app's files folder. */
    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                File file = new File(ActivityThread.currentApplication().getFilesDir(), "picture_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                    lastPicture = file;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                taken.startPreview();
            }
        });
    }

    private int findCamera() {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }
}
