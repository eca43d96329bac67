/*
 * Keeps one InAppMessageHandler attached to the shared GoalProgressPresenterBase, bound to the
 * qualifying activity that resumed most recently. Resuming a qualifying activity swaps the
 * handler: the old one is detached and a new one is built and attached. Stopping that same
 * activity detaches the handler and clears both fields, so no handler from this tracker is
 * attached until the next qualifying resume.
 */
package app.dailycheck;

import android.app.Activity;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;

import com.squareup.picasso.Picasso;

import app.android.InAppMessageHandler;
import app.clicks.InAppDialogs;
import app.messages.MessageHost;
import goal.progress.GoalProgressPresenterBase;
import app.settings.QaSettingsActivity;
import app.ui.shared.SimpleActivityLifecycleCallbacks;

public final class ActivityTracker implements SimpleActivityLifecycleCallbacks {
    public BaseActivity activity;
    /**
     * Null until a qualifying activity resumes, and null again after that activity stops.
     */
    public InAppMessageHandler presenter;
    public final GoalProgressPresenterBase activityHub;

    public ActivityTracker(GoalProgressPresenterBase goalProgressPresenterBase, Picasso picasso, InAppDialogs inAppDialogs) {
        super();
        this.activityHub = goalProgressPresenterBase;
    }

    @Override
    public final void onActivityResumed(Activity resumed) {
        // Other activities are ignored, and the current handler stays bound to the last qualifying
        // one. The cast below needs every matching activity, including any MessageHost.Listener,
        // to be a BaseActivity, or it throws ClassCastException.
        if ((resumed instanceof MainActivity) || (resumed instanceof QaSettingsActivity) || (resumed instanceof MessageHost.Listener)) {
            this.activity = (BaseActivity) resumed;
            InAppMessageHandler inAppMessageHandler = this.presenter;
            GoalProgressPresenterBase goalProgressPresenterBase = this.activityHub;
            // Detaching first keeps at most one handler from this tracker on the hub. Resuming the
            // same activity twice still builds a fresh handler.
            if (inAppMessageHandler != null) {
                goalProgressPresenterBase.detachView(inAppMessageHandler);
            }
            InAppMessageHandler inAppMessageHandler2 = new InAppMessageHandler(this.activity);
            this.presenter = inAppMessageHandler2;
            goalProgressPresenterBase.attachView(inAppMessageHandler2);
        }
    }

    @Override
    public final void onActivityStopped(Activity stopped) {
        // This is an identity check. Stopping any other activity, such as an earlier qualifying
        // one that was already replaced, leaves the current handler attached.
        if (stopped == this.activity) {
            this.activity = null;
            InAppMessageHandler inAppMessageHandler = this.presenter;
            if (inAppMessageHandler != null) {
                this.activityHub.detachView(inAppMessageHandler);
                this.presenter = null;
            }
        }
    }
}
