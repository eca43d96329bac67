package listeners;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps the challenge intro's content clear of the system bars: the root gets the status bar's
 * height as its top padding and the navigation bar's as its bottom padding.
 */
public final class ChallengeIntroLayoutListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public ChallengeIntroLayoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(), v.getPaddingRight(),
                insets.getSystemWindowInsetBottom());
        return insets;
    }
}
