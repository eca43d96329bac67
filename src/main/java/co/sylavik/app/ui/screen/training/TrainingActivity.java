/*
 * Hosts one TrainingFragment in R.id.container and owns the TrainingServiceConnection that the
 * fragment reaches through TrainingFragment.TrainingServiceHost. On first creation it reads
 * trainingId, lorviTroCall and RitualId from the launching intent's extras and passes the first
 * two to the fragment as arguments. It binds TrainingService while started, unbinds while stopped,
 * and stops the service on back press and on destroy. Results go back to the caller through
 * finishWithResult, which adds "result" and "premium" extras when they apply.
 */
package co.sylavik.app.ui.screen.training;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import co.sylavik.app.R;
import co.sylavik.app.android.TrainingService;
import co.sylavik.app.android.TrainingServiceConnection;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.FragmentAttachListener;

import com.evernote.android.state.State;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.util.AndroidUtils;

public class TrainingActivity extends BaseActivity
        implements FragmentAttachListener,
        TrainingFragment.TrainingServiceHost,
        ActivityComponentProvider {

    /**
     * Only trainingId is put, so onCreate keeps lorviTroCall false and leaves currentRitualId
     * unchanged for intents built here.
     */
    @NonNull
    public static Intent createIntent(@NonNull Context context, String trainingId) {
        Intent intent = new Intent(context, TrainingActivity.class);
        intent.putExtra("trainingId", trainingId);
        return intent;
    }

    /**
     * Adds no extras itself; onCreate takes trainingId from whatever extras the launching intent
     * carries, and cancels when the check on it holds.
     */
    @AppDeepLink("training/{trainingId}")
    public static Intent getDeepLinkIntent(Context context) {
        return new Intent(context, TrainingActivity.class);
    }

    @State
    boolean isPremium;

    @State
    String trainingId = null;

    /**
     * Static, so one value is shared by every instance and outlives the activity; it changes only
     * when the extras hold "RitualId", and stays -1 until then.
     */
    public static long currentRitualId = -1L;

    /**
     * Built in onCreate, before the fragment is added, so the fragment's onStart finds it through
     * getTrainingServiceConnection; it is not saved and is rebuilt for each activity instance.
     */
    public TrainingServiceConnection trainingServiceConnection;
    public boolean lorviTroCall = false;
    public ActivityComponent activityComponent;

    @NonNull
    @Override
    public String getScreenName() {
        return "TrainingActivity";
    }

    @NonNull
    @Override
    public TrainingServiceConnection getTrainingServiceConnection() {
        return trainingServiceConnection;
    }

    /**
     * The bind with BIND_AUTO_CREATE creates the service if needed, and the start keeps it running
     * as a started service after this activity unbinds in onStop.
     */
    @Override
    public void startTrainingService() {
        Intent intent = new Intent(this, TrainingService.class);
        bindService(intent, trainingServiceConnection, Context.BIND_AUTO_CREATE);
        AndroidUtils.startForegroundServiceCompat(this, intent);
    }

    @Override
    public void unlockPremium() {
        isPremium = true;
    }

    /**
     * A TrainingFragment in the container handles back itself through close, which finishes the
     * activity; either way the service is stopped afterwards.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof TrainingFragment) {
            TrainingFragment f = (TrainingFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            f.close();
        } else {
            super.onBackPressed();
        }

        stopService(new Intent(this, TrainingService.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        // keep the screen on during the training
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // black status bar
        int statusBarColor = getResources().getColor(R.color.black);
        getWindow().setStatusBarColor(statusBarColor);

        trainingServiceConnection = new TrainingServiceConnection();

        TrainingFragment fragment = null;

        // This runs only on first creation. After recreation the fragment manager restores the
        // TrainingFragment with its arguments, so adding one here would stack a second one.
        // lorviTroCall is not @State and survives only through those arguments.
        if (savedInstanceState == null) {

            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                if (bundle.containsKey("trainingId")) {
                    trainingId = bundle.getString("trainingId");
                }
                if (bundle.containsKey("lorviTroCall")) {
                    lorviTroCall = bundle.getBoolean("lorviTroCall");
                }
                if (bundle.containsKey("RitualId")) {
                    currentRitualId = bundle.getLong("RitualId");
                }
            }

            // When the check on trainingId holds, the activity ends with RESULT_CANCELED and no
            // fragment is added.
            if (b2_2.v0(trainingId)) {
                finishWithResult(Activity.RESULT_CANCELED, false);
                return;
            }

            // The arguments carry trainingId and lorviTroCall, which TrainingFragment.onCreate
            // reads back, also after recreation.
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.a_2 transaction = androidx.activity.f_2.e(fm, fm);
            fragment = new TrainingFragment();
            Bundle arguments = new Bundle();
            arguments.putString("trainingId", trainingId);
            arguments.putBoolean("lorviTroCall", lorviTroCall);
            fragment.setArguments(arguments);
            transaction.d(R.id.container, fragment, null, 1);
            transaction.i();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the started service; this pairs with startTrainingService, while the binding
        // itself was already released in onStop.
        stopService(new Intent(this, TrainingService.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        // The home button finishes with RESULT_OK and no data, so unlike finishWithResult no
        // "premium" or "result" extra is returned.
        if (i == android.R.id.home) {
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each bind here pairs with the unbind in onStop, so the service is bound only while the
        // activity is started.
        if (trainingServiceConnection != null) {
            bindService(new Intent(this, TrainingService.class),
                    trainingServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (trainingServiceConnection != null) {
            unbindService(trainingServiceConnection);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void setupActivityComponent() {
        // The component is created and injected into this activity once per instance; later calls
        // reuse it.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectTrainingActivity(this);
        }
    }

    /**
     * Data is null unless an extra is needed: premium false and not completed gives null;
     * completed gives "result"=true; premium gives "premium"=true; both give both extras.
     */
    public final void finishWithResult(int resultCode, boolean trainingCompleted) {
        Intent data = null;
        if (isPremium || trainingCompleted) {
            data = new Intent();
        }
        if (trainingCompleted) {
            data.putExtra("result", true);
        }
        if (isPremium) {
            data.putExtra("premium", true);
        }
        setResult(resultCode, data);
        finish();
    }
}
