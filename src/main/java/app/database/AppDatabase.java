/*
 * Sets up the app's SquidDatabase subclass. z() returns the list of table objects and u() an array
 * of named table/column pairs, while getName and getVersion supply the file name and the target
 * version. i() hands connection opening to the injected DatabaseOpener. H() moves an older
 * database forward one version at a time through a switch. Each step calls base class helpers such
 * as V, T, U and W, runs Migration SQL through runMigration, or passes this database to
 * UpgradeSteps, MiscUtils or StateHelpers. runMigration asks the injected LanguageSelector for a
 * language tag, so the SQL run for one version can differ between users.
 */
package app.database;

import app.analytics.AnalyticsEvent;
import app.language.LanguageSelector;
import app.solnezo.data.ManualSolneZoRecord;
import app.quiz.data.QuizRecord;
import app.streak2.StreakRecord;
import app.circles.db.JoinedCircleTable;
import app.todayplan.db.TodayPlanCompletedCardTable;

import migration.AffectedUsersMigration;

import circles3.CachedCircle;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.ActivationMetricOccurrence;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.BackgroundMusic;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.EditorialStackedButtons;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.HabitCompletionLottie;
import co.sylavik.shared.data.InteractionReminder;
import co.sylavik.shared.data.KeyValueStorage;
import co.sylavik.shared.data.Note;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.RingtoneTable;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillGoalHabitAction;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Stat;
import co.sylavik.shared.data.SuperPowerTable;
import co.sylavik.shared.data.Tip;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingCategory;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.TtsAsset;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.superpower.storage.SuperPowerForChallenge;

import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.data.e_2;

import content.JournalConfigRow;
import content.JournalDayNoteRow;
import content.JournalEntryRow;

import md0.f0_2;
import md0.s_2;

import migrations.ChangeMigration;
import migrations.ContentSeedQueries;
import migrations.FeatureGateMigration;
import migrations.IndexMigration;
import migrations.MigrationCreator;
import migrations.VersionMigration;

import upgrade.UpgradeSteps;

public final class AppDatabase extends SquidDatabase {

    /**
     * Used only by i(), which passes all three of its arguments straight to openConnection and
     * returns the result unchanged.
     */
    public final DatabaseOpener databaseOpener;
    /**
     * Used only in upgrade case 75, where create() supplies the migration that runs right after
     * V(KeyValueStorage.table).
     */
    public final MigrationCreator migrationFactory;
    /**
     * Read on every runMigration call. Its tag picks the query set a Migration returns, and a tag
     * outside the six that Migration.getSql knows makes that call throw before any SQL runs.
     */
    public final LanguageSelector languageProvider;

    /**
     * The constructor only stores its three arguments; no connection is opened and no SQL runs
     * until the base class calls back into this object.
     */
    public AppDatabase(DatabaseOpener databaseOpener, MigrationCreator migrationFactory, LanguageSelector languageProvider) {
        super();
        this.databaseOpener = databaseOpener;
        this.migrationFactory = migrationFactory;
        this.languageProvider = languageProvider;
    }

    @Override
    public void A() {
        // Do nothing
    }

    @Override
    public void F(String message, RuntimeException error) {
        Ln.e("Database", error, message);
    }

    @Override
    public s_2[] u() {
        return new s_2[]{
                Habit.table.i("habit_id_idx", Habit.uid),
                Habit.table.i("habit_name_idx", Habit.name),

                RingtoneTable.table.i("ringtone_id_idx", RingtoneTable.idColumn),

                Skill.table.i("skill_uid_idx", Skill.idColumn),

                SkillGoal.table.i("skillgoal_id_idx", SkillGoal.idColumn),

                SkillLevel.table.i("skilllevel_id_idx", SkillLevel.uidProperty),

                Dravovio.table.i("dravovio_id_idx", Dravovio.uidColumn),

                Tip.table.i("tip_id_idx", Tip.idColumn),

                Training.table.i("training_id_idx", Training.uid),
                TrainingStep.table.i("trainingstep_id_idx", TrainingStep.uidColumn),
                TrainingStep.table.i("trainingstep_training_id_idx", TrainingStep.trainingUidColumn),

                Alarm.table.i("reminder_userhabit_id_idx", Alarm.userHabitIdColumn),
                Alarm.table.i("reminder_ritual_id_idx", Alarm.ritualIdColumn),
                Alarm.table.i("reminder_skilllevel_id_idx", Alarm.skillLevelIdColumn),
                Alarm.table.i("reminder_reminder_id_idx", Alarm.reminderIdColumn),

                UserHabit.table.i("userhabit_ritual_id_idx", UserHabit.ritualIdColumn),

                Stat.table.i("stat_object_id_idx", Stat.objectIdColumn),

                UserAction.table.i("useraction_ritual_id_idx", UserAction.ritualIdColumn),
                UserAction.table.i("useraction_userhabit_id_idx", UserAction.userHabitIdColumn),

                SkillGoalHabitAction.table.i("skillgoalhabitaction_skill_goal_habit_stat_id_idx", SkillGoalHabitAction.skillGoalHabitStatIdColumn),

                SkillGoalHabitStat.table.i("skillgoalhabitstat_skill_goal_id_idx", SkillGoalHabitStat.skillGoalIdProperty),
                SkillGoalHabitStat.table.i("skillgoalhabitstat_habit_id_idx", SkillGoalHabitStat.habitIdProperty),

                Note.table.i("note_habit_id_idx", Note.habitIdColumn),

                TtsAsset.table.i("tts_id_idx", TtsAsset.uidColumn),
                TtsAsset.table.i("tts_text_idx", TtsAsset.textColumn),

                GarviDex.table.i("garvidex_id_idx", GarviDex.idColumn),
                GarviDexEntry.table.i("coachingseriesentry_id_idx", GarviDexEntry.uidProperty),
                GarviDexEntry.table.i("coachingseriesentry_garvidex_id_idx", GarviDexEntry.garviDexIdProperty)

        };
    }

    @Override
    public void v() {
    }

    @Override
    public f0_2[] z() {
        return new f0_2[]{
                Card.table,

                Habit.table,

                Alarm.table,

                RingtoneTable.table,

                Ritual.TABLE,

                Skill.table,

                SkillGoal.table,

                SkillGoalHabitAction.table,

                SkillGoalHabitStat.table,

                SkillLevel.table,

                Dravovio.table,

                Stat.table,

                Tip.table,

                Note.table,

                TrainingCategory.table,

                Training.table,

                TrainingStep.table,

                UserAction.table,

                UserHabit.table,

                QueuedOperation.table,

                InteractionReminder.table,

                KeyValueStorage.table,

                SuperPowerForChallenge.TABLE,

                SuperPowerTable.table,

                BackgroundMusic.table,

                HabitCompletionLottie.table,

                DailyCoaching.table,

                JoinedCircleTable.table,

                TtsAsset.table,

                CachedCircle.TABLE,

                GarviDex.table,

                GarviDexEntry.table,

                ActivationMetricOccurrence.TABLE,

                ManualSolneZoRecord.table,

                EditorialStackedButtons.table,

                TodayPlanCompletedCardTable.schema,

                JournalEntryRow.table,

                JournalConfigRow.table,

                QuizRecord.TABLE,

                JournalDayNoteRow.table,

                StreakRecord.TABLE_INFO,
        };
    }

    @Override
    public void G() {
        // Only hands a fixed message to Ln.d; nothing is created or seeded in this method.
        Ln.d("Database", "Database created");
    }

    /**
     * Runs each version step from oldVersion + 1 up to newVersion in ascending order, so a jump
     * across many versions replays every step in between. Versions 9, 16, 30 and 31 have no case
     * and do nothing, as does any version above 128.
     */
    @Override
    public void H(int oldVersion, int newVersion) {
        Ln.d("Database", "onUpgrade() called with: oldVersion = [" + oldVersion + "], newVersion = [" + newVersion + "]");

        // Versions before 3 are not migrated: the database is recreated instead
        if (oldVersion < 3) {
            // For oldVersion below 3 the branch always ends in return, so no case in the loop
            // runs. While h is set it throws d_2. Otherwise, when i is false and j is not above
            // zero, the e(true) and t() pair is bracketed by a() and N(). N() sits in a finally,
            // so it runs even when e or t throws. In every other case the same pair runs without
            // a() and N().
            if (h) {
                throw new SquidDatabase.d_2();
            }
            if (!i && j <= 0) {
                a();
                try {
                    synchronized (c) {
                        // Java monitors are reentrant, so this inner lock on c, already held by
                        // the same thread, is taken again without blocking.
                        synchronized (c) {
                            e(true);
                        }
                        t();
                    }
                } finally {
                    N();
                }
            } else {
                synchronized (c) {
                    synchronized (c) {
                        e(true);
                    }
                    t();
                }
            }
            return;
        }

        // Example: oldVersion 120 and newVersion 128 run cases 121 through 128 in ascending order,
        // once each. When newVersion is not above oldVersion the body never runs. A version with
        // no matching case only produces the log line.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            Ln.d("Database", "onUpgrade() execute sql for version = [" + version + "]");
            // The number passed to UpgradeSteps.apply, MiscUtils.postRecord,
            // StateHelpers.postEvent or VersionMigration has its own numbering, apart from the
            // version. For example, case 19 runs VersionMigration(3) and case 20 runs
            // UpgradeSteps.apply(3, this).
            switch (version) {

                case 4:
                    UpgradeSteps.apply(10, this);
                    break;

                case 5:
                    runMigration(new VersionMigration(13));
                    break;

                case 6:
                    // Training is passed to V before TrainingStep; within a case the calls run top
                    // to bottom, and a case ends at its break.
                    V(Training.table);
                    V(TrainingStep.table);
                    break;

                case 7:
                    runMigration(new VersionMigration(18));
                    break;

                case 8:
                    UpgradeSteps.apply(21, this);
                    break;

                case 10:
                    MiscUtils.postRecord(0, this);
                    break;

                case 11:
                    V(Skill.table);
                    V(SkillLevel.table);
                    V(Dravovio.table);
                    V(SkillGoal.table);
                    // VersionMigration(1) runs only after the four V calls for the skill tables
                    // above it have returned, so its SQL follows whatever they do to those tables.
                    runMigration(new VersionMigration(1));
                    break;

                case 12:
                    MiscUtils.postRecord(1, this);
                    break;

                case 13:
                    StateHelpers.postEvent(2, this);
                    break;

                case 14:
                    runMigration(new VersionMigration(2));
                    break;

                case 15:
                    V(RingtoneTable.table);
                    // ChangeMigration(2) goes through the same runMigration path as
                    // VersionMigration, so it also depends on the user's language tag.
                    runMigration(new ChangeMigration(2));
                    break;

                case 17:
                    MiscUtils.postRecord(2, this);
                    break;

                case 18:
                    StateHelpers.postEvent(3, this);
                    break;

                case 19:
                    runMigration(new VersionMigration(3));
                    break;

                case 20:
                    UpgradeSteps.apply(3, this);
                    break;

                case 21:
                    MiscUtils.postRecord(3, this);
                    break;

                case 22:
                    StateHelpers.postEvent(4, this);
                    break;

                case 23:
                    // Recreate the table
                    StringBuilder sb = new StringBuilder("DROP TABLE IF EXISTS ");
                    f0_2 table = Card.table;
                    sb.append(table.e);
                    // The statement is built from DROP TABLE IF EXISTS plus the table's e field.
                    // IF EXISTS keeps it from failing when the table is absent. Any rows the table
                    // held are discarded, so VersionMigration(4) works against whatever V(table)
                    // leaves behind.
                    W(sb.toString());
                    V(table);
                    runMigration(new VersionMigration(4));
                    break;

                case 24:
                    UpgradeSteps.apply(4, this);
                    break;

                case 25:
                    MiscUtils.postRecord(4, this);
                    break;

                case 26:
                    StateHelpers.postEvent(5, this);
                    break;

                case 27:
                    runMigration(new VersionMigration(5));
                    break;

                case 28:
                    UpgradeSteps.apply(5, this);
                    break;

                case 29:
                    MiscUtils.postRecord(5, this);
                    break;

                case 32:
                    StateHelpers.postEvent(6, this);
                    break;

                case 33:
                    V(SkillGoalHabitStat.table);
                    V(SkillGoalHabitAction.table);
                    runMigration(new VersionMigration(6));
                    break;

                case 34:
                    UpgradeSteps.apply(6, this);
                    break;

                case 35:
                    MiscUtils.postRecord(6, this);
                    break;

                case 36:
                    StateHelpers.postEvent(7, this);
                    break;

                case 37:
                    runMigration(new VersionMigration(7));
                    break;

                case 38:
                    UpgradeSteps.apply(7, this);
                    break;

                case 39:
                    MiscUtils.postRecord(7, this);
                    break;

                case 40:
                    StateHelpers.postEvent(8, this);
                    break;

                case 41:
                    runMigration(new VersionMigration(8));
                    break;

                case 42:
                    UpgradeSteps.apply(8, this);
                    break;

                case 43:
                    MiscUtils.postRecord(8, this);
                    break;

                case 44:
                    StateHelpers.postEvent(9, this);
                    break;

                case 45:
                    runMigration(new VersionMigration(9));
                    break;

                case 46:
                    UpgradeSteps.apply(9, this);
                    break;

                case 47:
                    MiscUtils.postRecord(9, this);
                    break;

                case 48:
                    StateHelpers.postEvent(10, this);
                    break;

                case 49:
                    runMigration(new VersionMigration(10));
                    break;

                case 50:
                    MiscUtils.postRecord(10, this);
                    break;

                case 51:
                    StateHelpers.postEvent(11, this);
                    break;

                case 52:
                    runMigration(new VersionMigration(11));
                    break;

                case 53:
                    UpgradeSteps.apply(11, this);
                    break;

                case 54:
                    MiscUtils.postRecord(11, this);
                    break;

                case 55:
                    StateHelpers.postEvent(12, this);
                    break;

                case 56:
                    V(TrainingCategory.table);
                    runMigration(new VersionMigration(12));
                    break;

                case 57:
                    UpgradeSteps.apply(12, this);
                    break;

                case 58:
                    MiscUtils.postRecord(12, this);
                    break;

                case 59:
                    StateHelpers.postEvent(13, this);
                    break;

                case 60:
                    UpgradeSteps.apply(13, this);
                    break;

                case 61:
                    MiscUtils.postRecord(13, this);
                    break;

                case 62:
                    StateHelpers.postEvent(14, this);
                    break;

                case 63:
                    runMigration(new VersionMigration(14));
                    break;

                case 64:
                    UpgradeSteps.apply(14, this);
                    // Here UpgradeSteps.apply runs before V, unlike cases 11 and 56, where V comes
                    // before the migration; case 68 follows the same order as this one.
                    V(QueuedOperation.table);
                    break;
                case 65:
                    MiscUtils.postRecord(14, this);
                    break;

                case 66:
                    StateHelpers.postEvent(15, this);
                    break;

                case 67:
                    runMigration(new VersionMigration(15));
                    break;

                case 68:
                    UpgradeSteps.apply(15, this);
                    V(Note.table);
                    break;

                case 69:
                    V(InteractionReminder.table);
                    break;

                case 70:
                    MiscUtils.postRecord(15, this);
                    break;

                case 71:
                    StateHelpers.postEvent(16, this);
                    break;

                case 72:
                    runMigration(new VersionMigration(16));
                    break;

                case 73:
                    UpgradeSteps.apply(16, this);
                    break;

                case 74:
                    MiscUtils.postRecord(16, this);
                    break;

                case 75:
                    V(KeyValueStorage.table);
                    // This is the one step whose migration comes from the injected factory rather
                    // than a fixed class. A factory that returns null makes runMigration fail on
                    // getSql.
                    runMigration(migrationFactory.create());
                    break;

                case 76:
                    runMigration(new VersionMigration(17));
                    break;

                case 77:
                    UpgradeSteps.apply(17, this);
                    break;

                case 78:
                    MiscUtils.postRecord(17, this);
                    break;

                case 79:
                    StateHelpers.postEvent(17, this);
                    break;

                case 80:
                    UpgradeSteps.apply(18, this);
                    break;

                case 81:
                    MiscUtils.postRecord(18, this);
                    break;

                case 82:
                    // prepare() has to run before shouldRun is read. Exactly one of
                    // FeatureGateMigration or postEvent(18) runs for this version, never both.
                    AffectedUsersMigration.prepare();
                    if (AffectedUsersMigration.shouldRun) {
                        runMigration(new FeatureGateMigration());
                    } else {
                        StateHelpers.postEvent(18, this);
                    }
                    break;

                case 83:
                    UpgradeSteps.apply(19, this);
                    break;

                case 84:
                    MiscUtils.postRecord(19, this);
                    break;

                case 85:
                    boolean shouldRunVersionMigration = false;
                    // Starts false, so VersionMigration(19) is skipped both when
                    // executeAffectedUsers returns false and when it throws.
                    try {
                        shouldRunVersionMigration = AffectedUsersMigration.executeAffectedUsers(this);
                    } catch (Exception e) {
                        // Any exception from executeAffectedUsers is logged and swallowed here, so
                        // the upgrade carries on to postEvent(19) and to later versions instead of
                        // stopping.
                        Ln.e("Database", e, "Failed to run Migration85AffectedUsersOnly with error: ");
                    }

                    if (shouldRunVersionMigration) {
                        // The analytics event is tracked before the migration runs, so it is
                        // recorded even if runMigration then throws.
                        AnalyticsEvent.track("Migration85AffectedUsersOnly executed");
                        runMigration(new VersionMigration(19));
                    }

                    // Runs on every path through this case, whether or not the migration above
                    // ran.
                    StateHelpers.postEvent(19, this);
                    break;

                case 86:
                    UpgradeSteps.apply(20, this);
                    break;

                case 87:
                    MiscUtils.postRecord(20, this);
                    break;

                case 88:
                    StateHelpers.postEvent(20, this);
                    break;

                case 89:
                    V(BackgroundMusic.table);
                    V(DailyCoaching.table);
                    runMigration(new VersionMigration(20));
                    break;

                case 90:
                    MiscUtils.postRecord(21, this);
                    break;

                case 91:
                    StateHelpers.postEvent(21, this);
                    break;

                case 92:
                    runMigration(new VersionMigration(21));
                    break;

                case 93:
                    UpgradeSteps.apply(22, this);
                    break;

                case 94:
                    MiscUtils.postRecord(22, this);
                    break;

                case 95:
                    StateHelpers.postEvent(22, this);
                    break;

                case 96:
                    runMigration(new VersionMigration(22));
                    break;

                case 97:
                    UpgradeSteps.apply(23, this);
                    break;

                case 98:
                    // T(Habit.voice) runs before the TTS table is passed to V. The two s_2 values
                    // built next use the same names and columns as the TtsAsset entries in u(),
                    // and IndexMigration(23) runs last.
                    T(Habit.voice);
                    V(TtsAsset.table);
                    U(new s_2("tts_id_idx", TtsAsset.table, TtsAsset.uidColumn));
                    U(new s_2("tts_text_idx", TtsAsset.table, TtsAsset.textColumn));
                    runMigration(new IndexMigration(23));
                    break;

                case 99:
                    V(CachedCircle.TABLE);
                    break;

                case 100:
                    T(Habit.completionLottie);
                    break;

                case 101:
                    // postEvent(0) runs before the GarviDex tables are passed to V. Each s_2 below
                    // refers to a table passed to V just above it.
                    StateHelpers.postEvent(0, this);
                    V(GarviDex.table);
                    V(GarviDexEntry.table);
                    U(new s_2("garvidex_id_idx", GarviDex.table, GarviDex.idColumn));
                    U(new s_2("coachingseriesentry_id_idx", GarviDexEntry.table, GarviDexEntry.uidProperty));
                    U(new s_2("coachingseriesentry_garvidex_id_idx", GarviDexEntry.table, GarviDexEntry.garviDexIdProperty));
                    break;

                case 102:
                    T(Training.lastSeenAt);
                    T(Dravovio.lastSeenAtColumn);
                    break;
                case 103:
                    runMigration(new VersionMigration(0));
                    break;
                case 104:
                    V(ActivationMetricOccurrence.TABLE);
                    break;
                case 105:
                    V(ManualSolneZoRecord.table);
                    break;
                case 106:
                    // Case 107 drops GarviDexEntry right after this one, so on a run through both
                    // cases the four T calls on GarviDexEntry properties here come before that
                    // drop.
                    UpgradeSteps.apply(0, this);
                    T(GarviDex.dashVideoColumn);
                    T(GarviDex.hlsVideoColumn);
                    T(GarviDexEntry.dashVideoProperty);
                    T(GarviDexEntry.hlsVideoProperty);
                    T(GarviDexEntry.imageProperty);
                    T(GarviDexEntry.videoProperty);
                    V(EditorialStackedButtons.table);
                    break;
                case 107:
                    // Recreate the table and its indexes
                    StringBuilder recreateGarviDexEntryTable = new StringBuilder("DROP TABLE IF EXISTS ");
                    f0_2 tableGarviDexEntry = GarviDexEntry.table;
                    recreateGarviDexEntryTable.append(tableGarviDexEntry.e);
                    // Same drop pattern as case 23. Only GarviDexEntry is dropped, so only its two
                    // names are rebuilt with U, matching case 101 and u(). The garvidex_id_idx
                    // name on GarviDex is left alone.
                    W(recreateGarviDexEntryTable.toString());
                    V(tableGarviDexEntry);
                    U(new s_2("coachingseriesentry_id_idx", tableGarviDexEntry, GarviDexEntry.uidProperty));
                    U(new s_2("coachingseriesentry_garvidex_id_idx", tableGarviDexEntry, GarviDexEntry.garviDexIdProperty));
                    break;
                case 108:
                    // Runs after case 107 has dropped and redone GarviDexEntry, so this property
                    // is applied to the table as V left it there.
                    T(GarviDexEntry.lastSeenAtProperty);
                    break;
                case 109:
                    T(ManualSolneZoRecord.hostIdProperty);
                    T(ManualSolneZoRecord.hostNameProperty);
                    T(ManualSolneZoRecord.hostImageUrlProperty);
                    T(ManualSolneZoRecord.companyIdProperty);
                    T(ManualSolneZoRecord.companyNameProperty);
                    T(ManualSolneZoRecord.hostIdProperty);
                    break;
                case 110:
                    T(Ritual.TAG);
                    break;
                case 111:
                    T(SkillLevel.zenteTorProperty);
                    break;
                case 112:
                    T(Dravovio.blueprintIdColumn);
                    break;
                case 113:
                    T(Dravovio.trackingIdColumn);
                    break;
                case 114:
                    T(SkillLevel.isConsumedProperty);
                    break;
                case 115:
                    V(TodayPlanCompletedCardTable.schema);
                    break;
                case 116:
                    // Seed SQL also comes from Migration.getSql, so an unsupported language tag
                    // stops the upgrade at this version too.
                    runMigration(new ContentSeedQueries());
                    break;
                case 117:
                    V(JournalEntryRow.table);
                    V(JournalConfigRow.table);
                    break;
                case 118:
                    StateHelpers.postEvent(1, this);
                    break;
                case 119:
                    V(QuizRecord.TABLE);
                    break;
                case 120:
                    T(GarviDexEntry.videoOrientationProperty);
                    break;
                case 121:
                    T(GarviDex.isHiddenColumn);
                    break;
                case 122:
                    V(JournalDayNoteRow.table);
                    break;
                case 123:
                    T(UserHabit.validUntilDateColumn);
                    T(Habit.isTodoHabit);
                    break;
                case 124:
                    UpgradeSteps.apply(1, this);
                    break;
                case 125:
                    V(StreakRecord.TABLE_INFO);
                    break;
                case 126:
                    V(HabitCompletionLottie.table);
                    break;
                case 127:
                    T(Ritual.COLOR);
                    T(Ritual.HIDDEN);
                    T(Ritual.PREMIUM);
                    break;
                case 128:
                    // Being the last case, it needs no break. A case added below it needs a break
                    // here first, or version 128's step would fall through into the new one.
                    T(DailyCoaching.LABEL);
            }

        }
    }

    public void runMigration(Migration migration) {
        // getSql runs before the try, so if it throws, c() is never called and n() does not run.
        final String[] sql = migration.getSql(languageProvider.getLanguageTag());
        final long start = System.currentTimeMillis();
        try {
            c();
            for (String query : sql) {
                // Example: for {"-- seed", "#skip", "UPDATE t SET x = 1"} only the third string
                // goes to W. A string with leading spaces before "--" does not match and is
                // executed.
                final boolean shouldExecute =
                        !query.startsWith("--") &&
                                !query.startsWith("#");
                if (shouldExecute) {
                    W(query);
                }
            }
            // Reached only after every statement has gone to W. If W throws, R() is skipped, n()
            // still runs in the finally, and the exception leaves H, so later versions are not
            // applied.
            R();
        } finally {
            n();
        }
        // Sits after the finally block, so the elapsed time is logged only when every statement
        // has gone through without an exception.
        Ln.d("Database", "tryExecSql took: " + (System.currentTimeMillis() - start) + " ms");
    }

    @Override
    public e_2 i(String name, SquidDatabase.c_2 cursorFactory, int version) {
        return databaseOpener.openConnection(name, cursorFactory, version);
    }

    @Override
    public String getName() {
        return "sylavik.db";
    }

    @Override
    public int getVersion() {
        return 128;
    }

    @Override
    public String toString() {
        // The 128 reported as version matches the highest case in the upgrade switch, so keep them
        // equal when a step is added.
        r80.i_2.a_2 helper = r80.i_2.b(this);
        // The value added under the label version is the literal in this call, not a call to
        // getVersion().
        helper.a(126, "version");
        return helper.toString();
    }

}
