/*
 * Packs several unrelated callbacks into one Consumer. The branch picks the case, and target and
 * argument are the values captured when the adapter was made. Accept casts them, and the incoming
 * value, to the types that case expects. A wrong pairing of branch and objects surfaces as a
 * ClassCastException when accept runs, not at construction. Branches 0 to 6 are handled one by
 * one, and every other number falls to the default case.
 */
package app.callback;

import app.coaching.presenter.CoachingView;
import app.coaching.presenter.DailyCoachingPresenter;
import app.congrat.scenes.MultiTaskHandler;
import app.editorial2.EditorialScreenPresenter;
import app.editorial.tab.EditorialTabConfig;
import app.habit3.CreateHabitPresenter;
import app.habit.flags.HabitFlags;
import app.home.CongratPresenter;

import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import com.google.common.collect.q_2;
import com.google.common.collect.r_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

import md0.EntryColumns;

import org.joda.time.DateTime;

public final class ConsumerAdapter implements Consumer {

    /**
     * Selects the case in accept; it is fixed at construction, so one instance always runs the
     * same case.
     */
    public final int branch;
    /**
     * The object the case acts on, such as a fragment, presenter or consumer; its runtime type
     * must match what branch expects.
     */
    public final Object target;
    /**
     * Extra data captured with target: a list, view, flags, description, function or consumer,
     * depending on branch.
     */
    public final Object argument;

    public ConsumerAdapter(int branch, Object target, Object argument) {
        this.branch = branch;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        int branch = this.branch;
        Object argument = this.argument;
        Object target = this.target;
        switch (branch) {
            case 0: {
                GoalFragment fragment = (GoalFragment) target;
                List habits = (List) argument;
                Ritual ritual = (Ritual) value;
                int unset = GoalFragment.UNSET_VALUE;
                // For each habit in the captured list, loadCongrats gets the same ritual, a fresh
                // empty list and the clock's time, read anew for each habit; an empty list makes
                // no calls.
                for (UserHabit userHabit : (List<UserHabit>) habits) {
                    CongratPresenter presenter = fragment.analytics;
                    DateTime time = fragment.clock.now();
                    presenter.loadCongrats(ritual, userHabit, new ArrayList(), time);
                }
                return;
            }
            case 1: {
                DailyCoachingPresenter presenter = (DailyCoachingPresenter) target;
                CoachingView view = (CoachingView) argument;
                CoachingConfig config = (CoachingConfig) value;
                // The config reaches the view only for users who are not premium; for premium
                // users the value is dropped and the view is left untouched.
                if (!presenter.userStorage.isPremium()) {
                    view.showConfig(config);
                }
                return;
            }
            case 2: {
                CreateHabitPresenter presenter = (CreateHabitPresenter) target;
                HabitFlags flags = (HabitFlags) argument;
                Habit habit = (Habit) value;
                boolean available = !flags.locked;
                boolean premium = presenter.subscriptionState.isPremium();
                // Title and subtitle are applied when the flags are not locked or the user is
                // premium; otherwise the habit is left unchanged and a MultiTaskHandler built from
                // the flags goes to the view instead.
                if (available || premium) {
                    EntryColumns.ColumnDefinition titleColumn = Habit.name;
                    String title = flags.title;
                    habit.set(titleColumn, title);
                    habit.set(Habit.name, title);
                    presenter.habit = habit;
                    String subtitle = flags.subtitle;
                    // A null subtitle keeps whatever subtitle the habit already had.
                    if (subtitle != null) {
                        habit.set(Habit.subtitle, subtitle);
                        presenter.habit = habit;
                    }

                    // The view is refreshed once, after every field has been set, as after a duration change.
                    presenter.showPremiumPowerUps();
                    return;
                }

                presenter.withView(new MultiTaskHandler(flags, 23));
                return;
            }
            case 3: {
                CreateHabitPresenter presenter = (CreateHabitPresenter) target;
                String description = (String) argument;
                Habit habit = (Habit) value;
                // Unlike branch 2, this runs with no premium or lock check; the presenter's habit
                // is replaced and the view refreshed.
                habit.set(Habit.description, description);
                presenter.habit = habit;
                presenter.showPremiumPowerUps();
                return;
            }
            case 4: {
                EditorialScreenPresenter notifier = (EditorialScreenPresenter) target;
                Function function = (Function) argument;
                EditorialTabConfig config = (EditorialTabConfig) value;
                // The selection is stored even when the config has no entries; the function runs
                // only for a non-empty entry list, and its return value is not used.
                notifier.selection = config.selection;
                if (!config.entries.isEmpty()) {
                    function.apply(config);
                }
                return;
            }
            // Composes the two: the incoming value is transformed by the function and the result
            // is passed to the target consumer.
            case 5:
                ((Consumer) target).accept(((Function) argument).apply(value));
                return;
            case 6: {
                q_2.a_2 source = (q_2.a_2) target;
                Consumer consumer = (Consumer) argument;
                Spliterator spliterator = (Spliterator) source.c.apply(value);
                // A null spliterator is skipped, so no elements reach the consumer for that value;
                // otherwise every remaining element is sent to it in turn.
                if (spliterator != null) {
                    spliterator.forEachRemaining(consumer);
                }
                return;
            }
            default: {
                // Every branch number outside 0 to 6 lands here: the value is applied to the
                // target's d field and the result is handed to the argument consumer.
                r_2.b_2 mapping = (r_2.b_2) target;
                ((Consumer) argument).accept(mapping.d.apply(value));
            }
        }
    }
}
