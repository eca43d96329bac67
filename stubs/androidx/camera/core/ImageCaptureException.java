// Stand-in for androidx.camera.core.ImageCaptureException: why a capture failed.
package androidx.camera.core;

/**
 * Carries a capture error code beside its message and cause.
 */
public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
