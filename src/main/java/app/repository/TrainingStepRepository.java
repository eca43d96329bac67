/*
 * Reads and refreshes training steps stored in AppDatabase. findByTrainingUid loads one training's
 * steps ordered by position, and hasFiles and sumByTrainingUid work from the same training uid
 * filter. refresh fetches steps from remoteSource for the current language, then chains a
 * ContinuationTask and a kind-0 SyncTask that merges the results using this repository's database,
 * mapper and file storage. collectFiles is the helper that merge uses to gather a step's files.
 */
package app.repository;

import app.task.Task2;

import app.clicks.ContinuationTask;
import app.database.AppDatabase;
import app.language.LanguageSelector;
import app.predicate.SimplePredicate;
import app.storage2.FileStorage;
import files.FileCollector;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.source.remote.TrainingStepApiMapper;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrainingStepRepository {
    public final AppDatabase database;
    public final TrainingStepApiMapper remoteSource;
    public final FileStorage fileStorage;
    public final LanguageSelector languageSelector;

    public TrainingStepRepository(AppDatabase db, TrainingStepApiMapper syncService, FileStorage fileStorage, LanguageSelector languageSelector) {
        super();
        this.database = db;
        this.remoteSource = syncService;
        this.fileStorage = fileStorage;
        this.languageSelector = languageSelector;
    }

    /**
     * A null local step yields an immutable empty list; a null remote step means null is passed as
     * the remote image and sound file to FileCollector.collect.
     */
    public static List collectFiles(TrainingStep local, RemoteTrainingStep remote) {
        if (local == null) {
            return Collections.emptyList();
        }

        List files = new ArrayList<>();
        FileCollector.collect(files, local.getImage(), remote == null ? null : remote.getImageFile());
        FileCollector.collect(files, local.getSound(), remote != null ? remote.getSoundFile() : null);

        return files;
    }

    public final ArrayList<TrainingStep> findByTrainingUid(String trainingUid) {
        md0.b0_2 queryBuilder = new md0.b0_2(TrainingStep.columns);

        md0.a0_2.c_2 positionColumn = TrainingStep.positionColumn;
        positionColumn.getClass();
        md0.z_2 orderByPosition = md0.z_2.b(positionColumn);
        queryBuilder.j(new md0.z_2[]{orderByPosition});

        md0.c_2 trainingUidCondition = TrainingStep.trainingUidColumn.i(trainingUid);
        queryBuilder.k(trainingUidCondition);

        com.yahoo.squidb.data.j_2 cursor = this.database.K(TrainingStep.class, queryBuilder);

        ArrayList<TrainingStep> trainingSteps = new ArrayList<>();
        try {
            // Each row is read into a new TrainingStep; no matching rows gives an empty list, and
            // the cursor is closed even if reading throws.
            while (cursor.moveToNext()) {
                TrainingStep step = new TrainingStep();
                step.readPropertiesFromCursor(cursor);
                trainingSteps.add(step);
            }
        } finally {
            cursor.close();
        }
        return trainingSteps;
    }

    public final boolean hasFiles(String trainingUid) {
        List steps = findByTrainingUid(trainingUid);

        // True if at least one step matches SimplePredicate kind 7; a training with no steps gives
        // false.
        return steps.stream().anyMatch(new SimplePredicate(7));
    }

    public final long sumByTrainingUid(String trainingUid) {
        md0.a0_2.d_2 durationProperty = TrainingStep.durationColumn;
        md0.c0_2 sumFunc = md0.q_2.g;
        // Selects SUM(duration) under the alias sum for the training's rows.
        md0.a_2 sumFunction = new md0.a_2<>("SUM", durationProperty);
        md0.a0_2.d_2 sumColumn = new md0.a0_2.d_2(sumFunction, "sum");

        md0.p_2[] columnArray = {sumColumn};
        md0.b0_2 qb = new md0.b0_2(columnArray);
        md0.c_2 condition = TrainingStep.trainingUidColumn.i(trainingUid);
        qb.k(condition);

        com.yahoo.squidb.data.j_2 cursor = database.K(TrainingStep.class, qb);
        try {
            // SQL SUM over no rows is NULL, so a training without steps returns 0; durations of 30
            // and 45 return 75.
            if (cursor.moveToFirst()) {
                String columnName = sumColumn.f();
                int colIndex = cursor.getColumnIndexOrThrow(columnName);

                if (!cursor.isNull(colIndex)) {
                    String columnName2 = sumColumn.f();
                    int colIndex2 = cursor.getColumnIndexOrThrow(columnName2);

                    return cursor.isNull(colIndex2) ? 0 : cursor.getLong(colIndex2);
                }
            }
            return 0;
        } finally {
            cursor.close();
        }
    }

    public final Task2 refresh(Training training, boolean force) {
        // With a one-element list both size() > 1 tests are false, so lastUpdated stays -1 and
        // trainingUid is always this training's uid.
        List trainings = Collections.singletonList(training);

        long lastUpdated = -1L;
        if (!force && trainings.size() > 1) {
            if (this.database.h(TrainingStep.class, null) > 0) {
                md0.p_2[] updatedAtColumns = new md0.p_2[1];
                md0.p_2 updatedAtColumn = updatedAtColumns[0] = TrainingStep.updatedAtColumn;
                md0.b0_2 updatedAtQuery = new md0.b0_2(updatedAtColumns);
                updatedAtQuery.j(updatedAtColumn.h());
                updatedAtQuery.e(TrainingStep.table);
                lastUpdated = this.database.S(updatedAtQuery);
            } else {
                lastUpdated = -1;
            }
        }

        String trainingUid = null;
        if (!(trainings.size() > 1)) {
            trainingUid = ((Training) trainings.get(0)).getUid();
        }

        // The language tag is passed to the fetch and, together with "en", to the
        // ContinuationTask.
        String locale = this.languageSelector.getLanguageTag();
        // The fetch result flows through ContinuationTask kind 4, then through onSuccess into
        // SyncTask kind 0 with this repository, the trainings, the uid and force, and that task
        // writes the merged steps.
        return this.remoteSource.fetchTrainingSteps(lastUpdated,
                trainingUid,
                locale).continueWithTask(new ContinuationTask(4,
                this.remoteSource,
                trainingUid,
                locale,
                "en")).onSuccess(new SyncTask(0,
                this,
                trainings,
                trainingUid,
                force));
    }
}
