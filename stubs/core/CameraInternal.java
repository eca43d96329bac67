// Stand-in for CameraX's CameraInternal (a renamed package of the shipped build): a camera, as its
// preview reads its info.
package core;

public interface CameraInternal {
    CameraInfoInternal getCameraInfoInternal();
}
