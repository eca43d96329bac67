/*
 * Program screen presenter that loads a training's program into a shared ProgramModel and keeps
 * the view in step with its download. It registers itself as the download listener, so progress,
 * success and failure callbacks arrive here and are forwarded to the view on the UI thread
 * executor. Loading runs on background threads through ProgramLoadTask.
 */
package app.program;

import co.sylavik.shared.billing.PurchaseManager;

import app.challenge.MainWorker;
import app.download2.DownloadManager;
import app.download2.TrainingDownloadManager;
import app.feed.createpost.TaskCallable;
import app.profile2.ProfileTaskAdapter;
import app.programmodel.ProgramModel;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;
import app.sections.model.ProfileTask;
import app.storage.UserStorage;
import app.sync4.OperationContinuation;
import app.tabs.TabsContinuation;
import app.task.Task2;

import presenter.ScreenNamed;

public final class ProgramPresenterImpl extends ProgramPresenter implements DownloadManager.DownloadListener {
    public final TrainingRepository programRepository;
    public final UserStorage scheduler;
    public final TrainingStepRepository trainingStepRepository;
    public final PurchaseManager billing;
    /**
     * Holds the uid of the latest fetchProgram or startDownload call. onViewDetached uses it to
     * unhook the listener.
     */
    public String currentUid;
    public final TrainingDownloadManager trainingDownloadManager;
    /**
     * Replaced on every ProgramLoadTask run and read by ProgramCallback to show the summary. It is
     * null until the first load finishes.
     */
    public ProgramModel program;

    public ProgramPresenterImpl(TrainingRepository programRepository, TrainingStepRepository trainingStepRepository, UserStorage scheduler, TrainingDownloadManager trainingDownloadManager, PurchaseManager billing) {
        this.programRepository = programRepository;
        this.trainingStepRepository = trainingStepRepository;
        this.scheduler = scheduler;
        this.trainingDownloadManager = trainingDownloadManager;
        this.billing = billing;
    }

    @Override
    public final Task2<Void> fetchProgram(String uid) {
        currentUid = uid;
        // This presenter is passed as the download listener. The next step (which schedules the
        // download's worker) runs on the background executor, and the view update runs on the UI
        // executor.
        return trainingDownloadManager.downloadWithCallback(uid, this)
                .continueWith(new TabsContinuation(1, this, uid), Task2.BACKGROUND_EXECUTOR, null)
                .continueWith(new ProgramTask(this, 0), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> startDownload(String uid) {
        currentUid = uid;
        // Loads the program with its download progress in the background, then passes the result
        // to OperationContinuation on the UI thread executor.
        return Task2.callInBackground(new ProgramLoadTask(this, uid, 0))
                .continueWithTask(new OperationContinuation(this, 5), Task2.UI_THREAD_EXECUTOR);
    }

    @Override
    public final Task2<Void> removeDownload(String uid) {
        TrainingDownloadManager downloadManager = trainingDownloadManager;
        // Runs TaskCallable with the download manager and uid in the background, then ProfileTask
        // 19, then ProgramTask mode 1 on the UI thread executor to refresh the view.
        return Task2.callInBackground(new TaskCallable(13, downloadManager, uid)).onSuccess(new ProfileTask(this, 19)).continueWith(new ProgramTask(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onProgressChanged(int percentage, String uid, Integer cacheBytes) {
        Task2.call(new ProgramErrorTask(this, percentage), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onDownloadSuccess(String uid) {
        // Reloads in the non-zero mode, which sorts steps by position and reports no progress.
        // ProgramCallback is the first handler passed to subscribe and ProfileTaskAdapter the
        // second.
        Task2.callInBackground(new ProgramLoadTask(this, uid, 1)).subscribe(new ProgramCallback(this), new ProfileTaskAdapter(13));
    }

    @Override
    public final void onDownloadFailure(String uid) {
        Task2.call(new MainWorker(this, 9), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onViewDetached(ProgramView view) {
        ScreenNamed view2 = view;
        ProgramView view3 = (ProgramView)view2;
        final String uid = currentUid;
        // Only the entry for the latest uid loses its listener. If the manager holds no entry for
        // that uid, nothing changes.
        if (trainingDownloadManager.entries.containsKey(uid)) {
            ((trainingDownloadManager).entries.get(uid)).listener = null;
        }
    }

}
