/*
 * Bundles several unrelated background jobs into one Callable: taskId selects the job and args is
 * cast to the type that job needs, so a caller must pair each id with the matching argument type
 * or the cast throws ClassCastException. Id 0 runs from SkillLevelStore.notifyChanged and id 1
 * from SkillLevelPresenterImpl.refreshItems; the other jobs stop an operation executor, reload
 * rule engine objects, or turn pending streak congratulations into screens.
 */
package app.skill3;

import androidx.compose.ui.platform.b2_2;

import app.functional.GarviDexModel;
import app.repository.GoalRepository;
import app.rules2.RuleEngineObjectProvider;
import app.streak3.StreakProcessor;
import app.task.CancellationTokenSource;
import app.tasks.TaskLoader;
import app.ui.today.FilterPredicate;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.operation.base.OperationExecutor;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class BackgroundTask implements Callable {

    public final int taskId;
    public final Object args;

    public BackgroundTask(Object args, int taskId) {
        this.taskId = taskId;
        this.args = args;
    }

    @Override
    public Object call() throws InterruptedException {
        switch (taskId) {
            case 0:
                SkillLevelStore skillLevelStore = ((SkillLevelStore) args);

                // The save happens only when the consumed flag was false. The return value reports
                // whether this call marked it consumed.
                if (!skillLevelStore.skillLevelCache.get(SkillLevel.isConsumedProperty)) {
                    GoalRepository schedule = skillLevelStore.goalRepository;
                    SkillLevel skillLevel = skillLevelStore.skillLevelCache;
                    if (!skillLevel.get(SkillLevel.isConsumedProperty)) {
                        // The flag is set on the cached object before persist runs, so later reads
                        // of skillLevelCache see it consumed whatever persist does.
                        skillLevel.set(SkillLevel.isConsumedProperty, Boolean.TRUE);
                        schedule.database.persist(skillLevel, 0);
                    }

                    return true;
                }

                return false;
            case 1:
                // Reads the goal id stored under lastUnlockedSkillGoal, with an empty string
                // default; the lookup below runs only when b2_2.t0 accepts the id, otherwise the
                // result is null.
                String goalId = ((SkillLevelPresenterImpl) args).skillLevelStore.store
                        .getString("lastUnlockedSkillGoal", "");

                if (b2_2.t0(goalId)) {
                    return ((SkillLevelPresenterImpl) args).skillLevelRepository
                            .getGoalRepository()
                            .findGoal(goalId);
                }

                return null;
            case 2:
                // Loads every challenge and keeps those FilterPredicate kind 2 accepts, returning
                // them as a new list.
                return (((TaskLoader) args).challengeRepository.getAll()
                        .stream()
                        .filter(new FilterPredicate(2))
                        .collect(Collectors.toList()));
            case 3:
                // Stop execution
                OperationExecutor operationExecutor = ((OperationExecutor) args);

                // The token may be null; cancel runs only when one exists and cancellation has not
                // already been requested.
                CancellationTokenSource sleepToken = operationExecutor.sleepToken;
                if (sleepToken != null && !sleepToken.isCancellationRequested()) {
                    operationExecutor.sleepToken.cancel();
                }
                // Wait currently executing operation to finish
                while (operationExecutor.executing) {
                    // Polling once a second blocks this thread and can return up to about a second
                    // after the operation ends; an interrupt ends the wait by throwing
                    // InterruptedException out of call.
                    Thread.sleep(1000);
                }

                return null;
            case 4:
                RuleEngineObjectProvider provider = (RuleEngineObjectProvider) args;
                // Locking the provider makes the load and the rule run one step for any other code
                // that locks the same provider; cache is replaced before the rules are applied to
                // it.
                synchronized (provider) {
                    provider.cache = provider.loadObjects();
                    provider.applyRules(provider.cache);
                }

                return GarviDexModel.INSTANCE;
            default:
                StreakProcessor provider1 = (StreakProcessor) args;
                final List<Screen> results = new ArrayList<>();

                // Each pass removes the last remaining entry, so results come out in reverse:
                // entries A, B, C yield screens for C, B, A.
                while (!provider1.pendingCongrats.isEmpty()) {
                    Map.Entry<String, Long> script = provider1.pendingCongrats.pollLast();

                    // Entries with a null key are removed without a screen, and a missing screen
                    // is logged and skipped, so results can be shorter than the queue was.
                    if (script != null && script.getKey() != null) {
                        // The entry value is read as epoch milliseconds by Joda's DateTime(long).
                        Optional<Screen> screen = provider1.scriptContentManager.getScriptScreen(script.getKey(), new DateTime(script.getValue()));
                        if (screen.isPresent()) {
                            results.add(screen.get());
                        } else {
                            Ln.e("StreakProcessor", "Failed to get screen content from script: " + script.getKey());
                        }
                    }
                }

                return results;
        }
    }

}
