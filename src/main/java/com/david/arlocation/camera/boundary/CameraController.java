/*
 * Declares a matching pair of calls that connect and disconnect the camera.
 */
package com.david.arlocation.camera.boundary;

public interface CameraController {

    void connectCamera();

    void disconnectCamera();

}
