/*
 * Handles new-image notifications in one of two ways, chosen by kind. Kind 0 acquires the next
 * image and hands it to a FlowInput. Any other kind passes the ImageProxy to a CapturePipeline's
 * onImageReceived while holding that pipeline's lock. Any throwable that escapes either branch is
 * thrown again unchanged through rethrow.
 */
package app.camera.impl;

import app.camera.ImageProxy;
import app.flow.FlowBuilder;

public final class ImageCaptureCallback implements ImageProxy.ImageListener {
    public final int kind;
    public final Object p1;

    public ImageCaptureCallback(Object obj, int i) {
        this.kind = i;
        this.p1 = obj;
    }

    @Override
    public final void onImageAvailable(ImageProxy imageProxy) {
        try {
            if (this.kind == 0) {
                FlowBuilder.FlowInput flowInput = (FlowBuilder.FlowInput) this.p1;
                try {
                    AutoCloseable acquireNextImage = imageProxy.acquireNextImage();
                    if (acquireNextImage != null) {
                        // An image that the flow input does not accept is closed here so that it
                        // is not left open.
                        if (!flowInput.set(acquireNextImage)) {
                            acquireNextImage.close();
                        }
                    } else {
                        // A null image and an IllegalStateException from acquiring one both end in
                        // fail, so the input is always settled and nothing propagates in those
                        // cases.
                        flowInput.fail(new IllegalStateException("Unable to acquire image"));
                    }
                } catch (IllegalStateException e) {
                    flowInput.fail(e);
                }
            } else {
                CapturePipeline imageCapturePipeline = (CapturePipeline) this.p1;
                synchronized (imageCapturePipeline.lock) {
                    imageCapturePipeline.onImageReceived(imageProxy);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as those from close()) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable leaves unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
