/*
 * Presenter that starts each download-screen action as a task and finishes it with a continuation
 * on the UI thread executor. Removal starts from the item repository's uuid lookup, deletion loads
 * the reminder by id on a background thread, and cache clearing runs a TaskCallable in the
 * background.
 */
package app.download;

import java.util.concurrent.Callable;

import app.async.TaskContinuation2;
import app.async.TaskContinuation3;
import app.community.TaskCallable;
import app.repository.ItemRepository;
import app.repository.ReminderRepository;
import app.ritual3.ContinuationDispatcher;
import app.storage.UserStorage;
import app.task.Task2;

public final class DownloadPresenterImpl extends DownloadPresenter {
    public final UserStorage scheduler;
    public final ReminderRepository trackRepository;
    public final ItemRepository downloadQueue;

    public DownloadPresenterImpl(ReminderRepository trackRepository, ItemRepository downloadQueue, UserStorage scheduler) {
        this.trackRepository = trackRepository;
        this.downloadQueue = downloadQueue;
        this.scheduler = scheduler;
    }

    @Override
    public final Task2<Void> requestRemoval(String id) {
      // The continuation task is returned, so callers see completion only after the UI-thread step
      // has run.
      Task2<Void> task = downloadQueue.observeByUuid(id).continueWith(new TaskContinuation2(this, 24), Task2.UI_THREAD_EXECUTOR, null);
        return task;
    }

    @Override
    public final Task2<Void> deleteById(long id) {
        return Task2.callInBackground(new Callable() { @Override
            public final Object call() throws Exception {
                return trackRepository.findById(id);
            }
        }).continueWith(new TaskContinuation3(this, 27), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> clearCache(String id) {
        // The background callable and the UI continuation both receive this presenter, but only
        // the callable receives the id.
        return Task2.callInBackground(new TaskCallable(6,this, id)).continueWith(new ContinuationDispatcher(this,7), Task2.UI_THREAD_EXECUTOR, null);
    }
}
