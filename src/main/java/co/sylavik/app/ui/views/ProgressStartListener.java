/*
 * When its animation starts, sets the download progress text of a TrainingStartView and shows the
 * progress layout. progress is always 0, formatted as a right-aligned, three-wide number plus a
 * percent sign: "  0%".
 */
package co.sylavik.app.ui.views;

import android.view.View;
import android.view.animation.Animation;

import app.listeners.AnimationListenerAdapter;

public final class ProgressStartListener extends AnimationListenerAdapter {
    public final TrainingStartView view;
    public final long progress;

    public ProgressStartListener(TrainingStartView trainingStartView) {
        this.view = trainingStartView;
        this.progress = 0;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.view.downloadProgressValue.setText(String.format("%1$3d%%", new Object[]{Long.valueOf(this.progress)}));
        this.view.downloadProgressLayout.setVisibility(View.VISIBLE);
    }
}
