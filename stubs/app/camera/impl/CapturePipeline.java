// Stand-in for CameraX's ProcessingImageReader (merges the images of a multi-stage capture bundle):
// the bundle it expects, its lock, and the error listener with its executor, set together under the
// lock, and the images received for it. Only the members the project's code uses are here; this build has no camera.
package app.camera.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.camera.CaptureBundle;
import app.camera.ImageProxy;

public class CapturePipeline {
    public final Object lock = new Object();
    public Executor callbackExecutor;
    public Object listener;
    /** The tag key each stage's request carries so its image can be matched to the stage. */
    public String tagBundleKey = String.valueOf(hashCode());
    public CaptureBundle captureBundle;

    /** The images the reader handed in for the current bundle, in arrival order. */
    public final List<ImageFrame> received = new ArrayList<>();

    /** Takes the reader's next image (the caller holds the lock). */
    public void onImageReceived(ImageProxy reader) {
        ImageFrame image = reader.acquireNextImage();
        if (image != null) {
            received.add(image);
        }
    }

    public void setCaptureBundle(CaptureBundle captureBundle) {
        synchronized (lock) {
            this.captureBundle = captureBundle;
        }
    }
}
