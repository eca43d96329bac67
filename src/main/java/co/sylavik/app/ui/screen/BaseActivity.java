package co.sylavik.app.ui.screen;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsTracker;
import app.backup.restore.RestoreBackupUseCase;
import app.dailycheck.AppLifecycleCallbacks;
import app.inappmessage.ActivityIntentLauncher;
import app.inappmessage.InAppMessageBuilder;
import app.locale.LocaleContextWrapper;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;
import co.sylavik.app.ui.screen.feedback.SupportNavigator;
import co.sylavik.shared.Ln;
import co.sylavik.shared.util.RuntimeAssert;

import com.evernote.android.state.StateSaver;
import com.google.common.collect.p2_2;
import com.ironsource.mediationsdk.IronSource;

import navigation.NavigationHelper;
import navigation.TaskStackBuilder;

import java.lang.ref.Reference;
import java.util.List;

import app.ads.AdProvider;

import app.backup.device.BackupDevice;

/**
 * Base activity class for all application activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    public static final String EXTRA_PREMIUM = "premium";
    private boolean addsEnabledOnScreen;
    public static final String EXTRA_SHOULD_NAVIGATE_PARENT = "shouldNavigateToParent";

    /**
     * See {@link #isOpenedFromNotification()}
     */
    private static final String EXTRA_FROM_NOTIFICATION = "EXTRA_FROM_NOTIFICATION";

    protected Context activityContext;

    SupportNavigator supportNavigator;

    protected AnalyticsTracker analytics;

    AppLifecycleCallbacks qaManager;

    RestoreBackupUseCase backupRestoreUseCase;

    AdProvider adProvider;

    private Dialog dialog;
    public int navBarHeight;

    /**
     * Crashes in debug builds if the activity has not been injected.
     */
    private void checkActivityInjection() {
        // activityContext stands in for the whole injection, so only it is checked. Debug builds
        // crash here; release builds go on with whatever fields were left null.
        if (activityContext == null) {
            RuntimeAssert.crashInDebug("Activity %s has not been correctly injected", getScreenName());
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every context derived from this activity
        // already goes through the wrapped base.
        super.attachBaseContext(LocaleContextWrapper.INSTANCE.wrapContext(newBase));
    }

    /**
     * Dismisses the given dialog if it is the one shown by this activity.
     */
    public void dismissDialog(Dialog dialog) {
        // Compares by identity: only the exact instance stored by showDialog is dismissed. Any
        // other dialog stays open and is only logged.
        if (this.dialog == dialog) {
            dismissDialog();
        } else {
            Ln.w(getScreenName(), "Trying to dismiss dialog not shown by this activity");
        }
    }

    /**
     * Each activity must return its name.
     * Used in logs.
     *
     * @return screen name.
     */
    public abstract String getScreenName();

    /**
     * @see #isOpenedFromNotification()
     */
    public static Intent enrichNotificationIntent(Intent intent) {
        intent.putExtra(EXTRA_FROM_NOTIFICATION, true);
        return intent;
    }

    /**
     * Setup the relevant graph for the activity
     */
    public abstract void setupActivityComponent();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the key release is forwarded, so one press reaches qaManager once, not on both down
        // and up. qaManager may be null.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_MENU) && (event.getAction() == KeyEvent.ACTION_UP)) {
            if (qaManager != null) {
                qaManager.onMenuKeyReleased(this);
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        // Every finish, including those from onHomePressed and checkBackupRestore, goes through
        // the parent-navigation logic.
        Ln.i(getScreenName(), getScreenName() + " finish");
        finishAndNavigateToParentIfNeeded();
    }

    /**
     * Helper method that manages the back navigation at activity conclusion
     */
    private void finishAndNavigateToParentIfNeeded() {
        // get the parent activity intent
        Intent upIntent = NavigationHelper.getParentActivityIntent(this);

        // if the current activity is not the only activity of the task
        // do not navigate to the parents (we keep the current up-navigation flow)
        if (hasOtherActivitiesOnTheStackOfCurrentTask()) {
            // upIntent only serves as a flag. The stack started below comes from addParentStack,
            // not from this intent.
            upIntent = null;
        }

        // finish the current activity
        super.finish();

        // navigate if needed
        if (upIntent != null) {
            // Reached only when this activity was alone in its task and has a parent, so finishing
            // it relaunches its parent chain instead of leaving the task empty.
            TaskStackBuilder parentBuilder = new TaskStackBuilder(this);
            parentBuilder.addParentStack(this);
            parentBuilder.startActivities();
        }
    }

    /**
     * Checks if there are other activities present on the stack
     *
     * @return true if there are other activities on stack belonging the task
     */
    private boolean hasOtherActivitiesOnTheStackOfCurrentTask() {
        // Only the first task returned by getAppTasks is inspected.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        try {
            // With numActivities 1 this is false and the parents get rebuilt. With 3 it is true
            // and finish stays plain.
            boolean hasAnotherActivityInTaskStack = appTasks
                    .get(0)
                    .getTaskInfo()
                    .numActivities > 1;
            return hasAnotherActivityInTaskStack;
        } catch (Exception e) {
            Ln.e(TAG, e, "Error while checking if the task contains main activity");
            // Any failure, including an empty task list making get(0) throw, answers true, so
            // finish falls back to a plain finish without starting parents.
            return true;
        }
    }

    /**
     * Call onHomePressed when home button is hit. If the activity overrides
     * it must return true to indicate it has handled the action; false will let the action follow through.
     *
     * @return true if this method has handled the button click, false otherwise
     */
    public boolean onHomePressed() {
        // Default Up handling. Overrides return false to let the framework handle the item
        // instead.
        finish();
        return true;
    }

    /**
     * Return true if the activity was opened from a notification. False if opened from within the app.
     */
    public boolean isOpenedFromNotification() {
        // False for any intent that did not pass through enrichNotificationIntent.
        return getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
    }


    /**
     * <p/>
     * {@inheritDoc}
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Ln.d(getScreenName(), "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], " +
                "data = [" + data + "]");
        // render an in-app message returned as a result
        if (requestCode == 4815 && resultCode == RESULT_OK && data != null && data.hasExtra("EXTRA_INAPPMESSAGE")) {
            // Only a successful result for request 4815 that carries an EXTRA_INAPPMESSAGE string
            // is rendered. Every other result is just passed on.
            InAppMessageBuilder.InAppMessageDialog inAppMessage = new InAppMessageBuilder(new ActivityIntentLauncher(this))
                    .buildMessageFromJson(data.getStringExtra("EXTRA_INAPPMESSAGE"));
            inAppMessage.withMappings(p2_2.j);
            inAppMessage.show();
        }
        // Always forwarded, so the framework can still route results to fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, because super may restore fragments that reach the
        // injected fields.
        setupActivityComponent();

        checkActivityInjection();

        super.onCreate(savedInstanceState);

        // Restores annotated fields after super, from the bundle written in onSaveInstanceState.
        // The bundle is null on first creation.
        StateSaver.restoreInstanceState(this, savedInstanceState);

        Intent intent = getIntent();

        // The deep link flag only changes the log line, and only when it is present and true.
        if (intent.hasExtra("is_deep_link_flag") && intent.getBooleanExtra("is_deep_link_flag", false)) {
            Ln.i(getScreenName(), "onCreate (isDeepLink=true)");
        } else {
            Ln.i(getScreenName(), "onCreate");
        }

        if (qaManager != null) {
            qaManager.onActivityCreated(this);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before destruction keeps the dialog window from outliving the activity.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Event received when a menu item is selected.
     *
     * @param item The selected menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Ln.i(getScreenName(), "onOptionsItemSelected");
        switch (item.getItemId()) {
            case android.R.id.home:
                return onHomePressed();
            case R.id.action_report_bug:
                supportNavigator.showFrontSupport(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        Ln.i(getScreenName(), "onPause");
        super.onPause();

        if (qaManager != null) {
            qaManager.onActivityPaused();
        }

        // Uses the flag captured in the last onResume, so IronSource is paused only if it was
        // resumed.
        if (this.addsEnabledOnScreen)
            IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        Ln.i(getScreenName(), "onResume");
        super.onResume();

        // Set in both onStart and onResume, so the tracker points at whichever activity became
        // visible last.
        ScreenTracker.Holder.INSTANCE.setActivity(this);

        if (qaManager != null) {
            qaManager.onActivityResumed(this);
        }

        // Re-read on every resume, so a change in ad state applies from the next resume.
        // adProvider must be injected or this throws.
        addsEnabledOnScreen = adProvider.areAdsEnabled();
        if (this.addsEnabledOnScreen)
            IronSource.onResume(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the annotated fields into the same bundle that onCreate restores from.
        StateSaver.saveInstanceState(this, outState);
        Ln.i(getScreenName(), "onSaveInstanceState");
    }

    @Override
    public void onStart() {
        Ln.i(getScreenName(), "onStart");
        super.onStart();

        ScreenTracker.Holder.INSTANCE.setActivity(this);
        // Runs on every start, so a restore in progress redirects even when the user returns to an
        // existing screen.
        checkBackupRestore();
    }


    @Override
    public void onStop() {
        Ln.i(getScreenName(), "onStop");
        ScreenTracker screenTracker = ScreenTracker.Holder.INSTANCE;
        // The tracked activity is cleared only if it is still this one. A newer activity that set
        // itself first keeps its entry.
        Reference<?> activityReference = screenTracker.activityReference;
        // forget the tracked activity if it is this one
        if (activityReference != null && this == activityReference.get()) {
            screenTracker.activityReference.clear();
            screenTracker.activityReference = null;
        }
        // Listeners are notified even when the tracked activity was not cleared.
        screenTracker.notifyActivityChanged();
        super.onStop();
    }

    /**
     * Shows a dialog, dismissing the one previously shown by this activity.
     */
    public void showDialog(Dialog dialog) {
        // Only the previous dialog shown through this activity is dismissed. The new dialog must
        // be non-null.
        dismissDialog();

        this.dialog = dialog;
        this.dialog.show();
    }

    /**
     * Dismisses the dialog being displayed.
     */
    public void dismissActiveDialog() {
        dismissDialog();
    }

    /**
     * Dismisses the last dialog being displayed.
     */
    public void dismissDialog() {
        // The reference is kept after dismissing, and a second call does nothing because isShowing
        // is then false.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * If a restore is in progress, returns the user to the restore flow.
     */
    private void checkBackupRestore() {
        if (backupRestoreUseCase == null) {
            // Without injection there is no redirect, only the log entry.
            Ln.e(getScreenName(), "backupRestoreUseCase is null - activity should have been injected at this stage");
        } else {
            // BackupRestoreActivity is excluded so it does not relaunch itself every time it
            // starts.
            if (backupRestoreUseCase.restoreStarted &&
                    !(this instanceof BackupRestoreActivity)) {
                BackupDevice backupDevice = backupRestoreUseCase.restoreRequest;
                Intent intent = new Intent(this, BackupRestoreActivity.class);
                intent.putExtra("backup", backupDevice);
                startActivity(intent);
                // This finish also goes through the parent-navigation logic.
                finish();
            }
        }
    }
}
