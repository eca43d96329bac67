package app.camera.impl;

import android.graphics.Matrix;

import app.ui.aspectratio.ExifAttributes;

import capture.ImageMetadata;

public abstract class TransformHolder implements CapturedImageInfo {
    public abstract Matrix getMatrix();

    public static FixedImageInfo create(ImageMetadata metadata, long j, int i, Matrix matrix) {
        return new FixedImageInfo(metadata, j, i, matrix);
    }

    @Override // CapturedImageInfo
    public final void applyTo(ExifAttributes.Builder listener) {
        // The cast requires every subclass to be a FixedImageInfo, otherwise ClassCastException is
        // thrown.
        listener.setRatio(((FixedImageInfo) this).ratio);
    }
}
