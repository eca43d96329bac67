package progress;

import co.sylavik.app.ui.views.CardProgressView;

/**
 * A progress value and the view that shows it; ClickDispatcher 5 empties the view and shows the
 * value again with an animation.
 */
public class ProgressHolder {
    public final CardProgressView progressView;
    public float fraction;

    public ProgressHolder(CardProgressView progressView, float fraction) {
        this.progressView = progressView;
        this.fraction = fraction;
    }

    /** Shows the held value on the view, moving there over 300 ms when animate is set. */
    public void refresh(boolean animate) {
        if (animate) {
            progressView.animateTo(fraction, 300L, null);
        } else {
            progressView.setFraction(fraction);
        }
    }
}
