/*
 * Shows a feedback form. onCreate sets up the toolbar and, on first creation only, builds a
 * SendFeedbackFragment whose arguments depend on the intent extras, then places it in
 * R.id.content. The dependency component is created lazily by setupActivityComponent, which
 * provideComponent calls before returning it.
 */
package co.sylavik.app.ui.screen.bug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.feedback2.SendFeedbackFragment;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;

public class SendFeedbackActivity extends BaseActivity implements ActivityComponentProvider
{

    public ActivityComponent activityComponent;

    /**
     * onCreate checks the "isInternal" boolean extra first, the key passed with true here.
     */
    @AppDeepLink("internalFeedback")
    public static Intent getInternalDeepLinkIntent(Context context){
        return android.support.v4.media.session.f_2.d(context,SendFeedbackActivity.class, "isInternal", true);
    }

    @Override
    public final String getScreenName() {
        return "SendFeedbackActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bug_report);

        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().n(true);
        getSupportActionBar().w(getString(R.string.app_name));
        getSupportActionBar().u("Version 4.0 (40001)");


        // Skipped after recreation, because the fragment manager restores the fragment placed on
        // first creation.
        if(savedInstanceState == null){
            String screenshot = null;
            if(getIntent().hasExtra("Screenshot")){
                screenshot = getIntent().getStringExtra("Screenshot");
            }
            String skillLevelId = null;
            if(getIntent().hasExtra("skillLevelId")){
                skillLevelId = getIntent().getStringExtra("skillLevelId");
            }
            boolean isPremium = false;
            if(getIntent().hasExtra("isPremium")){
                // isPremium arrives as a string and Boolean.valueOf is true only for "true" in any
                // letter case, so a missing or other value leaves it false.
                isPremium = Boolean.valueOf(getIntent().getStringExtra("isPremium"));
            }
            Bundle arguments;
            Fragment fragment;
            // One argument set is chosen, by priority: internal first, then premium, then the
            // default with skillLevelId and screenshot, either of which may be null.
            if(getIntent().getBooleanExtra("isInternal", false)){
                fragment = new SendFeedbackFragment();
                arguments = new Bundle();
                arguments.putBoolean("isInternal", true);
                fragment.setArguments(arguments);
            }
            else if(isPremium) {
                fragment = new SendFeedbackFragment();
                arguments = new Bundle();
                arguments.putBoolean("isPremium", isPremium);
                fragment.setArguments(arguments);
            }
            else {
                fragment = new SendFeedbackFragment();
                arguments = new Bundle();
                arguments.putString("skillLevelId", skillLevelId);
                arguments.putString("screenshot", screenshot);
                fragment.setArguments(arguments);
            }

            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fm, fm);
            fragmentTransaction.d(R.id.content, fragment, null, 1);
            fragmentTransaction.i();
        }

    }

    @Override
    public final Object provideComponent() {
        // Setting up on demand means a caller never gets the component before injection has run.
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public final void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectSendFeedbackActivity(this);
        }

    }
}
