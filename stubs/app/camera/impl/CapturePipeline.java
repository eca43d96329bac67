// Stand-in for CameraX's ProcessingImageReader (merges the images of a multi-stage capture bundle):
// the bundle it expects, its lock, and the error listener with its executor, set together under the
// lock. Only the members the project's code uses are here; this build has no camera.
package app.camera.impl;

import java.util.concurrent.Executor;

import app.camera.CaptureBundle;

public class CapturePipeline {
    public final Object lock = new Object();
    public Executor callbackExecutor;
    public Object listener;
    /** The tag key each stage's request carries so its image can be matched to the stage. */
    public String tagBundleKey = String.valueOf(hashCode());
    public CaptureBundle captureBundle;

    public void setCaptureBundle(CaptureBundle captureBundle) {
        synchronized (lock) {
            this.captureBundle = captureBundle;
        }
    }
}
