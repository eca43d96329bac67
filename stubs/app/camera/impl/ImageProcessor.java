// Stand-in for CameraX's ImageCapture request processor (takes pending take-picture requests one at
// a time). This build has no camera, so it never holds a request and processNext() has nothing to
// start.
package app.camera.impl;

public class ImageProcessor {
    public void processNext() {
    }
}
