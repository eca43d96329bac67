/*
 * Sets a boolean flag and then updates stored data. Skill tracks with progress are marked as
 * started. For each track whose last completion is found, the CONTENT and GOAL levels of the
 * related skill get their headlines dismissed. If the ring-in-silent-mode setting is on, it is
 * copied onto each ritual returned by findAllRituals(false). An index file is deleted. Finally,
 * the afternoon and evening rituals are created with a disabled alarm when missing, or given a new
 * alarm when they exist but have no active one.
 */
package app.migration;

import app.time.Clock2;
import defaults.DefaultValues;
import javax.inject.Provider;
import app.onboarding2.OnboardingContent;
import app.repository.AlarmStore;
import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.HabitCompletionRepository;
import app.repository.RitualRepository;
import app.repository.DravoVioRepository;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.UiStorage;
import app.storage2.FileStorage;
import app.updates.AppUpdate;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;

import java.util.List;

public final class RitualAlarmSetup implements AppUpdate {

    public final Provider<RitualRepository> ritualRepo;
    public final Provider<AlarmStore> alarmManager;
    public final Provider<ChallengeRepository> habitRepo;
    public final Provider<DravoVioRepository> reminderRepo;
    public final Provider<GoalRepository> goalRepo;
    public final Provider<HabitCompletionRepository> preferenceRepo;
    public final Provider<OnboardingContent> ritualContent;
    public final Provider<BooleanPreference> flagStore;
    public final Provider<FileStorage> storage;
    public final Provider<UiStorage> userSession;
    public final Provider<Storage> settings;

    public RitualAlarmSetup(Provider<RitualRepository> ritualRepo,
                     Provider<AlarmStore> alarmManager,
                     Provider<ChallengeRepository> habitRepo,
                     Provider<DravoVioRepository> reminderRepo,
                     Provider<GoalRepository> goalRepo,
                     Provider<HabitCompletionRepository> preferenceRepo,
                     Provider<OnboardingContent> ritualContent,
                     Provider<BooleanPreference> flagStore,
                     Provider<FileStorage> storage,
                     Provider<UiStorage> userSession,
                     Provider<Storage> settings) {
        this.ritualRepo = ritualRepo;
        this.alarmManager = alarmManager;
        this.habitRepo = habitRepo;
        this.reminderRepo = reminderRepo;
        this.goalRepo = goalRepo;
        this.preferenceRepo = preferenceRepo;
        this.ritualContent = ritualContent;
        this.flagStore = flagStore;
        this.storage = storage;
        this.userSession = userSession;
        this.settings = settings;
    }

    @Override
    public final void apply() throws Exception {
        RitualRepository ritualRepo = this.ritualRepo.get();
        AlarmStore alarmManager = this.alarmManager.get();
        ChallengeRepository habitRepo = this.habitRepo.get();
        DravoVioRepository reminderRepo = this.reminderRepo.get();
        GoalRepository goalRepo = this.goalRepo.get();
        HabitCompletionRepository preferenceRepo = this.preferenceRepo.get();
        OnboardingContent ritualContent = this.ritualContent.get();
        BooleanPreference flagStore = this.flagStore.get();
        FileStorage storage = this.storage.get();
        UiStorage userSession = this.userSession.get();
        Storage settings = this.settings.get();
        // The flag is set before any other step, so an exception later in apply does not prevent
        // this call.
        flagStore.setValue(true);

        // Mark started skill tracks and dismiss the headlines of their levels
        final List<Dravovio> skills = habitRepo.getAll();
        for (Dravovio skill : skills) {
            final float progress = habitRepo.getProgress(skill);
            // Only strictly positive progress counts: a track at 0 is left untouched, and a track
            // already started is never reset here.
            if (progress > 0) {
                // The skill track has already been started.
                skill.set(Dravovio.startedColumn, true);
                habitRepo.database.J(skill, 0);
            }
            // When a completion is found, its levels are listed by the skill attached to the
            // returned level rather than by skill.getUid(). A null result skips the headline step
            // for this track.
            SkillLevel reminder = ChallengeRepository.findLastCompletion(reminderRepo, goalRepo, skill.getUid());
            if (reminder != null) {
                List<SkillLevel> levels = goalRepo.listBySkill(reminder.getSkill().getUid());
                for (SkillLevel level : levels) {
                    // Levels of any other goal type keep their headline state.
                    if (level.getType() == GoalType.CONTENT || level.getType() == GoalType.GOAL) {
                        level.setHeadLineDismissed(true);
                        level.setHeadLineSent(false);
                        level.setHeadLineSentAt(Clock2.now());
                        goalRepo.database.J(level, 0);
                    }
                }
            }
        }

        // The setting defaults to false, so without it no ritual is changed.
        final boolean ringInSilentMode = settings.getBoolean("alarm_ring_in_silent_mode", false);
        if (ringInSilentMode) {
            // Ring in silent mode for all existing rituals
            List<Ritual> rituals = ritualRepo.findAllRituals(false);
            for (Ritual ritual : rituals) {
                ritual.set(Ritual.RING_IN_SILENT_MODE, true);
                ritualRepo.saveRitual(ritual);
            }
        }

        storage.deleteFileIn("index", "habit.bin");

        // Create the afternoon ritual and its alarm if necessary
        final RitualType afternoonRitualType = RitualType.AFTERNOON;
        Ritual afternoonRitual = ritualRepo.findForType(afternoonRitualType);
        DefaultValues afternoonRitualDefaults = ritualContent.getAnimation(afternoonRitualType);
        // A missing ritual is built from the OnboardingContent values for its type and saved
        // before the alarm that references it is created.
        if (afternoonRitual == null) {
            afternoonRitual = new Ritual();
            afternoonRitual.set(Ritual.NAME, "Afternoon Ritual");
            afternoonRitual.setType(afternoonRitualType);
            afternoonRitual.set(Ritual.ALARM_FILE_NAME, ritualContent.getDescription(afternoonRitualType));
            afternoonRitual.set(Ritual.IMAGE, ritualContent.getButtonText(afternoonRitualType));
            ritualRepo.saveRitual(afternoonRitual);

            // Create the alarm
            Alarm alarmModel = new Alarm();
            alarmModel.setType(ReminderType.ALARM);
            alarmModel.setRitual(afternoonRitual);
            // A newly created ritual gets a disabled alarm set to the default hour and minute from
            // getAnimation for its type.
            alarmModel.set(Alarm.ENABLED, false);
            alarmModel.setSchedule(afternoonRitualDefaults.hour, afternoonRitualDefaults.minute, 69905);
            alarmManager.database.J(alarmModel, 0);
        } else if (!alarmManager.hasActiveAlarm(afternoonRitual)) {
            Alarm alarm = new Alarm();
            alarm.setType(ReminderType.ALARM);
            alarm.setRitual(afternoonRitual);
            alarm.setSchedule(afternoonRitualDefaults.hour, afternoonRitualDefaults.minute, 69905);
            alarmManager.database.J(alarm, 0);
        }

        final RitualType eveningRitualType = RitualType.EVENING;
        Ritual eveningRitual = ritualRepo.findForType(eveningRitualType);
        DefaultValues eveningRitualDefaults = ritualContent.getAnimation(eveningRitualType);
        // This block repeats the afternoon steps for the evening type and name.
        if (eveningRitual == null) {
            eveningRitual = new Ritual();
            eveningRitual.set(Ritual.NAME, "Evening Ritual");
            eveningRitual.setType(eveningRitualType);
            eveningRitual.set(Ritual.ALARM_FILE_NAME, ritualContent.getDescription(eveningRitualType));
            eveningRitual.set(Ritual.IMAGE, ritualContent.getButtonText(eveningRitualType));
            ritualRepo.saveRitual(eveningRitual);

            // Create the alarm
            Alarm alarmModel = new Alarm();
            alarmModel.setType(ReminderType.ALARM);
            alarmModel.setRitual(eveningRitual);
            alarmModel.set(Alarm.ENABLED, false);
            alarmModel.setSchedule(eveningRitualDefaults.hour, eveningRitualDefaults.minute, 69905);
            alarmManager.database.J(alarmModel, 0);
        } else if (!alarmManager.hasActiveAlarm(eveningRitual)) {
            Alarm alarm = new Alarm();
            alarm.setType(ReminderType.ALARM);
            alarm.setRitual(eveningRitual);

            // Unlike the afternoon branch, this replacement alarm is explicitly created disabled.
            alarm.set(Alarm.ENABLED, false);
            alarm.setSchedule(eveningRitualDefaults.hour, eveningRitualDefaults.minute, 69905);
            alarmManager.database.J(alarm, 0);
        }

    }
}
