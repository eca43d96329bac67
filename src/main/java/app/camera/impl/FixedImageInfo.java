package app.camera.impl;

import android.graphics.Matrix;

import capture.ImageMetadata;

/**
 * The fixed image information TransformHolder.create makes: the request's tags, the timestamp, the
 * rotation in degrees (ratio) and the sensor-to-buffer transform.
 */
public final class FixedImageInfo extends TransformHolder {
    public final ImageMetadata metadata;
    public final long timestamp;
    public final int ratio;
    public final Matrix matrix;

    public FixedImageInfo(ImageMetadata metadata, long timestamp, int ratio, Matrix matrix) {
        this.metadata = metadata;
        this.timestamp = timestamp;
        this.ratio = ratio;
        this.matrix = matrix;
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
