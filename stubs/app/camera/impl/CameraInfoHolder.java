// Stand-in for the CameraX instance a ProcessCameraProvider initialises (its camera repository and
// use-case config). The project's code only hands it on; this build has no camera.
package app.camera.impl;

public class CameraInfoHolder {
}
