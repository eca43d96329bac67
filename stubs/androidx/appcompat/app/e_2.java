// Stand-in for androidx.appcompat.app.e_2, the shrunk name of AppCompatActivity: the action bar
// support on top of FragmentActivity.
package androidx.appcompat.app;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.n_2;

public class e_2 extends n_2 {
    private ActionBar supportActionBar;
    private Toolbar supportToolbar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new ActionBar(this, toolbar);
        supportToolbar = toolbar;
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
            buildToolbarMenu();
        }
    }

    /** The toolbar's menu: the activity's items and its fragments' (onCreatePanelMenu), then prepared. */
    private void buildToolbarMenu() {
        if (supportToolbar == null || isDestroyed()) {
            return;
        }
        android.view.Menu menu = supportToolbar.getMenu();
        menu.clear();
        if (onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu)) {
            onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu);
        }
    }

    private final android.os.Handler menuHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable menuInvalidator = this::buildToolbarMenu;

    /** As AppCompat's toolbar action bar does, the toolbar's menu is built again on a later turn of the main loop. */
    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        menuHandler.removeCallbacks(menuInvalidator);
        menuHandler.post(menuInvalidator);
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
