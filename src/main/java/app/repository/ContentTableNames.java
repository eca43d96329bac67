package app.repository;

import com.google.common.collect.k0_2;

import app.quiz.data.QuizRecord;
import app.storage2.FileStorage;
import co.sylavik.shared.data.BackgroundMusic;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.HabitCompletionLottie;
import co.sylavik.shared.data.RingtoneTable;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingCategory;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.TtsAsset;

/**
 * Maps content classes to the name of the content group they belong to.
 */
public class ContentTableNames implements OneTimeReminder {
    public final FileStorage fileStorage;
    public final k0_2<Class<? extends Syncable>, String> tableNames;

    public ContentTableNames(FileStorage fileStorage) {
        // Several classes share one group name. The four skill classes map to "tracks", the three
        // training classes to "training", and series and their entries to "garviDex". A
        // lookup by class therefore cannot tell them apart.
        k0_2.b_2<Class<? extends Syncable>, String> builder = k0_2.b();

        builder.c(BackgroundMusic.class, "backgroundMusic");
        builder.c(DailyCoaching.class, "dailyCoaching");
        builder.c(Habit.class, "habits");
        builder.c(RingtoneTable.class, "ringtones");
        builder.c(Skill.class, "tracks");
        builder.c(SkillGoal.class, "tracks");
        builder.c(Dravovio.class, "tracks");
        builder.c(SkillLevel.class, "tracks");
        builder.c(Training.class, "training");
        builder.c(TrainingCategory.class, "training");
        builder.c(TrainingStep.class, "training");
        builder.c(TtsAsset.class, "tts");
        builder.c(GarviDex.class, "garviDex");
        builder.c(GarviDexEntry.class, "garviDex");
        builder.c(QuizRecord.class, "quiz");
        builder.c(HabitCompletionLottie.class, "habitCompletionLottie");

        tableNames = builder.b();
        this.fileStorage = fileStorage;
    }

    public <T extends Syncable> String getTableName(Class<T> table, String reason) {
        throw null;
    }
}
