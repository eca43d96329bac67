/*
 * Hosts one SkillFragment for a skill id taken from the launch intent, sets up the toolbar and
 * status-bar spacing, and provides the injection component its fragment uses. The component is
 * built on first request and reused after that. When a screen started with request code 1 returns
 * RESULT_OK, the activity asks the fragment's presenter to resync and passes the result on to its
 * own caller. It also shows title changes from the fragment in the action bar.
 */
package co.sylavik.app.ui.screen.skill;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.f_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.shared.Ln;

import com.evernote.android.state.State;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.skill.SkillUnlockLimiter;
import viewutils.ViewUtils;

public class SkillActivity extends BaseActivity implements ActivityComponentProvider, HabitFormListener {

    @State String skillId;

    public SkillUnlockLimiter presenter;

    public ActivityComponent activityComponent;

    @Override
    public String getScreenName() {
        return "SkillActivity";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK triggers the resync and the result forwarding. Super
        // is called for every result so fragments still receive theirs.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            SkillFragment skillFragment = ((fragment instanceof SkillFragment) ? (SkillFragment) fragment : null);
            if (skillFragment != null) {
                skillFragment.presenter.forceSyncUser(skillFragment.skillId);
            }
            setResult(resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_skill);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().n(true);

        // The fragment is built only on first creation, so no second SkillFragment is stacked on
        // the one the fragment manager restores after recreation.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            // Without extras there is no skill id, so it records a cancelled result and returns
            // before adding a fragment or fitting the status bar.
            if (bundle == null) {
                Ln.e(getScreenName(), "Can not show SkillActivity without bundle");
                setResult(RESULT_CANCELED);
                return;
            }

            skillId = bundle.getString("skillId");

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            a_2 transaction = androidx.activity.f_2.e(supportFragmentManager, supportFragmentManager);
            Fragment fragment = new SkillFragment();
            Bundle arguments = new Bundle();
            arguments.putString("skillId", this.skillId);
            fragment.setArguments(arguments);
            transaction.d(R.id.container, fragment, null, 1);
            transaction.i();
        }

        ViewUtils.fitStatusBar(findViewById(R.id.container), findViewById(R.id.statusBar));
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void setupActivityComponent() {
        // Creates and injects the component once. Later calls, including each provideComponent,
        // reuse the same instance.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectSkillActivity(this);
        }
    }

    //region HabitFormListener
    @Override
    public final void updateTitle(String text, String header, boolean isNightTime) {
        // Only text is applied; header and isNightTime are ignored here.
        getSupportActionBar().w(text);
    }
    //endregion
}
