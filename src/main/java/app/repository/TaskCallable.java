/*
 * Runs one of nine background jobs chosen by taskId, reading typed inputs from the owner, input
 * and extra slots and returning that job's result. The jobs cover caching habits for search,
 * building member loading parameters, scheduling scenes and launching a deeplink. They also report
 * download progress, build a congratulation screen, pick a tagged habit for a ritual, queue rating
 * feedback and score each habit's completions over a stat period. Each cast assumes the
 * constructor received objects matching its taskId; a mismatch throws ClassCastException when call
 * runs. The three-argument constructor always selects job 6.
 */
package app.repository;

import androidx.compose.ui.platform.b2_2;

import app.circles.CircleIdFilter;
import app.congrat.scenes.ScenePresenterImpl;
import app.links.DeeplinkLaunchData;
import app.download2.GarviDexDownloadManager;
import app.download2.DownloadManager;
import livefeed.LiveFeed;
import app.feed.members.LoadMembersUseCase;
import app.feed.members.MembersPlacement;
import app.functional.GarviDexModel;
import app.home.CongratPresenterImpl;
import app.purchase.IdMatchFilter;
import app.storage.UserStorage;
import app.time.Clock2;
import today.TodayPresenter;
import app.unlock.UnlockPresenterImpl;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.operation.FeedbackMessageOperation;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.util.ImmutablePair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import soldelio.DeeplinkHandler;

public final class TaskCallable implements Callable {
    public final int taskId;
    public final Object owner;
    public final Object input;
    public final Object extra;

    public TaskCallable(int taskId, Object owner, Object input, Object extra) {
        this.taskId = taskId;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        int index = 0;
        List habits;
        switch (taskId) {
            case 0:
                AccentInsensitiveSearchRepository searchRepository = (AccentInsensitiveSearchRepository) owner;
                habits = (List) input;
                ItemRepository itemRepository = (ItemRepository) extra;
                searchRepository.getClass();
                // A null input list loads all active items and stores them as the search
                // repository's cache; a supplied list is returned untouched.
                if (habits == null) {
                    habits = itemRepository.findAllActive();
                    // The cache is written while holding the lock. findAllActive must
                    // return an ArrayList, or the cast throws.
                    synchronized (searchRepository.lock) {
                        searchRepository.cache = (ArrayList) habits;
                    }
                }
                return habits;
            case 1:
                LiveFeed feedId = (LiveFeed) owner;
                Dravovio track = (Dravovio) input;
                MembersPlacement shareSource = (MembersPlacement) extra;
                // Feed, track and placement are copied into a builder and passed to b2_2.F with
                // the given messages before the parameters object is built.
                final LoadMembersUseCase.LoadMembersParamsBuilder builder = new LoadMembersUseCase.LoadMembersParamsBuilder();
                builder.feed = (feedId);
                builder.dravovio = (track);
                builder.placement = (shareSource);
                b2_2.F(builder.placement, "shareSource==null");
                b2_2.F(builder.feed, "feedId==null");
                b2_2.F(builder.dravovio, "dravoVio==null");

                return new LoadMembersUseCase.LoadMembersParams(builder);
            case 2:
                ScenePresenterImpl scenePresenter = (ScenePresenterImpl) owner;
                Screen screen = (Screen) input;
                Scene currentScene = (Scene) extra;
                scenePresenter.getClass();
                final List<Scene> scenes = screen.getScenes();

                // index stays 0 when no current scene is given or it is not among the screen's
                // scenes, so scheduling starts at the first scene. Otherwise it is the position of
                // the first equal scene.
                if (currentScene != null) {
                    for (int i = 0; i < scenes.size(); i++) {
                        if (scenes.get(i).equals(currentScene)) {
                            index = i;
                            break;
                        }
                    }
                }

                scenePresenter.scheduleScene(index, scenes);
                return null;
            case 3:
                DeeplinkHandler deeplinkHandler = (DeeplinkHandler) owner;
                String uriString = (String) input;
                DeeplinkHandler.Input deeplinkHandlerInput = (DeeplinkHandler.Input) extra;
                deeplinkHandler.getClass();
                final DeeplinkLaunchData deeplinkLaunchData = deeplinkHandlerInput.getDeeplinkLaunchData();
                // The launch data must be an AndroidDeeplinkLaunchData or the cast throws.
                // GarviDexModel.INSTANCE serves as the result for jobs that produce no value.
                deeplinkHandler.launcher.launchDeeplink(uriString, (co.sylavik.app.deeplink.AndroidDeeplinkLaunchData) deeplinkLaunchData);
                return GarviDexModel.INSTANCE;
            case 4:
                GarviDexDownloadManager pluginDownloadManager = (GarviDexDownloadManager) owner;
                DownloadManager.DownloadEntry downloadEntry = (DownloadManager.DownloadEntry) input;
                GarviDexEntry garviDexEntry = (GarviDexEntry) extra;
                pluginDownloadManager.getClass();
                // Downloaded bytes are reset to 0, and totalBytes takes the value
                // remainingDuration returns for the entry.
                downloadEntry.downloadedBytes = 0L;
                downloadEntry.totalBytes = pluginDownloadManager.remainingDuration(garviDexEntry);
                final String id = garviDexEntry.getUid();
                final int percent = downloadEntry.getPercent();
                // A percent above 100 or a missing listener ends the job without notifying anyone.
                if (percent > 100) {
                    return GarviDexModel.INSTANCE;
                }
                DownloadManager.DownloadListener listener = downloadEntry.listener;
                if (listener == null) {
                    return GarviDexModel.INSTANCE;
                }

                final DownloadManager.DownloadProgress progress = downloadEntry.progress;
                final Integer percentage;
                if (progress != null) {
                    final long total = progress.total;
                    // The listener's third argument comes from the separate progress record. For
                    // example, 30 of 120 bytes gives 30*100/120 = 25, a non-positive total gives
                    // 0, and no record gives null. Multiplying as long before dividing keeps small
                    // fractions from truncating to 0.
                    percentage = total > 0L ? (int) (progress.downloaded * 100L / total) : 0;
                } else {
                    percentage = null;
                }

                listener.onProgressChanged(percent, id, percentage);

                return GarviDexModel.INSTANCE;
            case 5:
                CongratPresenterImpl congratPresenter = (CongratPresenterImpl) owner;
                SkillGoal skillGoal = (SkillGoal) input;
                GoalState goalState = (GoalState) extra;
                congratPresenter.getClass();
                // A null skill goal gives a null title. The screen is flagged completed only for
                // GoalState.COMPLETED, and the last argument is always true.
                final String skillTitle = skillGoal != null ? skillGoal.getDescription() : null;
                final boolean isCompleted = goalState == GoalState.COMPLETED;
                return congratPresenter.dataLoader.buildRitualScreen(congratPresenter.ritual, congratPresenter.completedAt, skillTitle, isCompleted, true);
            case 6:
                TodayPresenter todayPresenter = (TodayPresenter) owner;
                Ritual ritual = (Ritual) extra;
                List tags = (List) input;
                AppComponent userDataSource = todayPresenter.repositories;
                // Only the ritual's habits that pass today's schedule are considered, with their
                // statuses at the current clock time.
                List<UserHabit> activeIncompleteHabits = userDataSource.getUserHabitRepository().findAllByRitual(ritual.getRowIdValue());
                Collection habitsByDay = userDataSource.getHabitCompletionRepository().getHabitStatuses(activeIncompleteHabits, todayPresenter.clock.now(), true);
                if (!activeIncompleteHabits.isEmpty()) {
                    // Falls back to the second filter when the first finds no match
                    ImmutablePair userHabitImmutablePair = (ImmutablePair) habitsByDay.stream().filter(new CircleIdFilter(tags, 3)).findFirst().orElse((ImmutablePair) habitsByDay.stream().filter(new IdMatchFilter(tags, 2)).findFirst().orElse(null));
                    if (userHabitImmutablePair != null) {
                        return (UserHabit) userHabitImmutablePair.first;
                    }
                    return null;
                }
                return null;
            case 7:
                TodayPresenter feedbackPresenter = (TodayPresenter) owner;
                String email = (String) input;
                String message = (String) extra;
                UserStorage userStorage = feedbackPresenter.userStorage;
                // The given email is written under "user_mail" only when b2_2.v0 accepts the
                // currently stored mail.
                if (b2_2.v0(userStorage.getUserMail())) {
                    userStorage.store.putString("user_mail", email);
                }
                String userGoalId = userStorage.getCurrentSkillLevelId();

                FeedbackOperations operations = feedbackPresenter.feedbackOperations;
                operations.getClass();
                // A message with report id "rate" is queued only when b2_2.v0 rejects the message.
                // pendingMessageId is empty when b2_2.q0 accepts the current skill level id, and
                // holds that id otherwise.
                if (!b2_2.v0(message)) {
                    FeedbackMessageOperation.Builder messageBuilder = FeedbackMessageOperation.newBuilder();
                    messageBuilder.message = message;
                    messageBuilder.reportId = "rate";
                    FeedbackMessageOperation operation = messageBuilder.build();

                    operations.pendingMessageId = b2_2.q0(userGoalId) ? Optional.empty()
                            : Optional.of(userGoalId);
                    operations.operationDispatcher.enqueue(operation);
                }
                return null;
            default:
                UnlockPresenterImpl unlockPresenter = (UnlockPresenterImpl) owner;
                StatPeriod period = (StatPeriod) input;
                Ritual ritual1 = (Ritual) extra;
                RitualStatsRecorder statsRecorder = unlockPresenter.ritualStatsRecorder;
                statsRecorder.getClass();
                ArrayList result = new ArrayList<>();
                // The window ends at today's start of day and covers period.getValue() days
                // inclusive: a value of 7 puts begin six days earlier.
                final DateTime end = Clock2.now().withTimeAtStartOfDay();
                final DateTime begin = end.minusDays(period.getValue() - 1);
                final List<UserHabit> habits1 = statsRecorder.habitRepository.findAllByRitual(ritual1.getRowIdValue());

                for (UserHabit habit : habits1) {
                    ArrayList dates = statsRecorder.getHabitItemsInRange(begin.toLocalDate(), end.toLocalDate(), habit.getRowIdValue(), habit.getRitual().getRowIdValue());
                    // Habits with no items in the window are left out of the result rather than
                    // scored 0.
                    if (dates.size() > 0) {
                        int doneCount = 0;
                        for (int i = 0; i < dates.size(); i++) {
                            ImmutablePair restore = (ImmutablePair) dates.get(i);
                            if (restore.second == ItemKind.COMPLETE) {
                                doneCount++;
                            }
                        }

                        // The score is the completed share of items as a truncated whole
                        // percentage: 2 complete of 3 gives 200/3 = 66.67, stored as 66.
                        final float days = 100.0F * doneCount;
                        final float score = days / dates.size();

                        result.add(new ImmutablePair(habit, Integer.valueOf((int) score)));
                    }
                }

                return result;
        }
    }

    public TaskCallable(TodayPresenter owner, Ritual extra, List input) {
        this.taskId = 6;
        this.owner = owner;
        this.extra = extra;
        this.input = input;
    }
}
