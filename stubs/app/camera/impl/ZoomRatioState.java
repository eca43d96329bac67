// Stand-in for CameraX's ZoomState value (the zoom a setZoomRatio call asks for). The project's code
// only hands it on; this build has no camera.
package app.camera.impl;

public class ZoomRatioState {
}
