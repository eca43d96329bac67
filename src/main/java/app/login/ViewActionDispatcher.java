/*
 * Multi-role dispatcher that pairs an integer kind with a target object and performs one of many
 * small actions for different presenters and listeners. In accept2, the view-action role, kind
 * decides both the target's type and the view's type; the code reads state from the target and
 * calls one view method. accept is the callback role for kinds 16, 17 and 21, with map-entry
 * insertion for the rest, and invoke passes data from the target to a listener. c and d ignore
 * kind and always cast the target to one fixed type. A kind must reach only the method whose
 * switch lists it, because each default accepts all other kinds and casts without a check.
 */
package app.login;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.ruleengine.namespaces.DefaultNamespaceImpl;

import com.google.android.exoplayer2.k_2;

import java.util.Map;
import java.util.Optional;

import p90.x_2;

import app.accountemail.EmailPresenter;
import app.accountemail.EmailView;
import app.analytics.AnalyticsEvent;
import app.tabs3.MainTabsPresenter;
import app.tabs3.MainTabsView;
import tabs.NavigationTabsPresenter;
import app.dailycheck2.SkillStateChecker;
import app.deeplink.DeeplinkChecks;
import feed2.SkillLevelItem;
import feed2.TimedOfferBase;
import tutorialsteps.BaseTutorialStep;
import app.habitdetail.HabitDetailView;
import survey.SurveyPresenter;
import survey.SurveyView;
import app.liveitems.LiveItemPresenter;
import topbar.TopBarView;
import listitems.DravoVioListItem;
import app.dravovio.list.DravoVioListView;
import app.editorial3.EditorialCardItem;
import dalritor.DalriTorView;
import payweb.PayWebPresenter;
import payweb.PayWebView;
import app.profile2.ProfilePresenter;
import app.profile2.ProfileView;
import app.callbacks4.LorviTroPresenterImpl;
import app.callbacks4.LorviTroView;
import app.settings2.SettingsPresenter;
import app.settings2.SettingsItemsView;
import app.settings2.HabitSyncPresenter;
import app.skills.SkillsPresenter;
import app.skills.SkillsView;
import app.storage.ExperimentStorage;
import app.storage.UserStorage;
import app.ui.items.SubscriptionInfo;
import app.skill3.SkillLevelStore;
import app.sync.SyncViewActions;
import app.tips.TipViewActions;
import app.today2.TodayView;
import app.todaycards.DeeplinkCardPresenter;
import app.uiactions.UiTasks;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.functional.Callback;
import tuple.Pair;

import ritual.progress.RitualProgressState;

public final class ViewActionDispatcher implements BasePresenter.ViewAction, Callback, a40.a_2.a_3, w50.l_2.a_2, o90.b_2 {
    /**
     * The same number means different things in each method. For example, 16 is handled by accept,
     * whereas accept2 would send 16 to its ProfilePresenter default.
     */
    public final int kind;
    public final Object target;

    /**
     * Callers pass the target first and the kind second, as in LoginPresenter's new
     * ViewActionDispatcher(this, 0).
     */
    public ViewActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Sent by LoginPresenter.onProfileSetupShown; the name error carries the user mail as
            // currently stored.
            case 0:
                {
                    LoginPresenter presenter = (LoginPresenter) target;
                    ((LoginView) view).showNameError(presenter.userStorage.getUserMail());
                    return;
                }
            case 1:
                {
                    SkillsPresenter presenter = (SkillsPresenter) target;
                    SkillsView skillsView = (SkillsView) view;
                    SkillStateChecker checker = presenter.skillStateChecker;
                    // Only when the checker asks for a reset are the three SkillManager entries
                    // removed, all before the view is told. Otherwise neither storage nor view
                    // changes.
                    if (checker.needsReset()) {
                        ExperimentStorage storage = checker.skillStoreProvider.get().skillStore.storage;
                        storage.remove("SkillManager", "currentSkillLevel");
                        storage.remove("SkillManager", "currentSkill");
                        storage.remove("SkillManager", "currentDravoVio");
                        skillsView.onSkillProgressCleared();
                    }
                    return;
                }
            case 2:
                {
                    // The ritual bubble's offer (DalriTorResultHandler).
                    TimedOfferBase offer = (TimedOfferBase) target;
                    ((DalriTorView) view).showOffer(offer);
                    return;
                }
            case 3:
                {
                    MainTabsPresenter presenter = (MainTabsPresenter) target;
                    MainTabsView mainView = (MainTabsView) view;
                    // The tab shows only when the "challenges" feature is enabled and the
                    // presenter also marked challenges available. Either condition alone hides it.
                    // (MainTabsPresenter keeps its isChallengeEnabled result in isMMFEnabled:
                    // TabsTask 2.)
                    if (presenter.feature.isEnabled("challenges") && presenter.isMMFEnabled) {
                        mainView.showChallengesTab();
                    } else {
                        mainView.setChallengesVisible(false);
                    }
                    return;
                }
            case 4:
                {
                    // The Today view offers to undo the deletion of this ritual.
                    Ritual ritual = (Ritual) target;
                    ((TodayView) view).showRitualDeleteUndo(ritual.getName());
                    return;
                }
            case 5:
                {
                    // The view receives the resolved deeplink, while DeeplinkChecks.check is given
                    // the card's own deeplink field.
                    DeeplinkCardPresenter presenter = (DeeplinkCardPresenter) target;
                    TodayView todayView = (TodayView) view;
                    String deeplink = presenter.resolveDeeplink();
                    DeeplinkChecks.check(presenter.card.deeplink);
                    todayView.showDeepLink(deeplink);
                    return;
                }
            case 6:
                {
                    LiveItemPresenter presenter = (LiveItemPresenter) target;
                    ((TodayView) view).showLive(presenter.content);
                    return;
                }
            case 7:
                {
                    SkillLevelItem item = (SkillLevelItem) target;
                    ((TodayView) view).openSkillLevel(item.skillLevel);
                    return;
                }
            case 8:
                {
                    // As kind 2: the ritual bubble shows the offer.
                    TimedOfferBase offer = (TimedOfferBase) target;
                    ((DalriTorView) view).showOffer(offer);
                    return;
                }
            case 9:
                {
                    // An editorial card with a deeplink (TodayPresenter.handleCardAction through
                    // ActionRunnable 0): the Today view opens it.
                    EditorialCardItem card = (EditorialCardItem) target;
                    ((TodayView) view).showDeepLink(card.deeplink);
                    return;
                }
            case 10:
                {
                    // The pending call to action (a SubscriptionTutorialStep, DispatchCallable 28).
                    BaseTutorialStep step = (BaseTutorialStep) target;
                    ((TodayView) view).showCardFilter(step, true);
                    return;
                }
            case 11:
                // The golden triangle's slots were loaded (TopBarClickListener): the top bar shows them.
                ((TopBarView) view).showGoldenTriangleStats();
                return;
            case 12:
                {
                    LorviTroPresenterImpl presenter = (LorviTroPresenterImpl) target;
                    LorviTroView playView = (LorviTroView) view;
                    // Progress is built from the current index and the list size. For example,
                    // index 2 in a list of 5 habits gives RitualProgressState(2, 5, habit,
                    // ritual), which the presenter's formatter turns into the text shown with the
                    // flag false.
                    Habit habit = presenter.habitList.get(presenter.currentHabitIndex).getHabit();
                    Ritual ritual = presenter.currentRitual;
                    int position = presenter.currentHabitIndex;
                    int size = presenter.habitList.size();
                    RitualProgressState state = new RitualProgressState(position, size, habit, ritual);
                    playView.showProgress(presenter.progressFormatter.format(state), false);
                    return;
                }
            case 13:
                {
                    UserHabit userHabit = (UserHabit) target;
                    ((HabitDetailView) view).showUserHabit(userHabit);
                    return;
                }
            case 14:
                {
                    // Like kind 0 for login, the email screen is filled from the stored user mail.
                    EmailPresenter presenter = (EmailPresenter) target;
                    ((EmailView) view).setEmail(presenter.userStorage.getUserMail());
                    return;
                }
            case 15:
                {
                    // SettingsPresenter.openScreen: the advanced settings open on the stored
                    // day-end value (the view's highlightItem sets that preference).
                    SettingsPresenter presenter = (SettingsPresenter) target;
                    ((SettingsItemsView) view).highlightItem(presenter.settingStore.getValue());
                    return;
                }
            case 18:
                {
                    // The skill track item the list's sync returned (CommunityActionTask 13) is
                    // opened: its track screen (showItemRemoved); showDravoVio is the retry dialog.
                    DravoVioListItem item = (DravoVioListItem) target;
                    ((DravoVioListView) view).showItemRemoved(item);
                    return;
                }
            case 19:
                {
                    PayWebPresenter presenter = (PayWebPresenter) target;
                    PayWebView payWebView = (PayWebView) view;
                    // purchaseTracked alone decides the outcome: true reports success and false
                    // shows the error.
                    if (presenter.purchaseTracked) {
                        payWebView.onPurchaseSuccess();
                    } else {
                        payWebView.showError();
                    }
                    return;
                }
            case 20:
                {
                    // The survey has ended (MultiTask 28): SurveyView.showMessage launches the
                    // survey's final deeplink, if any, and closes the screen.
                    SurveyPresenter presenter = (SurveyPresenter) target;
                    ((SurveyView) view).showMessage(presenter.survey.getFinalDeeplink());
                    return;
                }
            default:
                {
                    // Any kind not listed above reaches this branch, casts target to
                    // ProfilePresenter and casts the view to ProfileView.
                    // The profile as the presenter's session and picture store hold it (the
                    // values DispatchCallable's profile load reads): picture, name (the full
                    // name when no display name is set), bio, private (the view's switch is the
                    // layout's privateProfileSwitch, which saveProfile reads back as isPrivate),
                    // whether there is a picture.
                    ProfilePresenter presenter = (ProfilePresenter) target;
                    UserStorage session = presenter.session;
                    String displayName = session.getDisplayName();
                    ((ProfileView) view).showProfile(presenter.userStore.getPicturePath(),
                            displayName == null ? session.getFullName() : displayName,
                            session.store.getString("bio", ""), session.store.getBoolean("isPrivate", false),
                            presenter.userStore.hasPicture());
                    return;
                }
        }
    }

    /**
     * Ignores kind. Holding the owner's lock makes the type check on owner.b and both calls happen
     * as one step for any thread that synchronizes on the same owner.
     */
    @Override
    public final void c(x_2 value) {
        l90.a_2 owner = (l90.a_2) target;
        synchronized (owner) {
            if (owner.b instanceof o90.c_2) {
                owner.c.add(value);
            }
            owner.b.c(value);
            return;
        }
    }

    /**
     * Ignores kind; it makes one call through the target and always returns null.
     */
    @Override
    public final Object d() {
        ((y30.g_2) target).i.a();
        return null;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 16:
                {
                    // Only a present Optional, a premium user and can_manage_subscription (true
                    // when unset) lead to tracking and launching the subscription's deeplink.
                    // Every other case falls through to UiTasks 10. The UserStorage here is read
                    // from the field named analytics and the tracker from settings; for example, a
                    // premium web subscriber is tracked with Type "Web Subscriber" and their user
                    // id.
                    HabitSyncPresenter presenter = (HabitSyncPresenter) target;
                    Optional optional = (Optional) o;
                    if (optional.isPresent()) {
                        UserStorage userStorage = presenter.analytics;
                        if (userStorage.isPremium() && userStorage.store.getBoolean("can_manage_subscription", true)) {
                            String type = userStorage.isWebSubscriber() ? "Web Subscriber" : "Store Subscriber";
                            AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Type", type, "Id", userStorage.getUserId());
                            presenter.settings.trackEventWithProperties("Manage Subscription Clicked", params);
                            String deeplink = ((SubscriptionInfo) optional.get()).deepLink;
                            presenter.dataSource.launchDeeplink(deeplink);
                            return;
                        }
                    }
                    presenter.runOnView(new UiTasks(10));
                    return;
                }
            case 17:
                {
                    BasePresenter presenter = (SkillLevelStore) target;
                    // Unboxing a null Boolean throws NullPointerException. Only true triggers
                    // SyncViewActions 1, and false leaves the view untouched.
                    Boolean enabled = (Boolean) o;
                    if (enabled) {
                        presenter.runOnView(new SyncViewActions(1));
                    }
                    return;
                }
            case 21:
                {
                    NavigationTabsPresenter presenter = (NavigationTabsPresenter) target;
                    Pair result = (Pair) o;
                    // Whether the tip shows depends only on shouldShowDiscussionTutorial. The tip
                    // text is the "discussion_tab_tip" string from the presenter's scheduler and
                    // is shown through TipViewActions 14.
                    if (presenter.shouldShowDiscussionTutorial()) {
                        String tip = presenter.scheduler.getString("discussion_tab_tip");
                        presenter.runOnView(new TipViewActions(tip, 14));
                    }
                    return;
                }
            // Any other kind treats the target as a Map and the value as a Pair, and adds the
            // entry through DefaultNamespaceImpl.addEntry.
            default:
                DefaultNamespaceImpl.addEntry((Map) target, (Pair) o);
                return;
        }
    }

    @Override
    public final void invoke(Object o) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 26 passes a value read from the target to the listener. Kind 27 and the default
        // pass the target itself, each to a different listener method.
        switch (kind) {
            case 26:
                {
                    k_2 player = (k_2) target;
                    ((com.google.android.exoplayer2.x_2.c_2) o).M0(player.N);
                    return;
                }
            case 27:
                {
                    v40.a_2 metadata = (v40.a_2) target;
                    ((com.google.android.exoplayer2.x_2.c_2) o).z(metadata);
                    return;
                }
            default:
                {
                    j50.c_2 cues = (j50.c_2) target;
                    ((com.google.android.exoplayer2.x_2.c_2) o).o(cues);
                    return;
                }
        }
    }
}
