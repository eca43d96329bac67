package co.sylavik.app.ui.screen.profile.andsettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.JoinSphereBinding;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.storage.UserStorage;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.feedback.SupportNavigator;
import co.sylavik.app.ui.screen.profile.edit.EditProfileActivity;
import co.sylavik.app.ui.screen.setting.SettingsActivity;
import co.sylavik.app.ui.screen.share.GenericShareActivity;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.shared.Ln;
import jq.ProfileItem;
import profile.adapter.ProfileAdapter;
import profile.adapter.ProfileClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile and settings screen (the main screen's profile item): its header offers the Sphere to a
 * user who is not premium, and ProfileAdapter lists the account row, invite friends, Settings and help.
 * A row's tap opens edit profile, the share screen, SettingsActivity or the support page.
 */
public class ProfileAndSettingsActivity extends BaseActivity implements ActivityComponentProvider, ProfileClickHandler {
    public ActivityComponent activityComponent;
    public co.sylavik.app.billing.AndroidPurchaseManager purchaseManager;
    public com.squareup.picasso.Picasso picasso;
    public UserStorage userStorage;
    public SupportNavigator helpNavigator;
    public JoinSphereBinding binding;
    public ProfileAdapter adapter;

    @Override
    public String getScreenName() {
        return "ProfileAndSettingsActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (JoinSphereBinding) DataBindingUtil.setContentView(this, R.layout.activity_profile_and_settings);
        setSupportActionBar(binding.toolbar.toolbar);
        boolean premium = userStorage.isPremium();
        // Sphere members are not offered it (as the presenter's join action posts ShowJoinSphere only to others).
        binding.joinSphereButton.setVisibility(premium ? View.GONE : View.VISIBLE);
        binding.joinSphereButton.setOnClickListener(v -> onUpgradeClick());
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProfileAdapter(picasso, this);
        String name = userStorage.getDisplayName();
        List<ProfileItem> items = new ArrayList<>();
        items.add(new ProfileItem.ProfileSection(name != null && !name.trim().isEmpty() ? name : getString(R.string.pref_account_sign_in),
                getString(premium ? R.string.privileged_member : R.string.standard_fabulous_free_plan), false, null, name));
        items.add(new ProfileItem.InviteFriends(getString(R.string.invite_a_friend)));
        items.add(new ProfileItem.Settings(getString(R.string.profile_settings), false));
        items.add(new ProfileItem.Help(getString(R.string.profile_help)));
        adapter.items = items;
        list.setAdapter(adapter);
        binding.container.addView(list, new android.widget.FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void onSettingsClick() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onProfileClick() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    @Override
    public void onHelpClick() {
        helpNavigator.showFrontSupport(this);
    }

    @Override
    public void onInviteFriendsClick() {
        startActivity(new Intent(this, GenericShareActivity.class));
    }

    /** The Sphere offer, from this screen (the module ShowJoinSphere names). */
    @Override
    public void onUpgradeClick() {
        startActivity(new Intent(this, SphereBenefitsActivity.class).putExtra("module", "profile_and_settings"));
    }

    @Override
    public void onLiveCoachClick() {
        Ln.i(getScreenName(), "The live coach row is not listed here");
    }

    @Override
    public void onJourneysClick() {
        Ln.i(getScreenName(), "The journeys row is not listed here");
    }

    @Override
    public void onJourneyCardClick() {
        Ln.i(getScreenName(), "The journey card is not listed here");
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectProfileAndSettingsActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
