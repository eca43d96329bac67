package app.camera;

import android.view.Surface;

import app.camera.impl.ImageFrame;

import java.util.concurrent.Executor;

/**
 * A source of image frames backed by a {@link Surface}.
 */
public interface ImageProxy {

    /**
     * An interface to receive notice from an {@link ImageProxy}.
     */
    public interface ImageListener {

        /**
         * @param imageProxy the {@link ImageProxy} that sent the notice.
         */
        void onImageAvailable(ImageProxy imageProxy);
    }

    /**
     * Format, width and height describe the frames this source produces.
     */
    int getFormat();

    int getWidth();

    int getHeight();

    int getMaxImages();

    ImageFrame acquireLatestImage();

    ImageFrame acquireNextImage();

    /**
     * Registers a listener.
     *
     * @param listener   The listener that will be run.
     * @param onExecutor the executor for the listener
     */
    void setOnImageAvailableListener(ImageListener listener, Executor onExecutor);

    void close();

    void discard();

    /**
     * Gets the {@link Surface} of this source.
     *
     * @return a {@link Surface}
     */
    Surface getSurface();
}
