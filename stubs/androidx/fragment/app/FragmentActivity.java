// Stand-in for androidx.fragment.app.FragmentActivity: a ComponentActivity whose FragmentManager
// follows its lifecycle and gets its activity results, permission answers and its options menu: the
// added, shown fragments that have one add and prepare their items after the activity's and get the
// item selections.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    final w_2 mFragments = new w_2();
    private final java.util.HashMap<Integer, Fragment> fragmentRequests = new java.util.HashMap<>();
    private int nextFragmentRequest = 0x10000;

    public FragmentActivity() {
        mFragments.attach(this, null);
    }

    public w_2 getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.moveToState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.moveToState(Fragment.VIEW_CREATED);
        mFragments.execPendingActions(true);
        mFragments.moveToState(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.execPendingActions(true);
        mFragments.moveToState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        mFragments.moveToState(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragments.dispatchSaveState();
    }

    @Override
    protected void onStop() {
        mFragments.moveToState(Fragment.VIEW_CREATED);
        mFragments.mStateSaved = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mFragments.moveToState(Fragment.INITIALIZING);
        super.onDestroy();
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        int code = nextFragmentRequest++;
        fragmentRequests.put(code, fragment);
        fragmentRequestCodes.put(code, requestCode);
        startActivityForResult(intent, code, options);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        int code = (nextFragmentRequest++) & 0xFFFF;
        fragmentRequests.put(code, fragment);
        fragmentRequestCodes.put(code, requestCode);
        requestPermissions(permissions, code);
    }

    private final java.util.HashMap<Integer, Integer> fragmentRequestCodes = new java.util.HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment f = fragmentRequests.remove(requestCode);
        if (f != null) {
            f.onActivityResult(fragmentRequestCodes.remove(requestCode), resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment f = fragmentRequests.remove(requestCode);
        if (f != null) {
            f.onRequestPermissionsResult(fragmentRequestCodes.remove(requestCode), permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onAttachFragment(Fragment fragment) {
    }

    /** The activity's options menu, then the items of each added, shown fragment that has one. */
    @Override
    public boolean onCreatePanelMenu(int featureId, android.view.Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == android.view.Window.FEATURE_OPTIONS_PANEL) {
            for (Fragment fragment : mFragments.getFragments()) {
                if (hasShownMenu(fragment)) {
                    fragment.onCreateOptionsMenu(menu, getMenuInflater());
                    show = true;
                }
            }
        }
        return show;
    }

    /** The activity prepares its options menu, then each added, shown fragment that has one. */
    @Override
    public boolean onPreparePanel(int featureId, android.view.View view, android.view.Menu menu) {
        boolean show = super.onPreparePanel(featureId, view, menu);
        if (featureId == android.view.Window.FEATURE_OPTIONS_PANEL) {
            for (Fragment fragment : mFragments.getFragments()) {
                if (hasShownMenu(fragment)) {
                    fragment.onPrepareOptionsMenu(menu);
                    show = true;
                }
            }
        }
        return show;
    }

    private static boolean hasShownMenu(Fragment fragment) {
        return fragment.mHasMenu && fragment.mMenuVisible && !fragment.mHidden;
    }

    /** An item the activity does not handle goes to the added, shown fragments that have an options menu. */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        for (Fragment fragment : mFragments.getFragments()) {
            if (hasShownMenu(fragment) && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    public void supportFinishAfterTransition() {
        finishAfterTransition();
    }
}
