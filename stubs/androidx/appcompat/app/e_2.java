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
            onCreateOptionsMenu(toolbar.getMenu());
        }
    }

    /** As AppCompat's toolbar action bar does, the toolbar's menu is built again. */
    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        if (supportToolbar != null) {
            supportToolbar.getMenu().clear();
            onCreateOptionsMenu(supportToolbar.getMenu());
        }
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
