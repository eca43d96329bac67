/*
 * Debounced click listener for the ShareFragment share button. Each accepted click only advances
 * the flow through goToNextStep.
 */
package app.alnotra.listeners;

import android.view.View;

import app.ui.shared.DebouncedClickListener;

public final class ShareContinueClickListener implements DebouncedClickListener {
    public final ShareFragment fragment;

    public ShareContinueClickListener(final ShareFragment fragment0) {
        this.fragment = fragment0;
    }


    @Override
    public final void onThrottledClick(final View it) {
        ShareFragment target0 = this.fragment;

        target0.goToNextStep();
    }
}
