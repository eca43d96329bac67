// Stand-in for androidx.activity.ComponentActivity: an Activity with a Lifecycle driven by its own
// callbacks, a ViewModelStore kept across configuration changes, a back-press dispatcher and
// activity-result launchers on top of startActivityForResult and requestPermissions.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

/**
 * This class extends Activity directly, unlike the library's class, which extends androidx.core's
 * ComponentActivity. Here the Lifecycle moves only through the overridden callbacks shown below.
 */
public class ComponentActivity extends Activity implements androidx.lifecycle.s_2, ViewModelStoreOwner, ActivityResultCaller {
    private final LifecycleRegistry lifecycleRegistry = LifecycleRegistry.Companion.createUnsafe(this);
    private ViewModelStore viewModelStore;
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    private final Map<Integer, Pending<?, ?>> pending = new HashMap<>();
    /**
     * Request codes count up from 0xA000, one per registration. The pending map lives only in
     * memory, so a result that arrives after the activity is recreated finds no launcher. The
     * library uses random codes and keeps them in the saved instance state.
     */
    private int nextRequestCode = 0xA000;

    private static final class Pending<I, O> {
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        Pending(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            viewModelStore = kept instanceof ViewModelStore ? (ViewModelStore) kept : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        // Only the bare store is carried across a configuration change. The library wraps it,
        // together with a custom object, in a holder of its own.
        return viewModelStore;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** Asks the options menu to be built again (the platform's invalidateOptionsMenu). */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The library sets up the process lifecycle once at app start, not from each activity's
        // onCreate.
        ProcessLifecycleOwner.init(getApplication());
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        final int requestCode = nextRequestCode++;
        pending.put(requestCode, new Pending<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, Bundle options) {
                launchForResult(requestCode, contract.createIntent(ComponentActivity.this, input), options);
            }

            @Override
            public void unregister() {
                pending.remove(requestCode);
            }
        };
    }

    /** Starts the contract's Intent, or asks for permissions when the Intent is such a request. */
    public void launchForResult(int requestCode, Intent intent, Bundle options) {
        if (ActivityResultContracts.RequestPermission.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS), requestCode);
        } else {
            startActivityForResult(intent, requestCode, options);
        }
    }

    /** Hands a result to the launcher registered under requestCode; false when there is none. */
    public boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        Pending<?, ?> p = pending.get(requestCode);
        if (p == null) {
            return false;
        }
        p.deliver(resultCode, data);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!dispatchActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent().putExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!dispatchActivityResult(requestCode, Activity.RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The shipped build's (obfuscated) name of the lambda the fully-drawn reporter runs: reports
     * the activity fully drawn (androidx.activity.c_2 case 0).
     */
    public static kotlin.Unit P(ComponentActivity activity) {
        activity.reportFullyDrawn();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The shipped build's (obfuscated) name of the activity's own result registry
     * (androidx.activity.g_2 delivers an immediately known result through it).
     */
    public static class b extends androidx.activity.result.f_2 {
    }

    /** The shipped build's (obfuscated) report-fully-drawn holder: d is the pending runnable. */
    public static class f_2 {
        public Runnable d;
    }
}
