/*
 * Runs after LoadRitualProgressTask and passes the presenter, the four captures and today to the
 * view through JournalUpdateTask.
 */
package ritual.progress;

import app.content3.JournalUpdateTask;

import org.joda.time.DateTime;

import app.task.Capture;
import app.task.Continuation;
import app.task.Task;

public final class RitualStatsCompletionHandler implements Continuation {

    public final RitualProgressPresenterImpl presenter;

    public final Capture progressionsCapture;
    public final DateTime today;

    public final Capture summaryCapture;
    public final Capture completionCapture;
    public final Capture creedCapture;

    public RitualStatsCompletionHandler(RitualProgressPresenterImpl presenter,
                                 Capture progressionsCapture,
                                 DateTime today,
                                 Capture summaryCapture,
                                 Capture completionCapture,
                                 Capture creedCapture) {
        this.presenter = presenter;
        this.progressionsCapture = progressionsCapture;
        this.today = today;
        this.summaryCapture = summaryCapture;
        this.completionCapture = completionCapture;
        this.creedCapture = creedCapture;
    }

    @Override
    public final Object continueWith(Task task) {
        presenter.withView(new JournalUpdateTask(presenter, progressionsCapture, today, summaryCapture, completionCapture, creedCapture));
        return null;
    }
}
