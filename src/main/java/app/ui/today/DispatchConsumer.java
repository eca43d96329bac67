/*
 * Serves twenty-one small callbacks from one Consumer class, chosen by the int type given at
 * construction. In each branch, accept casts the captured target and the item to that branch's
 * types and performs one action. The actions include showing or launching content, recording
 * analytics and user properties, and requeuing operations. They also play or preload coaching
 * entries, unlock skills, set streak card flags, enqueue syncs and store timestamps. The branches
 * don't depend on each other, and none holds state beyond the target it was built with.
 */
package app.ui.today;

import android.net.Uri;

import today.TodayAdapter;

import app.analytics.AnalyticsEvent;

import co.sylavik.app.ui.screen.garvolix.GarvoLixActivity;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.enums.MediaType;
import co.sylavik.shared.data.enums.StreakState;
import co.sylavik.shared.data.source.remote.model.functionapi.UpsellPurchaseJson;
import co.sylavik.shared.feature.circles.mvp.createvalue.data.model.CircleCreateValueConfig;
import co.sylavik.shared.feature.streak.config.data.StreakRequiredActionConfigJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.mvp.web.config.WebTabConfig;
import co.sylavik.shared.operation.InitialSyncOperation;
import co.sylavik.shared.operation.UpsellPurchaseTrackingOperation;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.util.UserPropertyRecorder;

import coaching2.CoachingPresenter;
import coaching2.GarviDexPresenter;

import app.today.CongratsView;
import app.today.TutorialStepHandler;

import app.time.AppDateTime;

import app.download2.GarviDexDownloadManager;
import app.habit3.CreateHabitPresenter;

import app.editorial2.EditorialDataProvider;

import feed2.FeedItem;
import feed2.ItemInfo;

import app.congrat.scenes.MultiTaskHandler;

import sync.HomeTabSource;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import livefeed.LiveFeed;

import app.dispatch4.MainView;

import org.joda.time.DateTime;

import app.coaching.presenter.CoachingPresenter.EntryPoint;

import presenter.BasePresenter;

import app.repository.OperationHolderRepository;

import app.skill.SkillUnlockConsumer;
import app.skill.SkillManager;

import app.storage.UiStorage;

import editorial2.StoreItem;

import app.streak.model.StreakDay;

import streakcard.StreakCard;
import streakcard.StreakCardState;

import app.streak3.StreakActionKeys;

import app.sync3.DravoVioSyncScheduler;

import tabs2.TabSyncHolder;
import tabs2.TabTitles;

import app.task.Task2;

import app.dorvoza.DorvoZaPresenter;

import app.callbacks3.ActionDispatcher2;

import app.clicks.TaskDispatcher;

public final class DispatchConsumer implements Consumer {

    /**
     * Selects the branch. Values outside 0 to 19 go to the default, which splits a Map.Entry into
     * key and value for a BiConsumer.
     */
    public final int type;

    public final Object target;

    public DispatchConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object item) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ItemInfo itemInfo = (ItemInfo) target;
                MainView mainView = (MainView) item;
                int requestCode = TodayFragment.DEFAULT_VALUE;
                mainView.showCoachingPrompt(itemInfo.getContent().getId());
                return;
            case 1:
                TodayAdapter todayAdapter = (TodayAdapter) target;
                FeedItem feedItem = (FeedItem) item;
                // The feed item is dismissed through the adapter's today context, not removed from
                // the adapter directly.
                todayAdapter.todayContext.dismissCard(feedItem);
                return;
            case 2:
                GarvoLixActivity garvoLixActivity = (GarvoLixActivity) target;
                Uri uri = (Uri) item;
                garvoLixActivity.deeplinkLauncher.launchDeeplink(uri);
                return;
            case 3:
                ((AnalyticsEvent.EventParams) target).put("Name", (String) item);
                return;
            case 4:
                ((UserPropertyRecorder) target).setProperty((Integer) item, "deviceScreenWidth");
                return;
            case 5:
                ((Purchase) target).setFirebaseAppInstanceId((String) item);
                return;
            case 6:
                OperationHolderRepository operationHolderRepository = (OperationHolderRepository) target;
                QueuedOperation queuedOperation = (QueuedOperation) item;
                // Removes the queued entry from the running operations, then records this attempt and
                // writes the entry back through saveOperation. The first-attempt timestamp is
                // offered the current time in epoch millis, and the attempt number grows by one.
                operationHolderRepository.operations.remove(queuedOperation);
                Operation operation = queuedOperation.getOperation();
                operation.setFirstAttemptTimestampIfNeeded(operationHolderRepository.clock.now().getMillis());
                operation.incrementAttemptNumber();
                queuedOperation.setOperation(operation);
                operationHolderRepository.saveOperation(queuedOperation);
                return;
            case 7:
                BasePresenter presenter = (DorvoZaPresenter) target;
                CircleCreateValueConfig config = (CircleCreateValueConfig) item;
                presenter.getClass();
                // The config is wrapped in ActionDispatcher2 21 and handed to the presenter's
                // withView; nothing is shown directly here.
                presenter.withView(new ActionDispatcher2(21, presenter, config));
                return;
            case 8:
                GarviDexPresenter garviDexPresenter = (GarviDexPresenter) target;
                GarviDexEntry garviDexEntry = (GarviDexEntry) item;
                GarviDexDownloadManager garviDexDownloadManager = garviDexPresenter.coachingManager;
                // Only an entry that is already downloaded and not in progress is preloaded. For
                // example, a downloaded entry whose uid is still in progress is skipped.
                if (garviDexDownloadManager.isDownloaded(garviDexEntry) && !garviDexDownloadManager.isInProgress(garviDexEntry.getUid())) {
                    garviDexPresenter.preloadEntry(garviDexEntry);
                    return;
                }
                return;
            case 9:
                CoachingPresenter coachingPresenter = (CoachingPresenter) target;
                GarviDexEntry garviDexEntry2 = (GarviDexEntry) item;
                coachingPresenter.getClass();
                if (garviDexEntry2.getMediaType() == MediaType.VIDEO) {
                    // Video entries start series playback at once through the AUTO_PLAY entry
                    // point, with the last flag set to true. Every other media type goes to
                    // TaskDispatcher 9 on a background task that has no continuation.
                    coachingPresenter.startSeriesPlayback(garviDexEntry2.getUid(), coachingPresenter.coachingContext, EntryPoint.AUTO_PLAY, true);
                    return;
                } else {
                    Task2.callInBackground(new TaskDispatcher(9, coachingPresenter, garviDexEntry2));
                    return;
                }
            case 10:
                SkillManager skillManager = (SkillManager) target;
                Skill skill = (Skill) item;
                // Unlocks the skill before SkillUnlockConsumer 1 runs on each goal found by the
                // skill's uid.
                skillManager.unlocker.unlock(skill);
                skillManager.appComponent.getGoalRepository().listBySkill(skill.getUid()).forEach(new SkillUnlockConsumer(skillManager, 1));
                return;
            case 11:
                StreakCardState.Builder builder = (StreakCardState.Builder) target;
                StreakDay streakDay = (StreakDay) item;
                ((StreakCard.Builder) builder).awarded = streakDay.getStreakState() == StreakState.AWARDED;
                int state = streakDay.getTrophyLevel();
                StreakCard.Builder builder2 = (StreakCard.Builder) builder;
                // Trophy level 1 sets started and level 2 sets completed. Any other level, for
                // example 0, leaves both false, and the two flags are never true together.
                builder2.started = state == 1;
                builder2.completed = streakDay.getTrophyLevel() == 2;
                return;
            case 12:
                DravoVioSyncScheduler dravoVioSyncScheduler = (DravoVioSyncScheduler) target;
                HomeTabSource homeTabSource = (HomeTabSource) item;
                dravoVioSyncScheduler.getClass();
                // One InitialSyncOperation is enqueued per home tab source, built from that
                // source's content id.
                InitialSyncOperation initialSyncOperation = new InitialSyncOperation(homeTabSource.getContentId());
                dravoVioSyncScheduler.operationScheduler.enqueue(initialSyncOperation);
                return;
            case 13:
                CongratsView congratsView = (CongratsView) target;
                Screen screen = (Screen) item;
                Integer defaultStep = TutorialStepHandler.DELAY_MS;
                congratsView.showScreen(screen);
                return;
            case 14:
                CreateHabitPresenter createHabitPresenter = (CreateHabitPresenter) target;
                Habit habit = (Habit) item;
                createHabitPresenter.getClass();
                // TaskDispatcher 27 processes the habit in the background, and MultiTaskHandler 24
                // receives the outcome on the UI thread executor.
                Task2.callInBackground(new TaskDispatcher(27, createHabitPresenter, habit)).continueWith(new MultiTaskHandler(createHabitPresenter, 24), Task2.UI_THREAD_EXECUTOR);
                return;
            case 15:
                EditorialCardConfig editorialCardConfig = (EditorialCardConfig) target;
                StoreItem storeItem = (StoreItem) item;
                EnumSet supportedTypes = EditorialDataProvider.bigAndSmallTypes;
                editorialCardConfig.setStackedImagesIfEmpty(storeItem.getStackedImages());
                return;
            case 16:
                Map map = (Map) target;
                WebTabConfig webTabConfig = (WebTabConfig) item;
                HashMap titles = TabTitles.TAB_TITLE_KEYS;
                // Writes the web tab's title under Tab.WEB and replaces any earlier value for that
                // key.
                map.put(Tab.WEB, webTabConfig.getTitle());
                return;
            case 17:
                TabSyncHolder tabSyncHolder = (TabSyncHolder) target;
                LiveFeed liveFeed = (LiveFeed) item;
                DateTime lastViewed = tabSyncHolder.tabsRepository.now();
                UiStorage uiStorage = tabSyncHolder.tabsSettings;
                uiStorage.getClass();
                // Each live feed gets its own key, made of the prefix and the feed's toString, and
                // the stored value is the repository's current time.
                uiStorage.storage.putDate("discussionTabLastViewed_" + liveFeed.toString(), lastViewed);
                return;
            case 18:
                ((UpsellPurchaseTrackingOperation) target).trackPurchase((UpsellPurchaseJson) item);
                return;
            case 19:
                StreakActionKeys streakActionKeys = (StreakActionKeys) target;
                StreakRequiredActionConfigJson streakRequiredActionConfigJson = (StreakRequiredActionConfigJson) item;
                streakActionKeys.getClass();
                String key = StreakActionKeys.buildActionKey(streakRequiredActionConfigJson);
                DateTime now = streakActionKeys.clock.now();
                streakActionKeys.dateUtils.getClass();
                // The key is built from the action config, and the stored long is the normalized
                // current time in epoch millis. Repeated calls for the same action therefore
                // overwrite a single value.
                streakActionKeys.keyValueStore.putLong(key, AppDateTime.normalize(now).getMillis());
                return;
            default:
                ((BiConsumer) target).accept(((Map.Entry) item).getKey(), ((Map.Entry) item).getValue());
                return;
        }
    }
}
