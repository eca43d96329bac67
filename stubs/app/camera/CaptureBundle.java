// Stand-in for CameraX's CaptureBundle: the set of capture stages one picture is taken with.
package app.camera;

public interface CaptureBundle {
}
