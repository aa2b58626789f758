package com.david.arlocation.camera.controller;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.WindowManager;

import com.david.arlocation.camera.boundary.CameraController;

import java.io.IOException;

/**
 * Shows the back camera's preview on a TextureView, as soon as its SurfaceTexture is available.
 * Without a back camera, or without the CAMERA permission, the view stays empty.
 */
@SuppressWarnings("deprecation")
public class CameraControllerImp implements CameraController, TextureView.SurfaceTextureListener {

    private static final float DEFAULT_VIEW_ANGLE = 60;

    private final TextureView textureView;
    private Camera camera;
    private float viewAngle = DEFAULT_VIEW_ANGLE;

    public CameraControllerImp(TextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public void connectCamera() {
        textureView.setSurfaceTextureListener(this);
        if (textureView.isAvailable()) {
            openCamera(textureView.getSurfaceTexture());
        }
    }

    @Override
    public void disconnectCamera() {
        textureView.setSurfaceTextureListener(null);
        releaseCamera();
    }

    /**
     * View angle of the camera across the preview's width, in degrees.
     */
    public float getViewAngle() {
        return viewAngle;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void openCamera(SurfaceTexture surface) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = -1;
        for (int id = 0; id < Camera.getNumberOfCameras() && cameraId < 0; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = id;
            }
        }
        if (camera != null || cameraId < 0) {
            return;
        }
        WindowManager windowManager =
                (WindowManager) textureView.getContext().getSystemService(Context.WINDOW_SERVICE);
        int displayRotation = windowManager.getDefaultDisplay().getRotation() * 90;
        int orientation = (info.orientation - displayRotation + 360) % 360;
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(orientation);
            // The sensor is landscape: rotated by 90 degrees, its vertical angle spans the width.
            viewAngle = viewAngle(camera.getParameters(), orientation % 180 != 0);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
        }
    }

    private static float viewAngle(Camera.Parameters parameters, boolean rotated) {
        try {
            float angle = rotated ? parameters.getVerticalViewAngle() : parameters.getHorizontalViewAngle();
            return angle > 0 ? angle : DEFAULT_VIEW_ANGLE;
        } catch (RuntimeException e) {
            return DEFAULT_VIEW_ANGLE;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
