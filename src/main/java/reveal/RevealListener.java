package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

/**
 * Shows or hides a row's reveal layout around its circular reveal: showing makes the layout and
 * its description visible at the start and hides the title and subtitle under it at the end;
 * hiding brings the title and subtitle back at the start and removes the layout at the end.
 */
public final class RevealListener extends AnimatorListenerAdapter {
    public final boolean hide;
    public final TextView description;
    public final View revealLayout;
    public final TextView title;
    public final TextView subtitle;

    public RevealListener(boolean hide, TextView description, View revealLayout, TextView title, TextView subtitle) {
        this.hide = hide;
        this.description = description;
        this.revealLayout = revealLayout;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (hide) {
            title.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            revealLayout.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (hide) {
            revealLayout.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.INVISIBLE);
            subtitle.setVisibility(View.INVISIBLE);
        }
    }
}
