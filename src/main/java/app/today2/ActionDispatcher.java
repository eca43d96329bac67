/*
 * Bundles many small callbacks into one class: the kind number given at construction picks which
 * case body runs, and first and second hold the objects that body captured, such as a presenter
 * plus a task, string or config. Each interface method either switches on kind or casts the two
 * fields directly, so a caller must pair a kind with the interface method and field types its case
 * expects, or the casts throw ClassCastException. The view actions run against an attached view
 * and mostly call back into the captured presenter. apply3 sends kinds 6, 10, 14, 17 and 19 to
 * transform; every other kind loads stored events from a SQLite database.
 */
package app.today2;

import today.TodayPresenter;
import android.database.sqlite.SQLiteDatabase;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.callbacks.PlayerEventHandler;
import app.community.TaskCallable;
import app.continuations.TaskContinuation;
import app.discussion.DiscussionCache;
import app.eventmodel.EventRecord;
import app.eventmodel.EventTarget;
import app.eventstore.CursorQuery;
import app.eventstore.SimpleStoredEvent;
import app.eventstore.StoreConfig;
import app.eventstore.StoredEvent;
import livefeed.LiveFeed;
import app.feedback.SendFeedbackPresenter;
import app.feedback.SendFeedbackView;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPage;
import mirivex.MiriVexConfig;
import app.functional.Callback;
import app.results.Outcome;
import app.functional.ThrowingFunction;
import app.guard.SyncGuard;
import app.handlers.AsyncCallback;
import app.content3.MappingFunction;
import app.onboarding2.OnboardingPresenter;
import app.onboarding2.OnboardingView;
import app.listeners.ListenerRegistry;
import app.prefetch2.EventStoreModule;
import app.prefetch2.StoreHolder;
import app.priority.Priority;
import app.results.ResultFunction;
import app.ritual.progress.ProgressPresenter;
import app.ritual.progress.ProgressView;
import app.settings2.SettingsItemMapper;
import app.settings2.SettingsScreenPresenter;
import app.settings2.ViewTextAction;
import app.ui.items.NotificationPermission;
import app.shared.IndexedViewAction;
import app.skill3.IdBundle;
import app.skill3.SkillItemView;
import app.skill3.SkillLevelPresenterImpl;
import app.skill3.SkillListPresenter;
import app.skill3.SkillListView;
import cancellation.CancellationHandle;
import listitems.DravoVioListItem;
import app.dravovio.list.DravoVioListPresenterImpl;
import app.dravovio.list.DravoVioListView;
import app.storage.UserStorage;
import survey.SurveyPresenter;
import survey.SurveyView;
import app.sync.SyncMode;
import app.task.Capture;
import app.task.Task;
import tutorialsteps.TutorialStepItemData;
import livesession.SolneZo;
import livesession.SolneZoModel;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import tabs.TabsView;
import tabs.TooltipRowsMapper;
import tabs2.DiscussionTabRepository;
import topbar.TopBarPresenter;
import topbar.TopBarView;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepSuperPowers;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.mvp.setting.data.model.SettingsConfigJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.manager.InteractionManager;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.google.android.exoplayer2.PlaybackException;
import com.google.common.collect.o2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.joda.time.DateTime;

public final /* synthetic */ class ActionDispatcher implements BasePresenter.ViewAction, ThrowingFunction, Callback, AsyncCallback, com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.EventListener, CursorQuery.RowCallback, ListenerRegistry.RegistryCallback {
    /**
     * Selects the case in accept2, transform, invoke and apply3; apply, flushItems and
     * onSettingClicked ignore it and always use the same casts.
     */
    public final /* synthetic */ int kind;
    /**
     * Usually the owning presenter, manager or module; its type depends on kind.
     */
    public final /* synthetic */ Object first;
    /**
     * The extra captured value for the case, such as a task, string, config or cancellation token.
     */
    public final /* synthetic */ Object second;

    public /* synthetic */ ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Evaluates the rule script with a blank triggered event and turns the result into a time: a
     * Long is added to the manager's clock as milliseconds (60000 gives now plus one minute), a
     * DateTime is returned as is, and any other type throws InteractionException naming that type.
     */
    @Override
    public final Object apply() {
        DateTime dt;
        InteractionManager ui = (InteractionManager) this.first;
        String rule = (String) this.second;
        Object scriptResult = ui.ruleEngine.evaluateRaw(rule, TriggeredEvent.BLANK);
        if (scriptResult instanceof Long) {
            dt = ui.clock.now().plus(((Long) scriptResult).longValue());
        } else if (scriptResult instanceof DateTime) {
            dt = (DateTime) scriptResult;
        } else {
            throw new InteractionManager.InteractionException("Delay script result is a non supported object type: " + scriptResult.getClass().getName());
        }
        return dt;
    }

    /**
     * The view argument is cast to the view type each kind expects; any kind without its own case
     * falls to default, which treats first as a Tab.
     */
    @Override
    public final void accept2(ScreenNamed viewAction) {
        int i = 0;
        int i2 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 0:
                TodayPresenter this$0 = (TodayPresenter) obj2;
                TodayView view = (TodayView) viewAction;
                // The getClass() calls on the captured presenters throw NullPointerException early
                // when the presenter is null.
                this$0.getClass();
                CardType sphereReminder = CardType.SPHERE_REMINDER;
                // The plan event is tracked with the sphere-reminder URL and the view's screen
                // name before the reminder screen opens.
                this$0.analytics.trackPlanEvent(sphereReminder, null, this$0.purchaseManager.getUrlForSphere(sphereReminder), view.getScreenName());
                view.openSphereReminder();
                return;
            case 1:
                TodayPresenter this$02 = (TodayPresenter) obj2;
                MiriVexConfig miriVex = (MiriVexConfig) obj;
                TodayView view2 = (TodayView) viewAction;
                this$02.getClass();
                view2.showMiriVex(miriVex);
                this$02.analytics.trackEventWithProperties("Floating Asset Shown", new AnalyticsEvent.EventParams("Id", miriVex.id));
                return;
            case 2:
                TodayPresenter this$03 = (TodayPresenter) obj2;
                TutorialStepItemData data = (TutorialStepItemData) obj;
                TodayView view3 = (TodayView) viewAction;
                this$03.getClass();
                view3.showPopup(data);
                // Sets the presenter's refreshPaused flag once the popup is shown; nothing in this
                // class clears it.
                this$03.refreshPaused = true;
                return;
            case 3:
                TopBarPresenter this$04 = (TopBarPresenter) obj2;
                List buttons = (List) obj;
                TopBarView view4 = (TopBarView) viewAction;
                Map<TopBarConfig.ButtonType, Boolean> toolTipsMap;
                // With the feature on, the tooltip map holds one entry, NOTIFICATION_FEED mapped
                // to cyvoNiaVisible; with it off, an empty map is passed, so no tooltips reach the
                // view.
                if (this$04.feature.isEnabled("top_bar_extra_buttons")) {
                    toolTipsMap = new EnumMap<>(TopBarConfig.ButtonType.class);
                    toolTipsMap.put(TopBarConfig.ButtonType.NOTIFICATION_FEED, Boolean.valueOf(this$04.cyvoNiaVisible));
                } else {
                    toolTipsMap = Collections.emptyMap();
                }
                view4.setButtons(buttons, toolTipsMap);
                return;
            case 4:
                TopBarPresenter this$05 = (TopBarPresenter) obj2;
                TopBarConfig.ButtonConfig button = (TopBarConfig.ButtonConfig) obj;
                TopBarView view5 = (TopBarView) viewAction;
                this$05.getClass();
                // The notification-feed button only hides stats on the view; every other button
                // type launches its own deeplink through the data source.
                if (button.getButtonType() == TopBarConfig.ButtonType.NOTIFICATION_FEED) {
                    view5.hideStats();
                    return;
                } else {
                    this$05.dataSource.launchDeeplink(button.getDeeplink());
                    return;
                }
            case 5:
                OnboardingStep onboardingStep = (OnboardingStep) obj2;
                Task dravovioTask = (Task) obj;
                OnboardingView onboardingView = (OnboardingView) viewAction;
                o2_2 defaultItems = OnboardingPresenter.ignoredStepTypes;
                OnboardingStepSuperPowers superPowersStep = (OnboardingStepSuperPowers) onboardingStep;
                ((Dravovio) dravovioTask.getResult()).getUid();
                onboardingView.showSuperPowers();
                return;
            case 7:
                ProgressPresenter this$06 = (ProgressPresenter) obj2;
                Task this$07 = (Task) obj;
                ProgressView view6 = (ProgressView) viewAction;
                this$06.getClass();
                view6.showProgress((LinkedHashMap) this$07.getResult(), this$06.today);
                return;
            case 8:
                SendFeedbackPresenter this$08 = (SendFeedbackPresenter) obj2;
                String feedbackString = (String) obj;
                SendFeedbackView view7 = (SendFeedbackView) viewAction;
                this$08.getClass();
                // Here i serves as a flag: send is enabled only when the feedback text passes both
                // checks, and disabled otherwise.
                if (b2_2.t0(feedbackString) && b2_2.p0(feedbackString)) {
                    i = 1;
                }
                if (i != 0) {
                    view7.enableSend();
                    return;
                } else {
                    view7.disableSend();
                    return;
                }
            case 11:
                SkillListPresenter this$09 = (SkillListPresenter) obj2;
                Task this$010 = (Task) obj;
                SkillListView view8 = (SkillListView) viewAction;
                this$09.getClass();
                // Binds the IdBundle the finished task produced, then refreshes the list so the
                // bound data shows.
                SkillListPresenter.bindView(view8, (IdBundle) this$010.getResult());
                view8.refresh();
                return;
            case 12:
                SkillLevelPresenterImpl levelPresenter = (SkillLevelPresenterImpl) obj2;
                Task levelTask = (Task) obj;
                SkillItemView itemView = (SkillItemView) viewAction;
                levelPresenter.getClass();
                SkillLevelPresenterImpl.showSkillLevel(itemView, levelTask);
                return;
            case 13:
                DravoVioListPresenterImpl this$011 = (DravoVioListPresenterImpl) obj2;
                DravoVioListItem item = (DravoVioListItem) obj;
                DravoVioListView view9 = (DravoVioListView) viewAction;
                this$011.getClass();
                // A loading item only shows the loader. For a loaded item, a uid whose pending
                // state is true is left alone, while a missing entry counts as false and the item
                // is passed on as IndexedViewAction kind 18.
                if (item.loading) {
                    view9.showLoading();
                    return;
                }
                HashMap hashMap = this$011.pendingStates;
                Dravovio dravovio = item.dravoVio;
                Boolean bool = (Boolean) hashMap.get(dravovio.getUid());
                if (!(bool != null && bool.booleanValue())) {
                    UserStorage userStorage = this$011.preferences;
                    if (!userStorage.isPremium() && dravovio.getType() == DravoVioType.SPHERE) {
                        this$011.runOnView(new IndexedViewAction(item, 18));
                        return;
                    } else if (!userStorage.isPremium() && dravovio.getType() == DravoVioType.SPHERE) {
                        view9.showEmptyState();
                        return;
                    } else {
                        this$011.runOnView(new IndexedViewAction(item, 18));
                        return;
                    }
                }
                return;
            case 15:
                SurveyPresenter this$012 = (SurveyPresenter) obj2;
                OnboardingStep step = (OnboardingStep) obj;
                SurveyView view10 = (SurveyView) viewAction;
                this$012.getClass();
                OnboardingStepVideo occurrence = (OnboardingStepVideo) step;
                // Progress starts before the fetch. The URL is loaded through a background
                // TaskCallable (kind 18), and the continuation (kind 26) runs on the UI-thread
                // executor with the video step.
                this$012.progressTracker.begin();
                String payload = occurrence.getUrlToFetch(false);
                Task.call(new TaskCallable(18, this$012, payload)).continueWith(new TaskContinuation(26, this$012, occurrence), Task.UI_THREAD_EXECUTOR);
                return;
            default:
                Tab tab = (Tab) obj2;
                Task tabTask = (Task) obj;
                ((TabsView) viewAction).setTabBadgeVisible(tab, (Boolean) tabTask.getResult());
                return;
        }
    }

    /**
     * Saves every entry of the captured iterable to the cache's store and returns null, because
     * the callback produces no value.
     */
    @Override
    public final Object flushItems() {
        DiscussionCache this$0 = (DiscussionCache) this.first;
        Iterable entries = (Iterable) this.second;
        this$0.store.saveAll(entries);
        return null;
    }

    /**
     * Acts only when the captured Capture already holds a present Optional and the incoming
     * Optional is present as well; a Capture with no value yet (null) or either empty Optional
     * means no tracking and no view update.
     */
    @Override
    public final void onSettingClicked(Object optionalFeedbackLink) {
        SettingsScreenPresenter this$0 = (SettingsScreenPresenter) this.first;
        Capture optionalUserDisableMessage = (Capture) this.second;
        Optional optionalFeedbackText = (Optional) optionalFeedbackLink;
        this$0.getClass();
        Optional optionalFeedbackText2 = (Optional) optionalUserDisableMessage.getValue();
        if (optionalFeedbackText2 != null && optionalFeedbackText2.isPresent() && optionalFeedbackText.isPresent()) {
            this$0.analytics.trackEventWithProperties("Setting Clicked", new AnalyticsEvent.EventParams("Id", "Community"));
            this$0.runOnView(new ViewTextAction(optionalFeedbackText2, optionalFeedbackText, 0));
        }
    }

    /**
     * Kinds 6, 10, 14 and 17 have their own cases; default handles 19 and any other kind, casting
     * first to EventStoreModule.
     */
    @Override
    public final Object transform(Object next) {
        Task task;
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 6:
                OnboardingPresenter this$0 = (OnboardingPresenter) obj2;
                // The onboarding's download token (OnboardingContentDownloadCallable).
                CancellationHandle cancelToken = (CancellationHandle) obj;
                SolneZo model = (SolneZo) next;
                o2_2 defaultItems = OnboardingPresenter.ignoredStepTypes;
                this$0.getClass();
                String uid = ((SolneZoModel) model).dravoVioId;
                // A challenge already downloaded resolves at once with its uid; otherwise the
                // first skill is synced with FORCE_UPDATE under the onboarding's cancel token, and
                // the task's success goes through ResultFunction kind 12 with the uid.
                if (!this$0.challengeStatusChecker.isChallengeDownloaded(uid)) {
                    // The same forced first-skill sync as OnboardingPresenter.fetchContentConfig.
                    task = this$0.syncDravoVioUseCase.syncFirstSkill(uid, SyncMode.FORCE_UPDATE, cancelToken).onSuccess(new ResultFunction(uid, 12));
                } else {
                    task = Task.forResult(uid);
                }
                return task;
            case 10:
                SettingsItemMapper this$03 = (SettingsItemMapper) obj2;
                NotificationPermission config = (NotificationPermission) obj;
                SettingsConfigJson conf = (SettingsConfigJson) next;
                this$03.getClass();
                // Builds the settings section from the general tab of the loaded config, using the
                // mapper's enabled flag, a null argument and two false flags.
                return this$03.buildSection(config, conf.getGeneralTab(), this$03.enabled, null, false, false);
            case 14:
                Capture capture = (Capture) obj2;
                Outcome outcome = (Outcome) obj;
                // Stores the incoming Optional, mapped by MappingFunction kind 29, in the captured
                // Capture, then returns the captured outcome unchanged, so the task chain's value
                // does not depend on next.
                capture.setValue(((Optional) next).map(new MappingFunction(29)));
                return outcome;
            case 17:
                // Pairs the captured feed and time with the items of the page that just loaded.
                return new DiscussionTabRepository.DiscussionTabEntry((LiveFeed) obj2, (DateTime) obj, ((FeedPage) next).getItems());
            default:
                EventStoreModule eventStoreModule = (EventStoreModule) obj2;
                String filePath = (String) obj;
                Boolean cached = (Boolean) next;
                eventStoreModule.getClass();
                // A false cache flag throws, which fails the surrounding task. A path that fails
                // the check yields a failed task holding IllegalArgumentException rather than a
                // throw; any other path is read as a string from the store's source.
                if (!cached.booleanValue()) {
                    throw new IllegalStateException("No file in cache");
                }
                StoreHolder storeHolder = eventStoreModule.store;
                storeHolder.getClass();
                return b2_2.v0(filePath) ? Task.forError(new IllegalArgumentException("File path is null or empty")) : storeHolder.source.loadString(filePath);
        }
    }

    /**
     * Kinds 20 to 24 forward both captured values and the event to static helpers. Kind 28 hands
     * the captured PlaybackException to the handler's onPlayerError. Kind 27 and the default only
     * null-check the handler.
     */
    @Override
    public final void invoke(Object startedEvent) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 20:
                com.applovin.exoplayer2.a.a_2.K((com.applovin.exoplayer2.a.b_2.a_2) obj2, (Exception) obj, (com.applovin.exoplayer2.a.b_2) startedEvent);
                return;
            case 21:
                com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b_2.a_2) obj2, (com.applovin.exoplayer2.g.a_2) obj, (com.applovin.exoplayer2.a.b_2) startedEvent);
                return;
            case 22:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) obj2, (am_2) obj, (com.applovin.exoplayer2.a.b_2) startedEvent);
                return;
            case 23:
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) obj2, (an_2.a_2) obj, (com.applovin.exoplayer2.a.b_2) startedEvent);
                return;
            case 24:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b_2.a_2) obj2, (com.applovin.exoplayer2.h.m_2) obj, (com.applovin.exoplayer2.a.b_2) startedEvent);
                return;
            case 27:
                ((PlayerEventHandler) startedEvent).getClass();
                return;
            case 28:
                ((PlayerEventHandler) startedEvent).onPlayerError((PlaybackException) obj);
                return;
            default:
                ((PlayerEventHandler) startedEvent).getClass();
                return;
        }
    }

    @Override
    public final Object apply3(Object obj) {
        // As a function of a task (map, flatMap, onSuccessTask) the dispatcher runs its transform:
        // kinds 6, 10, 14, 17 and 19; the events' loading below is a cursor query's.
        switch (kind) {
            case 6:
            case 10:
            case 14:
            case 17:
            case 19:
                return transform(obj);
            default:
                break;
        }
        // Here first is a CursorQuery, second the target conditions, and obj the open database.
        CursorQuery cursorQuery = (CursorQuery) this.first;
        EventTarget conditions = (EventTarget) this.second;
        SQLiteDatabase it = (SQLiteDatabase) obj;
        StoreConfig limitHolder = cursorQuery.config;
        // Events that match the requested priority are loaded first, up to the configured limit.
        ArrayList arrayList = cursorQuery.loadEvents(it, conditions, limitHolder.getLimit());
        // The remaining slots are filled from the other priorities in Priority.values() order. For
        // example, with a limit of 10 and 7 events at the target priority, the next priority may
        // add up to 3; once the list reaches the limit, the loop stops.
        for (Priority concept : Priority.values()) {
            if (concept != conditions.getPriority()) {
                int limit = limitHolder.getLimit() - arrayList.size();
                if (limit <= 0) {
                    break;
                }
                arrayList.addAll(cursorQuery.loadEvents(it, conditions.withPriority(concept), limit));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a comma-separated id list for the metadata query, so ids 4 and 9 give "event_id
        // IN (4,9)".
        StringBuilder inParam = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i += 1) {
            inParam.append(((StoredEvent) arrayList.get(i)).getId());
            if (i < arrayList.size() - 1) {
                inParam.append(',');
            }
        }
        inParam.append(')');
        // Reads the metadata rows into hashMap, which is read below as a Long event id mapped to a
        // set of MetadataEntry.
        CursorQuery.readCursor(it.query("event_metadata", new String[] {"event_id", "name", "value"}, inParam.toString(), null, null, null, null), new TooltipRowsMapper(hashMap));
        // Events that have metadata are rebuilt with every entry added and replaced in place
        // through the iterator, so list order stays the same; events without metadata are left as
        // they are.
        ListIterator it2 = arrayList.listIterator();
        while (it2.hasNext()) {
            StoredEvent record = (StoredEvent) it2.next();
            if (hashMap.containsKey(Long.valueOf(record.getId()))) {
                EventRecord.Builder builder = record.getEvent().toBuilder();
                for (CursorQuery.MetadataEntry entry : (Set<CursorQuery.MetadataEntry>) hashMap.get(Long.valueOf(record.getId()))) {
                    builder.addMetadata(entry.name, entry.value);
                }
                it2.set(new SimpleStoredEvent(record.getId(), record.getTarget(), builder.build()));
            }
        }
        return arrayList;
    }
}
