/*
 * Opens the first back-facing camera through the legacy Camera API once the TextureView's surface
 * exists, rotates the preview to match the display, and records the lens view angle that lies
 * along the screen's width. connectCamera registers this object as the surface listener and opens
 * the camera at once if the surface is already there. disconnectCamera unregisters and releases
 * through the same path as surface destruction. Any failure while opening releases the camera and
 * keeps the default angle.
 */
package com.david.arlocation.camera.controller;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.WindowManager;

import com.david.arlocation.camera.boundary.CameraController;

import java.io.IOException;

/** The back camera's preview on a TextureView; without a camera or permission it stays empty. */
@SuppressWarnings("deprecation")
public class CameraControllerImp implements CameraController, TextureView.SurfaceTextureListener {

    private final TextureView textureView;
    private Camera camera;
    /**
     * Default view angle in degrees, kept when the camera reports no positive angle or never
     * opens.
     */
    private float viewAngle = 60;

    public CameraControllerImp(TextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public void connectCamera() {
        textureView.setSurfaceTextureListener(this);
        if (textureView.isAvailable()) {
            // Handles a surface that already exists at connect time; the callback ignores the
            // width and height passed.
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), 0, 0);
        }
    }

    @Override
    public void disconnectCamera() {
        textureView.setSurfaceTextureListener(null);
        // Passing null works because the release path never reads its argument.
        onSurfaceTextureDestroyed(null);
    }

    /** View angle across the preview's width, in degrees. */
    public float getViewAngle() {
        return viewAngle;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Display rotation constants run 0 to 3, so multiplying by 90 gives degrees: ROTATION_90
        // becomes 90.
        int rotation = ((WindowManager) textureView.getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() * 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop stops at the first back camera that opens. If opening fails, camera is null
        // again and the next back camera is tried.
        for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                // Display orientation for a back camera: sensor orientation 90 with the display at
                // 0 gives 90, and with the display at 90 gives 0.
                open(id, (info.orientation - rotation + 360) % 360, surface);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Returning true lets the TextureView release the surface itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void open(int cameraId, int orientation, SurfaceTexture surface) {
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(orientation);
            Camera.Parameters parameters = camera.getParameters();
            // When the preview is turned by 90 or 270 degrees, the sensor's vertical angle lies
            // along the screen width, so that angle is used instead of the horizontal one.
            float angle = orientation % 180 != 0 ? parameters.getVerticalViewAngle()
                    : parameters.getHorizontalViewAngle();
            viewAngle = angle > 0 ? angle : viewAngle;
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Releases a partly opened camera, so a failed open always leaves camera null.
            onSurfaceTextureDestroyed(surface);
        }
    }
}
