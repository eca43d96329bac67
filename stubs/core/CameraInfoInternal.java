// Stand-in for CameraX's CameraInfoInternal (a renamed package of the shipped build): which way a
// camera faces (null when unknown) and the callbacks its capture session tells of each capture.
package core;

import java.util.concurrent.Executor;

import common.CameraInfo;

public interface CameraInfoInternal extends CameraInfo {
    Integer getLensFacing();

    void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback);
}
