package app.camera.impl;

/**
 * One image taken from an image source (ImageProxy's acquireLatestImage / acquireNextImage, or a
 * capture request); closing it hands its buffer back to the source.
 */
public interface ImageFrame extends AutoCloseable {
    @Override
    void close();
}
