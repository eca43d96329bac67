/*
 * One Consumer type serves many unrelated callbacks. The constructor pairs a target object with a
 * kind number, and accept casts both the target and the incoming value to the types that kind
 * expects before doing one action. The actions are recording user properties, pushing item data to
 * a MainView, storing values into collections, deleting a skill goal, enqueueing sync operations,
 * detaching a download listener, and forwarding to presenters or a tab view. If kind does not
 * match the real target or value type, the cast fails with ClassCastException.
 */
package app.android;

import app.actions.IndexedAction;
import app.analytics.AnalyticsEvent;
import app.callbacks4.LorviTroPresenterImpl;
import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.DailyCoachingPresenter;
import androidx.work.WorkerFactory;
import presenter2.CallbackDispatcher;
import app.dispatch4.MainView;
import app.download2.GarviDexDownloadManager;
import app.download2.DownloadManager;
import app.handlers.IndexedConsumer;
import sync.HomeTabSource;
import app.lorvitro.RitualUtils;
import app.skill.StartDravoVioUseCase;
import app.dravovio.sync.UpdateRequester;
import app.sync3.ContentUpdateSyncScheduler;
import app.sync3.DravoVioSyncScheduler;
import app.task.Task2;
import app.dispatch.MultiCallback;
import circles2.CircleStore;
import circles3.CachedCircle;
import feed2.DailyCoachingItem;
import feed2.ItemInfo;
import feed2.SkillLevelItem;
import kotlin.jvm.functions.Function1;
import presenter.BasePresenter;
import tabs.NavigationTabsPresenter;
import tabs.TabsView;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.enums.MediaType;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.mvp.tabs.domain.model.TabTooltipModel;
import co.sylavik.shared.operation.ContentUpdateOperation;
import co.sylavik.shared.operation.OnboardingSyncOperation;
import co.sylavik.shared.util.UserPropertyRecorder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    /**
     * Held as Object; its real type is fixed by kind and only recovered by the cast in accept.
     */
    public final Object target;
    public final int kind;

    public DispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((UserPropertyRecorder) target).setProperty((String) obj, "firebaseAppInstanceId");
                break;
            case 1: {
                DailyCoachingItem dailyCoachingItem = (DailyCoachingItem) target;
                MainView mainView = (MainView) obj;
                mainView.showTrialStatus(dailyCoachingItem.title, dailyCoachingItem.category);
                break;
            }
            case 2: {
                SkillLevelItem skillLevelItem = (SkillLevelItem) target;
                MainView mainView = (MainView) obj;
                mainView.showSkillLevel(skillLevelItem.skillLevel);
                break;
            }
            case 3: {
                ItemInfo itemInfo = (ItemInfo) target;
                MainView mainView = (MainView) obj;
                // The item's ritual, by its id, and the item's title.
                mainView.showChallengeUpdate(itemInfo.getContent().getId(), itemInfo.getTitle());
                break;
            }
            // Kind 4 lets a Kotlin one-argument function act as this Consumer; the function's
            // return value is dropped.
            case 4:
                ((Function1) target).invoke(obj);
                break;
            case 5: {
                t6.c_2 itemCollector = (t6.c_2) target;
                WorkerFactory collectedItem = (WorkerFactory) obj;
                // The incoming WorkerFactory is appended to the target's items list, so repeated
                // calls collect every factory in arrival order.
                itemCollector.items.add(collectedItem);
                break;
            }
            case 6:
                ((AnalyticsEvent.EventParams) target).put("Id", (String) obj);
                break;
            case 7: {
                Map map = (Map) target;
                String instanceId = (String) obj;
                // The id is logged at verbose level and stored in the map under the same
                // "firebaseAppInstanceId" key that kind 0 records as a user property.
                Ln.v("UserPropertyProvider", "FirebaseAppInstance ID: %s", instanceId);
                map.put("firebaseAppInstanceId", instanceId);
                break;
            }
            case 8: {
                WebPlanRepository planRepository = (WebPlanRepository) target;
                OnboardingStep step = (OnboardingStep) obj;
                // Each onboarding step received starts a fetch of all web plans, and the outcome
                // is handled by IndexedConsumer 13 and IndexedAction 20.
                planRepository.fetchAllPlans().subscribe(new IndexedConsumer(13), new IndexedAction(20));
                break;
            }
            case 9: {
                CircleStore circleStore = (CircleStore) target;
                CachedCircle cachedCircle = (CachedCircle) obj;
                // The index is keyed by circle id, so a circle whose id is already present
                // replaces the earlier entry.
                circleStore.index.put(cachedCircle.getCircleId(), cachedCircle);
                break;
            }
            case 10: {
                StartDravoVioUseCase startDravoVioUseCase = (StartDravoVioUseCase) target;
                TodayPlanCustomCardJson todayPlanCustomCardJson = (TodayPlanCustomCardJson) obj;
                // Only the custom card's uid is passed on; the skill tracks mark that card as in
                // progress.
                startDravoVioUseCase.skillTracks.setCustomCardInProgress(todayPlanCustomCardJson.getUid());
                break;
            }
            case 11: {
                UpdateRequester updateRequester = (UpdateRequester) target;
                String value = (String) obj;
                // A goal id of a skill track's levels (MultiActionConsumer 9, which then deletes
                // the track's levels and syncs it again): the goal is deleted too.
                updateRequester.skillGoals.database.deleteWhere(SkillGoal.class, SkillGoal.idColumn.eq(value));
                break;
            }
            case 12: {
                DravoVioSyncScheduler scheduler = (DravoVioSyncScheduler) target;
                HomeTabSource source = (HomeTabSource) obj;
                // Each home tab source enqueues its own onboarding sync operation, built from that
                // source's content id.
                OnboardingSyncOperation operation = new OnboardingSyncOperation(source.getContentId());
                scheduler.operationScheduler.enqueue(operation);
                break;
            }
            case 13: {
                ContentUpdateSyncScheduler scheduler = (ContentUpdateSyncScheduler) target;
                HomeTabSource source = (HomeTabSource) obj;
                Ln.i("TriggerContentUpdateSyncUseCase", "scheduling ContentUpdateOperation for %s", source.getContentId());
                // Works like kind 12 but enqueues a content update for the content id through the
                // operation manager, and logs the id first.
                ContentUpdateOperation operation = new ContentUpdateOperation(source.getContentId());
                scheduler.operationManager.enqueue(operation);
                break;
            }
            case 14: {
                DownloadManager downloadManager = (GarviDexDownloadManager) target;
                GarviDexEntry entry = (GarviDexEntry) obj;
                String uid = entry.getUid();
                LinkedHashMap<String, DownloadManager.DownloadEntry> linkedHashMap = downloadManager.entries;
                // Only a download registered under the entry's uid has its listener cleared. The
                // entry itself stays in the map, and an unknown uid does nothing.
                if (linkedHashMap.containsKey(uid)) {
                    linkedHashMap.get(uid).listener = null;
                }
                break;
            }
            case 15: {
                DailyCoachingPresenter presenter = (DailyCoachingPresenter) target;
                GarviDexEntry entry = (GarviDexEntry) obj;
                // Auto-plays a video entry (as the series screen plays one, ui.today.DispatchConsumer
                // 9) or any entry once a session was started (startSession). Either condition is
                // enough.
                if (entry.getMediaType() == MediaType.VIDEO || presenter.started) {
                    presenter.startSeriesCoaching(entry.getUid(), CoachingPresenter.EntryPoint.AUTO_PLAY, true);
                }
                break;
            }
            case 16: {
                LorviTroPresenterImpl presenter = (LorviTroPresenterImpl) target;
                RitualUtils ritualUtils = (RitualUtils) obj;
                // The delay is zero milliseconds and is tied to the presenter's cancel token.
                // CallbackDispatcher 12 then receives both the presenter and the ritual utils.
                Task2.delay(0 * 1000L, presenter.cancelSource.getToken())
                        .continueWith(new CallbackDispatcher(12, presenter, ritualUtils));
                break;
            }
            case 17: {
                BasePresenter presenter = (NavigationTabsPresenter) target;
                TabTooltipModel tabTooltip = (TabTooltipModel) obj;
                // The tooltip is wrapped in MultiCallback kind 8 and handed to withView, which
                // applies it through the presenter's view.
                presenter.withView(new MultiCallback(tabTooltip, 8));
                break;
            }
            default:
                ((TabsView) target).showSelectedTab((Tab) obj);
                break;
        }
    }
}
