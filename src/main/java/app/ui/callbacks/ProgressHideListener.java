package app.ui.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ProgressBar;

/** Takes the restore's progress indicator off the screen once it has shrunk away. */
public final class ProgressHideListener extends AnimatorListenerAdapter {
    public final ProgressBar progressBar;

    public ProgressHideListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        progressBar.setVisibility(View.GONE);
    }
}
