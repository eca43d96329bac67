/*
 * Adds habits to rituals, takes them out again, deletes rituals, and creates custom rituals with
 * their alarm, all through the injected repositories. The habit links of a ritual form an ordered
 * list. createSkillGoal appends a link at the repository's next position, and
 * removeSkillGoalAndReindex renumbers the remaining links from 1 after a removal. The batch
 * methods load the ritual's links once and pass that same mutable list into each per-habit call,
 * which adds to it or removes from it, so later calls see earlier changes. Reminders are refreshed
 * when a ritual gets its first habit and rescheduled after each removal.
 */
package app.dailycheck2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import co.sylavik.app.deeplink.handler.DeeplinkFilterPredicate;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;
import org.joda.time.DateTime;
import remoteconfig.RemoteConfig;
import app.repository.AlarmStore;
import app.repository.GoalRepository;
import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.DravoVioRepository;
import app.repository.UserHabitRepository;
import ringtone.RingtoneResolver;
import app.time.AppDateTime;
import app.time.Clock2;

import java.util.List;
import java.util.Optional;

public final class RitualManager {

    /**
     * Stores and loads ritual-habit links; its database is also updated directly for the bulk and
     * single soft deletes below.
     */
    public final UserHabitRepository skillGoalRepository;
    /**
     * Deletes reminders when a ritual is deleted, refreshes them when a ritual gets its first
     * link, and reschedules them after each removal.
     */
    public final ReminderManager ritualScheduler;
    public final CheckInProcessor ritualNotifier;
    public final ItemRepository habitRepository;
    public final DravoVioRepository challengeRepository;
    public final GoalRepository dravoVioRepository;
    public final RitualRepository ritualRepository;
    public final AlarmStore alarmScheduler;
    public final RemoteConfig preferences;
    public final AnalyticsTracker analytics;
    public final RingtoneResolver ritualTypeProvider;

    /**
     * Only stores the collaborators and checks none of them, so a null argument surfaces later, in
     * the first method that uses it.
     */
    public RitualManager(UserHabitRepository skillGoalRepository,
                  ReminderManager ritualScheduler,
                  CheckInProcessor ritualNotifier,
                  ItemRepository habitRepository,
                  DravoVioRepository challengeRepository,
                  GoalRepository dravoVioRepository,
                  RitualRepository ritualRepository,
                  AlarmStore alarmScheduler,
                  RemoteConfig preferences,
                  AnalyticsTracker analytics,
                  RingtoneResolver ritualTypeProvider) {
        this.skillGoalRepository = skillGoalRepository;
        this.ritualScheduler = ritualScheduler;
        this.ritualNotifier = ritualNotifier;
        this.habitRepository = habitRepository;
        this.challengeRepository = challengeRepository;
        this.dravoVioRepository = dravoVioRepository;
        this.ritualRepository = ritualRepository;
        this.alarmScheduler = alarmScheduler;
        this.preferences = preferences;
        this.analytics = analytics;
        this.ritualTypeProvider = ritualTypeProvider;
    }


    /**
     * Adds the habit to the ritual through createSkillGoal when it is not already there. Returns
     * true only when a new link was stored, and false when either lookup finds nothing or the
     * habit is already present.
     */
    public final boolean hasSkillGoal(Long ritualId, String habitUid) {
        Habit habit = habitRepository.find(habitUid);
        Ritual ritual = ritualRepository.findById(ritualId);
        if (habit == null || ritual == null) {
            return false;
        }
        UserHabit skillGoal = createSkillGoal(ritual, skillGoalRepository.findAllByRitual(ritual.getRowIdValue()), habit);
        return skillGoal != null;
    }

    /**
     * Adds each habit of the goal that the ritual lacks and skips ids the repository cannot find.
     * Returns true when at least one link was created. For example, ids A, B and C, with B unknown
     * and A already present, still give true through C alone.
     */
    public final boolean hasAnySkillGoal(SkillGoal skillGoal, Optional<Ritual> ritual) {
        if (!ritual.isPresent()) {
            return false;
        }
        long ritualId = ritual.get().getRowIdValue();
        boolean added = false;
        // Loaded once and shared by all iterations: createSkillGoal appends each new link, so
        // every existence check sees the links added before it.
        List<UserHabit> existingSkillGoals = skillGoalRepository.findAllByRitual(ritualId);
        for (String habitId : skillGoal.getHabitIds()) {
            Habit habit = habitRepository.find(habitId);
            if (habit == null) {
                continue;
            }
            UserHabit created = createSkillGoal(ritual.get(), existingSkillGoals, habit);
            // Latches to true; later null results don't reset it.
            if (!added && created != null) {
                added = true;
            }
        }
        return added;
    }

    /**
     * Returns the stored link, or null when an existing link matches the habit. Precondition:
     * existingUserHabits must accept add, because the new link is appended to it so the caller's
     * list stays current.
     */
    public final UserHabit createSkillGoal(Ritual myRitual, List<UserHabit> existingUserHabits, Habit habit) {
        // Only add the habit when the ritual does not already contain it.
        DeeplinkFilterPredicate matchesHabit = new DeeplinkFilterPredicate(habit, 2);
        boolean exists = false;
        for (UserHabit existingUserHabit : existingUserHabits) {
            if (matchesHabit.apply(existingUserHabit)) {
                exists = true;
                break;
            }
        }
        // An empty list never finds a match, so a habit offered to a ritual with no links always
        // takes this branch.
        if (existingUserHabits.isEmpty() || !exists) {
            int position = skillGoalRepository.nextPosition(myRitual);
            // init runs before toAppZone converts the clock's time; createdAt and updatedAt share
            // the one converted value.
            AppDateTime.init();
            DateTime now = AppDateTime.toAppZone(Clock2.now());
            UserHabit userHabit = new UserHabit();
            userHabit.putTransitory("habit", habit);
            userHabit.set(UserHabit.habitIdColumn, habit.getUid());
            userHabit.setRitual(myRitual);
            userHabit.set(UserHabit.positionColumn, position);
            userHabit.setCreatedAt(now);
            userHabit.setUpdatedAt(now);
            // Captured before the append below, which makes the list non-empty.
            boolean firstDeployment = existingUserHabits.isEmpty();
            skillGoalRepository.store(userHabit);
            existingUserHabits.add(userHabit);
            // Reminders are refreshed only when the passed list had no links before this one;
            // later additions leave them as they are.
            if (firstDeployment) {
                ritualScheduler.refreshReminders(myRitual);
            }
            return userHabit;
        } else {
            return null;
        }
    }

    /**
     * Soft deletes the ritual: it and its links are only flagged, not removed. Reminders go first,
     * then all links matched on the ritual's id, then the ritual itself. The analytics event with
     * the given screen, the ritual type and the name is sent last.
     */
    public final void deleteRitual(Ritual ritual, String screen) {
        ritualScheduler.deleteReminders(ritualScheduler.repository.findByUser(ritual));
        // Flag every habit of the ritual as deleted with a single update.
        UserHabit deletedValues = new UserHabit();
        deletedValues.set(UserHabit.isDeletedColumn, true);
        skillGoalRepository.database.update(UserHabit.ritualIdColumn.eq(ritual.getRowIdValue()), deletedValues);
        ritual.set(Ritual.IS_DELETED, true);
        ritualRepository.database.save(ritual, 0);
        AnalyticsEvent.EventParams deleteRitual = new AnalyticsEvent.EventParams(
                "Screen", screen,
                "Type", ritual.getType().toString(),
                "Name", ritual.getName());
        analytics.trackEventWithProperties("Delete Ritual", deleteRitual);
    }

    /**
     * Saves a custom ritual built from the config, then inserts one enabled ALARM reminder for it
     * at the config's hour, minute and days. The alarm type comes from the ringtone resolver, and
     * the silent-mode flag comes from remote config with false passed as the default. Returns the
     * saved ritual.
     */
    public final Ritual createCustomRitual(ChallengeRitualConfig ritualConfig) {
        AlarmType alarmType = ritualTypeProvider.getAlarmType();
        boolean ringInSilentMode = preferences.getBoolean("config_ring_silent_mode_value", false);

        // Unlike createSkillGoal, the timestamps use the clock's time without conversion to the
        // app zone.
        final DateTime now = Clock2.now();
        Ritual ritual = new Ritual();
        ritual.set(Ritual.NAME, ritualConfig.getRitualName());
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.ALARM_FILE_NAME, ritualConfig.getAlarmFileName());
        ritual.set(Ritual.IMAGE, ritualConfig.getRitualImage());
        ritual.setAlarmType(alarmType);
        ritual.set(Ritual.RING_IN_SILENT_MODE, ringInSilentMode);
        ritual.setCreatedAt(now);
        ritual.setUpdatedAt(now);

        // The ritual is saved before the alarm is built, so the alarm is linked to a stored
        // ritual.
        ritualRepository.saveRitual(ritual);

        int hourOfDay = ritualConfig.getRitualAlarmHourOfDay();
        int minute = ritualConfig.getRitualAlarmMinute();
        int days = ritualConfig.getRitualDays();


        final Alarm ritualAlarm = new Alarm();
        ritualAlarm.setRitual(ritual);
        ritualAlarm.setReminderType(ReminderType.ALARM);
        ritualAlarm.set(Alarm.ENABLED, true);
        ritualAlarm.setTime(hourOfDay, minute, days);
        alarmScheduler.database.insert(ritualAlarm, 0);

        return ritual;
    }

    /**
     * Takes the previous step's habits out of the ritual when the goal's
     * removePreviousGoalHabitsColumn flag is set. Returns false when the flag is off, no ritual is
     * given or the skill is at position 1; otherwise it returns true when at least one link was
     * removed. For example, a skill at position 3 removes the habits of the goal at position 2 of
     * the same dravoVio.
     */
    public final boolean removeSkillGoals(SkillLevel skillLevel, Optional<Ritual> ritual) {
        if (!skillLevel.getSkillGoal().get(SkillGoal.removePreviousGoalHabitsColumn)) {
            return false;
        }
        Dravovio dravoVio = skillLevel.getSkill().getDravoVio();
        if (!ritual.isPresent()) {
            // Reported through RuntimeAssert, after which false is returned without touching any
            // link.
            RuntimeAssert.crashInDebug("Trying to remove skillgoals without current targetRitual %s.", dravoVio.getUid());
            return false;
        }

        int position = skillLevel.getSkill().getPosition();
        // Position 1 has no previous step to clean up.
        if (position == 1) {
            return false;
        }
        String dravoVioId = dravoVio.getUid();
        Skill previousSkill = challengeRepository.findBySkillAndPosition(
                position - 1, dravoVioId);
        String previousSkillId = previousSkill.getUid();
        SkillLevel previousSkillLevel = dravoVioRepository.findGoalByName(previousSkillId);

        long ritualId = ritual.get().getRowIdValue();
        boolean removed = false;
        // Shared across iterations: each removal drops its link from this list and renumbers the
        // rest. So each call sees the earlier removals, and each removed habit triggers its own
        // re-store and reminder reschedule.
        List<UserHabit> existingSkillGoals = skillGoalRepository.findAllByRitual(ritualId);
        for (String habitUid : previousSkillLevel.getSkillGoal().getHabitIds()) {
            UserHabit removedSkillGoal = removeSkillGoal(ritual.get(), existingSkillGoals, habitUid);
            if (!removed && removedSkillGoal != null) {
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Removes the first link the ReminderFilter accepts for the habit id and returns it; returns
     * null and changes nothing when none matches.
     */
    public final UserHabit removeSkillGoal(Ritual myRitual, List<UserHabit> existingUserHabits, String habitId) {
        UserHabit userHabit = CollectionUtils.find(existingUserHabits, new ReminderFilter(habitId, 0));
        if (userHabit != null) {
            removeSkillGoalAndReindex(myRitual, existingUserHabits, userHabit);
        }
        return userHabit;
    }

    /**
     * Soft deletes one link and closes the gap in the order. The link is flagged both on the
     * object and in the database by id, then dropped from the list, and the remaining links are
     * renumbered from 1 in list order and stored. For example, links at positions 1, 2 and 3, with
     * the second removed, leave the others at 1 and 2. The completion check and the reschedule run
     * last, after the store loop.
     */
    public final void removeSkillGoalAndReindex(Ritual myRitual, List<UserHabit> existingUserHabits, UserHabit userHabit) {
        userHabit.set(UserHabit.isDeletedColumn, true);
        UserHabit deletedValues = new UserHabit();
        deletedValues.set(UserHabit.isDeletedColumn, true);
        skillGoalRepository.database.update(UserHabit.idColumn.eq(userHabit.getId()), deletedValues);

        // Precondition: the list must allow remove. The new numbers follow list order, not the old
        // position values.
        existingUserHabits.remove(userHabit);
        int cnt = 1;
        for (UserHabit rr : existingUserHabits) {
            rr.set(UserHabit.positionColumn, cnt++);
        }

        // Stop storing the remaining habits after the first failed store.
        boolean ok = true;
        for (UserHabit userHabitToStore : existingUserHabits) {
            if (ok) {
                ok = skillGoalRepository.store(userHabitToStore);
            }
        }
        ritualNotifier.completeRitualIfDone(myRitual);
        ritualScheduler.rescheduleReminders(myRitual);
    }

}
