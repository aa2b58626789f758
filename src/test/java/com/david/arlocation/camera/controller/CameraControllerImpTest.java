package com.david.arlocation.camera.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class CameraControllerImpTest {

    private final TextureView textureView = new TextureView(RuntimeEnvironment.getApplication());
    private final CameraControllerImp controller = new CameraControllerImp(textureView);

    private static void addCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    @Test
    public void backCameraPreviewRunsFromSurfaceAvailableUntilDisconnect() {
        addCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        Camera probe = Camera.open(0);
        probe.getParameters().set("vertical-view-angle", "48.5");
        probe.release();

        controller.connectCamera();
        assertNull(ReflectionHelpers.getField(controller, "camera"));
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        Camera camera = ReflectionHelpers.getField(controller, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertEquals(48.5f, controller.getViewAngle(), 0.001);

        controller.disconnectCamera();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(textureView.getSurfaceTextureListener());
    }

    @Test
    public void withoutBackCameraNothingOpens() {
        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        controller.connectCamera();
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        assertNull(ReflectionHelpers.getField(controller, "camera"));
        controller.disconnectCamera();
    }
}
