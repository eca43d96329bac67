package co.sylavik.app.ui.views;

/** Told when an AnimateHorizontalProgressBar's animated progress reaches its maximum. */
public interface AnimateProgressListener {

    void onAnimationCompleted();
}
