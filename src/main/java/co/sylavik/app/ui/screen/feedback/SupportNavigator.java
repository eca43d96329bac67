package co.sylavik.app.ui.screen.feedback;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the support screens: the front support page (SolvvyActivity), which answers common
 * questions first, and the feedback form (SendFeedbackActivity).
 */
public class SupportNavigator {

    static final String FRONT_SUPPORT = "co.sylavik.app.ui.screen.solvvy.SolvvyActivity";
    static final String FEEDBACK_FORM = "co.sylavik.app.ui.screen.bug.SendFeedbackActivity";

    /** The front support page, from the toolbar's report item. */
    public void showFrontSupport(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, FRONT_SUPPORT));
    }

    public void openSupport(Activity activity) {
        openSupport(activity, false, null);
    }

    public void openSupport(Activity activity, boolean internal) {
        openSupport(activity, internal, null);
    }

    /** The feedback form, about the given skill level when there is one. */
    public void openSupport(Activity activity, boolean internal, String skillLevelId) {
        Intent intent = new Intent().setClassName(activity, FEEDBACK_FORM);
        intent.putExtra("isInternal", internal);
        if (skillLevelId != null) {
            intent.putExtra("skillLevelId", skillLevelId);
        }
        activity.startActivity(intent);
    }

    /**
     * The feedback form as the shipped build's navigate(activity, internal, skillLevelId, flag)
     * with its defaults mask is called (SupportScreenCloser: every argument but the activity left
     * to its default); the last flag's meaning is not given, so it is not read.
     */
    public static void navigate(SupportNavigator navigator, Activity activity, boolean internal, String skillLevelId,
            boolean flag, int defaults) {
        navigator.openSupport(activity, (defaults & 2) != 0 ? false : internal, (defaults & 4) != 0 ? null : skillLevelId);
    }

    /** The feedback form, when the front support page did not answer. */
    public void open(Activity activity, boolean internal) {
        openSupport(activity, internal, null);
    }

    /** Leaves the screen's web content for the feedback form. */
    public void hideWebView(Activity activity) {
        openSupport(activity);
    }
}
