/*
 * Builds the profile and settings screen around a presenter. onCreate binds the layout, places a
 * RecyclerView driven by ProfileAdapter in the binding's container, and subscribes to the
 * presenter so each state goes to showSections and each side effect to onSideEffect, then asks for
 * a refresh. showSections turns the state's sections into adapter rows and sets the join button.
 * Row taps either start a screen directly or dispatch an action to the presenter, and onSideEffect
 * turns the resulting side effects into screen starts. onDestroy clears the presenter, and the
 * activity component is created and injected lazily, at most once.
 */
package co.sylavik.app.ui.screen.profile.andsettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.JoinSphereBinding;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.circles.create.TorsaBexCallbacks;
import app.editorial.ValueExtractor;
import app.sections.items.AccountItem;
import app.sections.items.HelpCenterItem;
import app.sections.items.InviteFriendItem;
import app.sections.items.JoinSphereItem;
import app.sections.items.NotificationsItem;
import app.sections.model.DeepLinkConfig;
import app.sections.model.ProfilePresenter;
import app.sections.model.ProfileSideEffect;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.bug.SendFeedbackActivity;
import co.sylavik.app.ui.screen.feedback.SupportNavigator;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.profile.edit.EditProfileActivity;
import co.sylavik.app.ui.screen.setting.SettingsActivity;
import co.sylavik.app.ui.screen.share.GenericShareActivity;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.app.ui.screen.webview.WebviewActivity;
import co.sylavik.shared.Ln;
import jq.ProfileItem;
import kotlin.Unit;
import mvi.MviObserveKt;
import profilestate.ProfileSectionItem;
import profilestate.ProfileState;
import profile.adapter.ProfileAdapter;
import profile.adapter.ProfileClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile and settings screen (the main screen's profile item). Its rows are ProfilePresenter's
 * sections (the remote config's config_profile) as ProfileAdapter lists them: the account row, the
 * Settings row (the notifications entry), invite friends and help; its header offers the
 * Sphere when the sections hold the join-Sphere entry. A row's tap opens edit profile or
 * SettingsActivity, or asks the presenter, whose side effects open the FAQ, the share screen, the
 * Sphere offer, login, feedback or its questionnaire.
 */
public class ProfileAndSettingsActivity extends BaseActivity implements ActivityComponentProvider, ProfileClickHandler {
    public ActivityComponent activityComponent;
    public co.sylavik.app.billing.AndroidPurchaseManager purchaseManager;
    public com.squareup.picasso.Picasso picasso;
    public SupportNavigator helpNavigator;
    public ProfilePresenter presenter;
    public JoinSphereBinding binding;
    public ProfileAdapter adapter;

    @Override
    public String getScreenName() {
        return "ProfileAndSettingsActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is cast to JoinSphereBinding; its toolbar becomes the action bar and its
        // container receives the list built below.
        binding = (JoinSphereBinding) DataBindingUtil.setContentView(this, R.layout.activity_profile_and_settings);
        setSupportActionBar(binding.toolbar.toolbar);
        // The button stays hidden until showSections finds a join-Sphere entry that asks for it,
        // and its tap takes the same onUpgradeClick path as the click handler callback.
        binding.joinSphereButton.setVisibility(View.GONE);
        binding.joinSphereButton.setOnClickListener(v -> onUpgradeClick());
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the injected Picasso and this activity as its ProfileClickHandler,
        // so row taps come back to the methods below.
        adapter = new ProfileAdapter(picasso, this);
        list.setAdapter(adapter);
        // The list is built in code and fills the binding's container in both directions.
        binding.container.addView(list, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Both lambdas return Unit.INSTANCE because they implement Kotlin function types from
        // Java.
        MviObserveKt.observe(presenter, getLifecycle(), state -> {
            showSections(state);
            return Unit.INSTANCE;
        }, effect -> {
            onSideEffect(effect);
            return Unit.INSTANCE;
        });
        // The refresh is asked for only after both the state and side-effect handlers are
        // registered.
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is cleared before the superclass tears the activity down.
        presenter.clear();
        super.onDestroy();
    }

    /**
     * The sections' entries as ProfileAdapter's rows. The current-journey card, total journey, view
     * profile, report bug, premium switch, credits and work-with-us entries have no row of their own in the adapter.
     */
    public void showSections(ProfileState state) {
        // The row list is rebuilt from scratch for each state, so rows missing from the new state
        // disappear.
        List<ProfileItem> items = new ArrayList<>();
        // This stays false unless a join entry asks for the button, so a state without one hides
        // it.
        boolean offerSphere = false;
        // Sections are flattened in order, and entries of any type not tested below fall through
        // every branch and get no row.
        for (List<ProfileSectionItem> section : state.getSections()) {
            for (ProfileSectionItem item : section) {
                if (item instanceof JoinSphereItem) {
                    // Boolean.TRUE.equals maps a null flag to false, and with several join entries
                    // the last one decides. For example, sections [[Account], [JoinSphere(null),
                    // Notifications]] give rows [ProfileSection, Settings] and a hidden button.
                    offerSphere = Boolean.TRUE.equals(((JoinSphereItem) item).shouldShowPremiumButton);
                    binding.joinSphereButton.setText(((JoinSphereItem) item).text);
                } else if (item instanceof AccountItem) {
                    AccountItem account = (AccountItem) item;
                    // A null hasUpgradeButton counts as no upgrade button.
                    items.add(new ProfileItem.ProfileSection(account.title, account.subtitle, Boolean.TRUE.equals(account.hasUpgradeButton),
                            account.pictureUrl, account.initial));
                } else if (item instanceof NotificationsItem) {
                    NotificationsItem settings = (NotificationsItem) item;
                    // This entry becomes the Settings row, and a null areNotificationsDisabled
                    // counts as false.
                    items.add(new ProfileItem.Settings(settings.title, Boolean.TRUE.equals(settings.areNotificationsDisabled)));
                } else if (item instanceof InviteFriendItem) {
                    items.add(new ProfileItem.InviteFriends(((InviteFriendItem) item).title));
                } else if (item instanceof HelpCenterItem) {
                    items.add(new ProfileItem.Help(((HelpCenterItem) item).title));
                }
            }
        }
        binding.joinSphereButton.setVisibility(offerSphere ? View.VISIBLE : View.GONE);
        // The list is swapped whole, and notifyDataSetChanged redraws every row with no per-item
        // diff.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    /** Opens what the presenter's side effect names. */
    public void onSideEffect(ProfileSideEffect effect) {
        // Effects of any type not tested here are ignored.
        if (effect instanceof ProfileSideEffect.FaqRequest) {
            String faqUrl = ((ProfileSideEffect.FaqRequest) effect).faqUrl();
            // With no FAQ address, the support navigator's front page opens instead of a web view.
            if (faqUrl == null) {
                helpNavigator.showFrontSupport(this);
            } else {
                startActivity(WebviewActivity.IntentFactory.INSTANCE.createIntent(this, faqUrl));
            }
        } else if (effect instanceof ProfileSideEffect.GenericShareRequest) {
            startActivity(new Intent(this, GenericShareActivity.class));
        } else if (effect instanceof ProfileSideEffect.JoinSphereRequest) {
            startActivity(new Intent(this, SphereBenefitsActivity.class).putExtra("module", ((ProfileSideEffect.JoinSphereRequest) effect).moduleName()));
        } else if (effect instanceof ProfileSideEffect.LoginRequest) {
            startActivity(LoginActivity.createIntent(this));
        } else if (effect instanceof ProfileSideEffect.FeedbackRequest) {
            startActivity(new Intent(this, SendFeedbackActivity.class));
        } else if (effect instanceof ProfileSideEffect.QuestionnaireRequest) {
            startActivity(WebviewActivity.IntentFactory.INSTANCE.createIntent(this, ((ProfileSideEffect.QuestionnaireRequest) effect).questionnaireUrl()));
        }
    }

    /**
     * Settings and profile taps start their screens directly, without going through the presenter.
     */
    @Override
    public void onSettingsClick() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onProfileClick() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    /** The FAQ (ShowFaq) at the config's address. */
    @Override
    public void onHelpClick() {
        // The config lookup can yield null, and the value is passed as it is to the
        // TorsaBexCallbacks action together with 0.
        String faqUrl = (String) presenter.dependencies.configSource.getConfig().map(new ValueExtractor(16)).orElse(null);
        presenter.dispatchAction(new TorsaBexCallbacks(faqUrl, 0));
    }

    /** The share screen (ShowGenericShare). */
    @Override
    public void onInviteFriendsClick() {
        presenter.dispatchAction(new coaching2.ActionDispatcher(17));
    }

    /** The Sphere offer, from this screen (ShowJoinSphere's module), for a user who is not premium. */
    @Override
    public void onUpgradeClick() {
        // The presenter itself is handed to the DeepLinkConfig action it receives.
        presenter.dispatchAction(new DeepLinkConfig(presenter));
    }

    @Override
    public void onLiveCoachClick() {
        // showSections never builds a live coach, journeys or journey card row, so these three
        // handlers only log.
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
        // Creating the component on demand here means a caller that asks before
        // setupActivityComponent has run still gets an injected one.
        setupActivityComponent();
        return activityComponent;
    }
}
