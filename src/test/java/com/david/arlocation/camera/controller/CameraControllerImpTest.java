/*
 * Checks that CameraControllerImp starts the preview of camera 0 once the TextureView's surface
 * becomes available, uses the camera info's orientation for the display, reads the vertical view
 * angle from the camera parameters, and releases the camera on disconnect.
 */
package com.david.arlocation.camera.controller;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void backCameraPreviewRunsFromSurfaceAvailableUntilDisconnect() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        Camera probe = Camera.open(0);
        // Set on a probe camera opened before the controller's own, so the getViewAngle assertion
        // depends on the shadow keeping this parameter for the later open of the same camera.
        probe.getParameters().set("vertical-view-angle", "48.5");
        probe.release();
        TextureView textureView = new TextureView(RuntimeEnvironment.getApplication());
        CameraControllerImp controller = new CameraControllerImp(textureView);
        controller.connectCamera();
        textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        // The camera is private to the controller, so reflection fetches the instance it opened.
        Camera camera = ReflectionHelpers.getField(controller, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertEquals(48.5f, controller.getViewAngle(), 0.001);

        controller.disconnectCamera();
        assertTrue(shadowOf(camera).isReleased());
    }
}
