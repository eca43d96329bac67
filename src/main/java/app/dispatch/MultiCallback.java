/*
 * Each instance pairs one payload with an int kind, and every interface method casts payload, and
 * often its argument, to the types its kind expects, so a kind given the wrong payload fails with
 * ClassCastException only when the method runs. The methods are separate entry points called by
 * whatever task, presenter, media or activity-result API the instance was registered with; only
 * accept forwards to another method, handleResult, and only for kinds 0 and 3. The same kind
 * number means unrelated things in different methods.
 */
package app.dispatch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.compose.ui.platform.b2_2;

import app.auth.UserAuthManager;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.profile2.ProfilePresenter;
import app.profile2.ProfileTaskAdapter;
import app.program.ProgramPresenterImpl;
import app.program.ProgramView;
import app.skill3.DashboardPresenter;
import app.skill3.DashboardView;
import app.sync4.ProfileSyncPresenter;
import app.sync4.RemoteActionView;
import app.settings2.HabitSyncPresenter;
import app.settings2.SettingsScreenView;
import app.task.TaskCompletionSource2;
import app.ui.items.SubscriptionInfo;
import app.ui.items.SettingsGroups;
import authcore.SignInResult;
import eventbridge.BundleForwarder;
import eventlog.BundleReceiver;
import app.ui.events.EventSource;
import habit.HabitFilter;
import kotlin.jvm.functions.Function1;
import app.viewcommands.ViewCommand;
import app.function.Mapper;
import app.listeners.ListenerRegistry;
import playback.PlayerEventData;
import predicates.EntryFilter;
import pushmessaging.MessagingIntents;
import pushmessaging.TopicSubscriber;
import settings.sync.DefaultSettingsSyncPresenter;
import settings.sync.SettingsSyncView;
import storage.FileHandle;
import app.tabsconfig.TabIconProvider;
import json.gson.GsonSerializer;
import tabs.TabsView;
import tabs2.DiscussionTabRepository;
import remoteconfig.RemoteConfig;

import co.sylavik.app.ui.screen.circles.feed.CircleFeedFragment;
import co.sylavik.app.ui.screen.garvidex.GarviDexActivity;
import co.sylavik.app.ui.screen.feedback.FreshBotActivity;
import co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment;
import co.sylavik.app.ui.screen.profile.edit.EditProfileFragment;
import co.sylavik.app.ui.screen.webview.PayWebFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SecondaryTabConfigJson;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.mvp.tabs.domain.model.TabTooltipModel;
import tabs2.TabsDependencies;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.manager.CampaignManager;

import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ScheduledFuture;
import java.util.stream.Collectors;

/**
 * Shared implementation of several callback interfaces; the behaviour is chosen by {@code kind}.
 */
public final class MultiCallback implements OnCompleteListener, Callback, BasePresenter.ViewAction, ThrowingFunction, Mapper, com.applovin.exoplayer2.l.p_2.a_2, s_2.a_2, ListenerRegistry.Event, BundleReceiver, Continuation, OnSuccessListener, SuccessContinuation, EventSource.Listener, androidx.activity.result.b_2 {
    /**
     * For example, kind 0 settles a sign-in completion source in onComplete but sets a scroll
     * target on a CircleFeedFragment in a, and several methods, such as apply and onSuccess,
     * ignore kind.
     */
    public final int kind;
    /**
     * Never null-checked; its runtime type must match the cast in the method and kind that use it.
     */
    public final Object payload;

    public MultiCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void accept(Object value) {
        // Kind 0 is the edit-profile save's success (ProfilePresenter.saveProfile subscribes it):
        // handleResult's kind 0; kind 3 the sphere tab's Subscription row (HabitSyncPresenter.onStart).
        // Any other kind treats payload as an Exception.
        if (this.kind == 0 || this.kind == 3) {
            handleResult(value);
            return;
        }
        // A payload that is not an Exception throws ClassCastException before value is used.
        Exception exception = (Exception) this.payload;
        ((com.google.android.exoplayer2.drm.c_2.a_2) value).e(exception);
    }

    @Override
    public Object apply(Object value) {
        Interaction interaction = (Interaction) this.payload;
        Throwable error = (Throwable) value;
        Object[] args = new Object[]{interaction.getId(), error.getMessage()};

        // %1s and %2s are plain %s with minimum widths 1 and 2, taking the arguments in order; id
        // 42 with message boom gives interaction=[42] error=[boom], while a one-letter message x
        // shows as [ x].
        String message = String.format("Failed to run interaction=[%1s] error=[%2s]", args);
        throw new CampaignManager.CampaignException(message, error);
    }

    @Override
    public void accept2(ScreenNamed view) {
        // Kinds 3, 5 and any other unlisted kind fall to the default, which expects a
        // DefaultSettingsSyncPresenter payload and a SettingsSyncView.
        switch (this.kind) {
            case 1:
                // The program is read from the presenter when the action runs, not when it was
                // built, so the view gets the latest value; case 4 reads its cached fields the
                // same way.
                ProgramPresenterImpl programPresenter = (ProgramPresenterImpl) this.payload;
                ((ProgramView) view).showProgram(programPresenter.program);
                break;
            case 2:
                ((SettingsScreenView) view).showUpgrade((SettingsGroups) this.payload);
                break;
            case 4:
                ProfileSyncPresenter syncPresenter = (ProfileSyncPresenter) this.payload;
                ((RemoteActionView) view).showPendingTabs(syncPresenter.cachedUser, syncPresenter.cachedTabs, syncPresenter.tabCount);
                break;
            case 6:
                Optional optional = (Optional) this.payload;
                DashboardView dashboardView = (DashboardView) view;
                // Only presence matters; the Optional's value itself never reaches the view.
                if (optional.isPresent()) {
                    dashboardView.showContent();
                } else {
                    dashboardView.showEmpty();
                }
                break;
            case 7:
                ((TabsView) view).showSelectedTab((Tab) this.payload);
                break;
            case 8:
                TabTooltipModel tooltip = (TabTooltipModel) this.payload;
                // The tabs show a tooltip over a tab through showTabBadge.
                ((TabsView) view).showTabBadge(tooltip.tab(), tooltip.title(), tooltip.isDismissable());
                break;
            default:
                DefaultSettingsSyncPresenter settingsSyncPresenter = (DefaultSettingsSyncPresenter) this.payload;
                ((SettingsSyncView) view).showSettings(settingsSyncPresenter.settings, settingsSyncPresenter.items);
                break;
        }
    }

    @Override
    public s_2 createProgressiveMediaExtractor() {
        return u_2.a_2.b((com.applovin.exoplayer2.e.l_2) this.payload);
    }

    @Override
    public void receive(Bundle bundle) {
        ((BundleForwarder) this.payload).delegate.receive(bundle);
    }

    @Override
    public void handleResult(Object value) {
        // accept calls this only for kinds 0 and 3; any other kind lands in the default, which
        // expects a DashboardPresenter payload.
        switch (this.kind) {
            case 0:
                // value is ignored, and ViewCommand(5) is passed to withView before
                // ProfileTaskAdapter(1).
                BasePresenter profilePresenter = (ProfilePresenter) this.payload;
                profilePresenter.withView(new ViewCommand(5));
                profilePresenter.withView(new ProfileTaskAdapter(1));
                break;
            case 3:
                HabitSyncPresenter habitSyncPresenter = (HabitSyncPresenter) this.payload;
                Optional result = (Optional) value;
                // The manage-subscription deeplink is launched only when a result is present and
                // the user is premium. Either missing condition shows view command 9 instead.
                if (result.isPresent() && habitSyncPresenter.analytics.isPremium()) {
                    String deeplink = ((SubscriptionInfo) result.get()).deepLink;
                    habitSyncPresenter.dataSource.launchDeeplink(deeplink);
                } else {
                    habitSyncPresenter.withView(new ViewCommand(9));
                }
                break;
            default:
                BasePresenter dp = (DashboardPresenter) this.payload;
                // A false value does nothing, and a null Boolean throws NullPointerException when
                // unboxed.
                Boolean challengeAvailable = (Boolean) value;
                if (challengeAvailable) {
                    dp.withView(new ProfileTaskAdapter(10));
                }
                break;
        }
    }

    @Override
    public Object apply3(Object model) {
        switch (this.kind) {
            case 0:
                // The edit-profile screen's profile is read (ProfilePresenter.loadProfile): the view
                // shows it (login.ViewActionDispatcher's profile case).
                ProfilePresenter loadedPresenter = (ProfilePresenter) this.payload;
                loadedPresenter.withView(new app.login.ViewActionDispatcher(loadedPresenter, 21));
                // This branch always returns null, unlike kind 9's map and the default's
                // GarviDexModel.INSTANCE.
                return null;
            case 9:
                TabsDependencies deps = (TabsDependencies) this.payload;
                Optional<Dravovio> user = (Optional) model;

                // The top bar config is read from the dependencies' remote config (TabIconProvider:
                // a remote config and the parser for its JSON).
                TabIconProvider configProvider = new TabIconProvider(deps.tabsSpec, new GsonSerializer());
                // Stays empty when the remote string fails b2_2.t0 or when reading or parsing
                // throws, which is only logged; a null parse result also leaves it empty through
                // ofNullable.
                Optional<SecondaryTabConfigJson> config = Optional.empty();
                try {
                    String json = configProvider.config.getString("config_secondary_tabs");
                    if (b2_2.t0(json)) {
                        config = Optional.ofNullable(configProvider.jsonParser.fromJson(json, SecondaryTabConfigJson.class));
                    }
                } catch (Exception e) {
                    Ln.e("TopBarSecondaryTabConfigProvider", e, "Fetching top bar config failed.");
                }

                // Without a parsed config, a new SecondaryTabConfigJson supplies the map, and a
                // null or empty map yields the immutable Collections.emptyMap().
                Map<String, String> map = config.orElse(new SecondaryTabConfigJson()).getSecondaryTabs();
                if (map != null && !map.isEmpty()) {
                    // An absent user becomes null and is passed to toTab as is.
                    Dravovio dravovio = user.orElse(null);
                    Map<Tab, Tab> tabs = new HashMap<>();

                    // A pair is kept only when both key and value map to a non-null Tab for this
                    // dravovio. If two keys map to equal tabs, the entry iterated last wins.
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // The key and the value each go through HomeSection.fromName and the same
                        // toTab call with this dravovio.
                        RemoteConfig.HomeSection section = RemoteConfig.HomeSection.fromName(entry.getKey());
                        TabsMapper tabsMapper = deps.progress;
                        Tab tab = tabsMapper.toTab(section, dravovio);
                        Tab secondaryTab = tabsMapper.toTab(RemoteConfig.HomeSection.fromName(entry.getValue()), dravovio);
                        if (tab != null && secondaryTab != null) {
                            tabs.put(tab, secondaryTab);
                        }
                    }

                    // A mutable HashMap from primary to secondary tab, unlike the immutable empty
                    // map of the other branch; it comes back empty when every entry has a null tab
                    // on either side.
                    return tabs;
                } else {
                    return Collections.emptyMap();
                }

            default:
                // Every kind other than 0 and 9 lands here and expects a DiscussionTabRepository
                // payload and a DiscussionTabEntry model.
                DiscussionTabRepository repository = (DiscussionTabRepository) this.payload;
                DiscussionTabRepository.DiscussionTabEntry entry = (DiscussionTabRepository.DiscussionTabEntry) model;

                // Without a discussion nothing is recorded, but GarviDexModel.INSTANCE is
                // still returned.
                if (entry.discussion != null) {
                    Collection entries = entry.items;
                    Boolean shouldTriggerReminder;
                    // A null item collection never triggers the event, whatever the threshold.
                    if (entries == null) {
                        shouldTriggerReminder = false;
                    } else {
                        // The threshold comes from config_discussion_badge_threshold, with 7
                        // passed as the default.
                        int minimumMessagesCount = repository.tabsSpec.getInteger("config_discussion_badge_threshold", Integer.valueOf(7));

                        // Only entries accepted by an EntryFilter built from lastViewed and 24
                        // count toward either condition below.
                        List displayedEntries = (List) entries.stream().filter(new EntryFilter(entry.lastViewed, 24)).collect(Collectors.toList());

                        // The count is cast to int and compared with zero, so this asks only
                        // whether any displayed entry passes HabitFilter(9).
                        boolean expired = (int) displayedEntries.stream().filter(new HabitFilter(9)).count() > 0;

                        boolean minimumCountReached = displayedEntries.size() >= minimumMessagesCount;

                        // With threshold 7, seven displayed entries trigger the event even if none
                        // passes HabitFilter(9), while three entries trigger it only if at least
                        // one passes.
                        shouldTriggerReminder = minimumCountReached || expired;
                    }

                    if (shouldTriggerReminder) {
                        // Nothing here prevents the event from being tracked again on every later
                        // call that meets the conditions.
                        repository.discussionCache.trackSimpleEvent("Discussion Badge Triggered", false);
                    }
                }

                return GarviDexModel.INSTANCE;
        }
    }

    @Override
    public void invoke(Object value) {
        switch (this.kind) {
            case 13:
                com.applovin.exoplayer2.a.a_2.p((com.applovin.exoplayer2.a.b_2.a_2) this.payload, (com.applovin.exoplayer2.a.b_2) value);
                return;
            // Every kind except 13 expects a PlayerEventData payload and an x_2.c_2 listener
            // argument.
            default:
                PlayerEventData eventData = (PlayerEventData) this.payload;
                x_2.c_2 listener = (x_2.c_2) value;
                listener.g7(eventData);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // AccountLinker's direct sign-in path creates this kind. On success the source
                // gets the user from the SignInResult rather than the result itself, and on
                // failure it gets the task's exception.
                TaskCompletionSource2 source = (TaskCompletionSource2) this.payload;
                if (task.isSuccessful()) {
                    source.setResult(((SignInResult) task.getResult()).getUser());
                } else {
                    source.setError(task.getException());
                }
                break;
            case 1:
                // The Intent is handled whatever the task's outcome.
                MessagingIntents.handle((Intent) this.payload);
                break;
            // Any other kind cancels a ScheduledFuture payload without interrupting it if it is
            // running, again ignoring the task's outcome.
            default:
                ((ScheduledFuture) this.payload).cancel(false);
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.payload;
        TopicSubscriber subscriber = (TopicSubscriber) value;
        FirebaseMessaging.a_2 autoInit = messaging.g;
        boolean enabled;
        // Under g's monitor and after a() is called, a non-null c decides; only a null c falls
        // back to messaging.a.j(). The subscriber syncs only when the chosen value is true.
        synchronized (autoInit) {
            autoInit.a();
            Boolean explicitSetting = autoInit.c;
            enabled = explicitSetting != null ? explicitSetting.booleanValue() : messaging.a.j();
        }
        if (enabled) {
            subscriber.syncIfNeeded();
        }
    }

    @Override
    public Object then(Task task) {
        // True whenever the task succeeded, even if the delete fails, and false when it failed.
        // The handle is closed before its file is deleted.
        boolean succeeded;
        if (task.isSuccessful()) {
            FileHandle file = (FileHandle) task.getResult();
            file.close();
            File current = file.getFile();
            if (current.delete()) {
                current.getPath();
            } else {
                current.getPath();
            }
            succeeded = true;
        } else {
            task.getException();
            succeeded = false;
        }

        return succeeded;
    }

    @Override
    public Task then(Object value) {
        // Ignores value and kind and returns an already completed task holding the payload.
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.payload;
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public void a(Object value) {
        switch (this.kind) {
            case 0:
                // The login result: the post id to scroll to; only a non-null id re-arms the scroll.
                CircleFeedFragment circleFeedFragment = (CircleFeedFragment) this.payload;
                circleFeedFragment.setPostIdToScroll((String) value);
                if (value != null) {
                    circleFeedFragment.setAlreadyScrolled(false);
                }
                break;
            case 1:
                GarviDexActivity coachingActivity = (GarviDexActivity) this.payload;
                // The series is reloaded using the presenter's current series id at call time
                // (reload fetches it again with its flags).
                coachingActivity.presenter.reload();
                break;
            case 2:
                FreshBotActivity freshBotActivity = (FreshBotActivity) this.payload;
                Uri[] uris = (Uri[]) value;
                ValueCallback callback = freshBotActivity.fileChooserCallback;
                // Only a set fileChooserCallback receives the array, which is passed on even when
                // null.
                if (callback != null) {
                    callback.onReceiveValue(uris);
                }
                break;
            case 3:
                InterstitialLifeSumFragment lifeSumFragment = (InterstitialLifeSumFragment) this.payload;
                UserAuthManager userAuthManager = lifeSumFragment.userAuthManager;
                // The result value is ignored; the fragment opens LifeSum only for a logged-in
                // user.
                if (userAuthManager.isLoggedIn()) {
                    lifeSumFragment.openLifeSum();
                }
                break;
            case 4:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.payload;
                androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) value;
                if (activityResult.c == -1) {
                    // Stays null when the result has no data Intent or no Uri, and the crop
                    // launcher is then launched with null.
                    Intent cropIntent = null;

                    Intent data = activityResult.d;
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // UCrop writes a square crop, at most 500 by 500, to a new temp Uri
                            // from the fragment.
                            UCrop crop = UCrop.of(uri, editProfileFragment.createTempImageUri()).withAspectRatio(1.0F, 1.0F).withMaxResultSize(500, 500);
                            UCrop.Options options = editProfileFragment.cropOptions;
                            cropIntent = crop.withOptions(options).getIntent(editProfileFragment.requireContext());
                        }
                    }

                    editProfileFragment.getCropLauncher().launch(cropIntent);
                }
                break;
            case 5:
                PayWebFragment payWebFragment = (PayWebFragment) this.payload;
                payWebFragment.onPurchaseSuccess();
                break;
            default:
                // Every other kind hands value unchanged to a Function1 payload.
                Function1 function = (Function1) this.payload;
                function.invoke(value);
                break;
        }
    }
}
