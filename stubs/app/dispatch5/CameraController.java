// Stand-in for CameraX's view-level CameraController (its view package renamed into the app's by
// the shipped build): the project's code hands it the camera provider and starts the camera. This
// build has no camera, so starting binds nothing.
package app.dispatch5;

public class CameraController {
    public androidx.camera.lifecycle.d_2 cameraProvider;

    public void startCamera(Runnable onStarted) {
    }
}
