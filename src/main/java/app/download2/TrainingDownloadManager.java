/*
 * Downloads trainings using DownloadManager's per-uid entries. downloadTraining logs, resolves the
 * entry task for the uid, and chains a fixed sequence of steps, two of which share one Capture
 * holder. It ends with two subscribers and an error callback built with the uid. isTrainingFile
 * goes through FileStorage under the fixed "training" directory name. onTrainingDownloadFinished
 * passes an existing entry to RescheduleConsumer and then flushes AnalyticsEvent.
 */
package app.download2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.TrainingApiMapper;
import co.sylavik.shared.data.source.remote.TrainingStepApiMapper;

import java.io.File;
import java.util.Optional;

import app.analytics.AnalyticsEvent;
import app.dailycheck2.CallbackHandler;
import dispatch.CallbackDispatcher;
import app.dispatch6.DispatchingCallback;
import app.dispatch6.StepDispatcher;
import app.functional.GarviDexModel;
import app.interaction.work.RescheduleConsumer;
import app.journal2.ActionRouter;
import app.language.LanguageSelector;
import app.postdetails.SwitchTask;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;
import app.storage2.FileStorage;
import app.task.Capture;
import app.task.Task2;

public final class TrainingDownloadManager extends DownloadManager {
    /**
     * Directory name that isTrainingFile passes to FileStorage.
     */
    static final String TRAINING_DOWNLOAD_PATH = "training";
    private static final String LOG_TAG = "TrainingDownloadManager";
    public final FileStorage fileStorage;
    public final TrainingRepository remoteFileApi;
    public final TrainingStepRepository remoteTrainingApi;
    public final TrainingApiMapper localStorage;
    public final TrainingStepApiMapper fileDownloader;
    public final DownloadCleanupListener cleanupListener;
    public final LanguageSelector userIdProvider;

    public TrainingDownloadManager(TrainingRepository trainingRepository, TrainingStepRepository trainingStepRepository, TrainingApiMapper trainingApiMapper, TrainingStepApiMapper trainingStepApiMapper, FileStorage fileStorage, DownloadCleanupListener downloadCleanupListener, LanguageSelector languageSelector) {
        this.remoteFileApi = trainingRepository;
        this.remoteTrainingApi = trainingStepRepository;
        this.fileStorage = fileStorage;
        this.localStorage = trainingApiMapper;
        this.fileDownloader = trainingStepApiMapper;
        this.cleanupListener = downloadCleanupListener;
        this.userIdProvider = languageSelector;
    }

    public final boolean isTrainingFile(String filePath) {
        // False when v0 accepts the path; otherwise only the name part is passed with the training
        // directory ("/a/b/x.mp4" gives "x.mp4"), and deleteFileIn's result is returned.
        return !b2_2.v0(filePath) && fileStorage.deleteFileIn(TRAINING_DOWNLOAD_PATH, new File(filePath).getName());
    }

    public final Task2<GarviDexModel> downloadTraining(String trainingUid) {
        Ln.d(LOG_TAG, "Download training start: %s", trainingUid);
        // The same Capture instance goes to the first onSuccessTask step and to the later
        // SwitchTask(19), letting a value pass between them.
        Capture capture = new Capture<>();
        // Step order is fixed: entry lookup, the CallbackDispatcher step, ActionRouter,
        // SwitchTask, CallbackHandler, two subscribers, then the error callback; each is built
        // with this manager, the uid or the Capture.
        return getEntry(trainingUid).onSuccessTask(new CallbackDispatcher(19, this, capture, trainingUid)).continueWith(new ActionRouter(14)).continueWith(new SwitchTask(19, this, capture)).onSuccessTask(new CallbackHandler(this, 2)).subscribe(new StepDispatcher(16, this, trainingUid)).subscribe(new SwitchTask(18, this, trainingUid)).doOnError(new DispatchingCallback(23, this, trainingUid));
    }

    public final void onTrainingDownloadFinished(String uid, boolean success) {
        // Logged on every call, including uids with no entry.
        Ln.d(LOG_TAG, "Download training end: %s ; success: %b", uid, success);
        // With no entry for uid, no consumer runs. The trackers send what they hold either way
        // (AnalyticsEvent.flush; Task2 has no flush).
        Optional.ofNullable(entries.get(uid)).ifPresent(new RescheduleConsumer(this, success, uid));
        AnalyticsEvent.flush();
    }
}
