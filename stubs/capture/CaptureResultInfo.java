// Stand-in for CameraX camera2's CameraCaptureResultImageInfo under the shipped build's name: the
// info of an image that carries the capture result it was taken with.
package capture;

import app.camera.CaptureMetadata;

import imaging.ImageInfo;

public class CaptureResultInfo implements ImageInfo {
    public final CaptureMetadata captureResult;

    public CaptureResultInfo(CaptureMetadata captureResult) {
        this.captureResult = captureResult;
    }
}
