package app.camera.impl;

import android.graphics.Matrix;

import app.ui.aspectratio.ExifAttributes;

import capture.ImageMetadata;

public abstract class TransformHolder implements TodayPresenter {
    public abstract Matrix getMatrix();

    public static HabitIcons create(ImageMetadata metadata, long j, int i, Matrix matrix) {
        return new HabitIcons(metadata, j, i, matrix);
    }

    @Override // camera.TodayPresenter
    public final void applyTo(ExifAttributes.Builder listener) {
        // The cast requires every subclass to be a HabitIcons, otherwise ClassCastException is
        // thrown.
        listener.setRatio(((HabitIcons) this).ratio);
    }
}
