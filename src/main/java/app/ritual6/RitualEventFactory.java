/*
 * Creates a custom to-do habit and adds it to an existing ritual as a new user habit. createRitual
 * validates the duration and the ritual tag, then builds a Habit with a new uid, a random icon and
 * color from the tag list and a countdown from the duration. It hands the habit to the item
 * repository and stores a UserHabit at the ritual's next position that points to it by uid.
 * Finally the reminder manager reschedules the ritual's reminders.
 */
package app.ritual6;

import migration.AffectedUsersMigration;

import androidx.compose.ui.platform.b2_2;

import app.habit2.HabitAssetBase;
import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;
import app.dailycheck2.ReminderManager;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;

import app.tags.TagList;

import app.time.Clock;

public final class RitualEventFactory {

    public final Random random = new Random();
    public final RitualRepository ritualRepository;
    public final ItemRepository habitRepository;
    public final UserHabitRepository taskRepository;
    public final Clock clock;
    public final TagList tagList;
    public final ReminderManager ritualTagSync;

    public RitualEventFactory(RitualRepository ritualRepository, ItemRepository habitRepository, UserHabitRepository taskRepository, Clock clock, TagList tagList, ReminderManager ritualTagSync) {
        this.ritualRepository = ritualRepository;
        this.habitRepository = habitRepository;
        this.taskRepository = taskRepository;
        this.clock = clock;
        this.tagList = tagList;
        this.ritualTagSync = ritualTagSync;
    }

    /**
     * @param durationSeconds ritual Duration,set to 0 for no countDown
     * @param ritualTag       tag in String format
     * @param name            name of the habit
     * @return newly created UserHabit corresponding to the event
     */
    public final UserHabit createRitual(int durationSeconds, String ritualTag, String name) {
        // Zero is allowed and turns the countdown off.
        if (durationSeconds < 0) {
            throw new IllegalArgumentException("durationSeconds must not be negative");
        }
        Ritual ritual = ritualRepository.findByKey(ritualTag);
        if (ritual == null) {
            throw new IllegalArgumentException("ritualTag does not exist");
        }
        DateTime now = clock.now();
        List<HabitAssetBase> habitStyles = tagList.getTags();
        // Random.nextInt throws IllegalArgumentException if the tag list is empty.
        HabitAssetBase style = habitStyles.get(random.nextInt(habitStyles.size()));

        Habit habit = new Habit();
        String habitUid = AffectedUsersMigration.generateUid();
        habit.set(Habit.uid, habitUid);
        habit.setCreatedAt(now);
        habit.setUpdatedAt(now);
        habit.set(Habit.name, b2_2.q(name));
        habit.set(Habit.countDownEnabled, durationSeconds != 0);
        // Stored in milliseconds: 90 seconds becomes 90000, and the int product overflows above
        // 2147483 seconds.
        habit.set(Habit.countDownValue, durationSeconds * 1000);
        habit.set(Habit.iosIcon, style.getImage());
        habit.set(Habit.icon, style.getImage());
        habit.set(Habit.color, style.getColor());
        habit.set(Habit.isTodoHabit, true);
        habit.set(Habit.isCustom, true);
        habitRepository.isStored(habit);

        UserHabitRepository taskRepository = this.taskRepository;
        // The position is read before the new user habit is stored.
        int nextPosition = taskRepository.nextPosition(ritual);
        UserHabit userHabit = new UserHabit();
        // The Habit object is attached as a transitory value under "habit", next to its uid in the
        // stored column.
        userHabit.putTransitory("habit", habit);
        userHabit.set(UserHabit.habitIdColumn, habit.getUid());
        userHabit.setRitual(ritual);
        userHabit.set(UserHabit.positionColumn, nextPosition);
        userHabit.setCreatedAt(now);
        // The valid-until date is set to the creation moment.
        userHabit.set(UserHabit.validUntilDateColumn, now == null ? null : now.getMillis());
        userHabit.setUpdatedAt(now);
        taskRepository.store(userHabit);
        // Runs only after the user habit is stored.
        ritualTagSync.rescheduleReminders(ritual);
        return userHabit;
    }
}
