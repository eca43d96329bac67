/*
 * Stores Training rows in AppDatabase and reads them back through SquidCursor, filling one new
 * Training per row. The query helpers differ only in columns, ordering and filters, while each
 * cursor is closed in a finally block once it has been read. sync fetches remote trainings for one
 * language and chains a continuation that hands the result to TrainingSyncTask with type 0. That
 * continuation then uses this repository's database, fileStorage and remote mapper to delete,
 * rewrite and clean up rows and files.
 */
package app.repository;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.source.remote.TrainingApiMapper;
import co.sylavik.shared.data.source.remote.entities.RemoteTraining;

import com.yahoo.squidb.data.SquidCursor;

import app.database.AppDatabase;
import files.FileCollector;
import app.language.LanguageSelector;
import app.storage2.FileStorage;
import app.clicks.ContinuationTask;
import app.task.Task2;
import app.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class TrainingRepository {
    public final AppDatabase database;
    /**
     * Serves both to fetch remote trainings and to merge a local row with its remote copy; its
     * remoteApi is also used by the sync continuation to register files.
     */
    public final TrainingApiMapper remote;
    public final FileStorage fileStorage;
    public final StatsStore statsStore;
    public final TrainingStepRepository trainingStepRepository;
    public final Clock clock;
    public final LanguageSelector localeProvider;

    public TrainingRepository(AppDatabase database, TrainingApiMapper trainingRemoteApi, FileStorage fileStorage, StatsStore statsStore, TrainingStepRepository trainingStepRepository, Clock clock, LanguageSelector localeProvider) {
        this.database = database;
        this.remote = trainingRemoteApi;
        this.fileStorage = fileStorage;
        this.statsStore = statsStore;
        this.trainingStepRepository = trainingStepRepository;
        this.clock = clock;
        this.localeProvider = localeProvider;
    }

    /**
     * Returns an empty list for a null local training. Otherwise each of the three assets (image,
     * big image, soundtrack) is passed to FileCollector together with the matching remote file, or
     * null when there is no remote.
     */
    public static List collectFiles(Training local, RemoteTraining remote) {
        if (local == null) {
            return Collections.emptyList();
        }
        ArrayList assets = new ArrayList<>();
        FileCollector.collect(assets, local.getImage(), remote == null ? null : remote.getImageFile());
        FileCollector.collect(assets, local.getBigImage(), remote == null ? null : remote.getBigImageFile());
        FileCollector.collect(assets, local.getSoundTrack(), remote != null ? remote.getSoundTrackFile() : null);
        return assets;
    }

    /**
     * Takes ownership of the cursor and closes it even if reading a row throws, so callers must
     * not reuse it afterwards.
     */
    public static ArrayList<Training> readAll(SquidCursor<Training> cursor) {
        ArrayList<Training> entities = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Training item = new Training();
                item.readPropertiesFromCursor(cursor);
                entities.add(item);
            }
            return entities;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads every column, with the query ordered on Training.position.
     */
    public final ArrayList<Training> loadAll() {
        md0.b0_2 query = new md0.b0_2(Training.columns);
        md0.z_2[] orders = new md0.z_2[1];
        orders[0] = md0.z_2.b(Training.position);
        query.j(orders);
        return readAll(database.query(Training.class, query));
    }

    public final Training findByUid(String uid) {
        return database.fetchByCriterion(Training.class, Training.uid.i(uid), Training.columns);
    }

    /**
     * Reads only the uid column; the HashSet drops any repeated uid.
     */
    public final HashSet loadUids() {
        md0.p_2[] fields = {Training.uid};
        md0.b0_2 query = new md0.b0_2(fields);
        SquidCursor<Training> cursor = database.query(Training.class, query);
        HashSet<String> uids = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                uids.add(cursor.get(Training.uid));
            }
            return uids;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query runs before the try block, so if it throws there is no cursor left to close.
     */
    public final ArrayList<Training> queryAll(md0.b0_2 query) {
        ArrayList<Training> trainings = new ArrayList<>();
        SquidCursor<Training> cursor = database.query(Training.class, query);
        try {
            while (cursor.moveToNext()) {
                Training training = new Training();
                training.readPropertiesFromCursor(cursor);
                trainings.add(training);
            }
            return trainings;
        } finally {
            cursor.close();
        }
    }

    /**
     * ignored must not be null, since isEmpty() is called on it directly.
     */
    public final ArrayList<Training> queryRandomCandidates(int limit, List ignored, boolean coach) {
        md0.b0_2 query = new md0.b0_2(Training.columns);
        query.h(limit);
        if (coach) {
            // Coach mode orders rows by the SQL expression RANDOM() instead of by position, so
            // repeated calls can return different trainings.
            query.j(new md0.z_2("RANDOM()", 3));
        } else {
            md0.z_2[] orders = new md0.z_2[1];
            orders[0] = md0.z_2.b(Training.position);
            query.j(orders);
        }
        // An empty ignore list adds no uid filter at all.
        if (!ignored.isEmpty()) {
            query.k(new md0.r_2(Training.uid, md0.y_2.notIn, ignored));
        }
        return queryAll(query);
    }


    /**
     * Returns false for a null training or one without a stored step count. Otherwise it compares
     * that count with the number of stored steps: a count of 5 with 5 steps is true, and with 4
     * steps it is false.
     */
    public final boolean isFullyDownloaded(Training training) {
        if (training == null) {
            return false;
        }
        if (training.get(Training.trainingStepCount) == null) {
            return false;
        }
        int count = trainingStepRepository.findByTrainingUid(training.getUid()).size();
        return count == training.get(Training.trainingStepCount);
    }

    /**
     * lastSynced stays -1 when force is set, when the uid check fails or when the Training table
     * is empty; otherwise it is read from a query on the updatedAt column.
     */
    public final Task2 sync(String uid, boolean force) {
        long lastSynced = -1;
        // Without forcing, only changes newer than the stored trainings are requested.
        if (!force) {
            if (b2_2.v0(uid)) {
                long count = database.count(Training.class, null);
                if (count > 0) {
                    md0.p_2[] fields = new md0.p_2[1];
                    md0.p_2 updatedAt = fields[0] = Training.updatedAt;
                    md0.b0_2 query = new md0.b0_2(fields);
                    query.j(updatedAt.h());
                    query.e(Training.table);
                    lastSynced = database.S(query);
                }
            }
        }
        String lang = localeProvider.getLanguageTag();
        // The fetched list passes through ContinuationTask type 3 first, then TrainingSyncTask
        // type 0 applies it using this repository and the same force flag.
        return remote.fetchTrainings(lastSynced, uid, lang)
                .onSuccessTask(new ContinuationTask(3, remote, uid, lang, "en"))
                .onSuccess(new TrainingSyncTask(0, this, force));
    }
}
