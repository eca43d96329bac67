/*
 * Holds a JournalConfigRepository and, on request, starts a Task2 that runs TaskRunner kind 15
 * with this holder and yields a Taggable.
 */
package app.content3;

import app.android.TaskRunner;
import app.repository.JournalConfigRepository;
import app.tagging.Taggable;
import app.task.Task2;

public final class ItemsObservable {
    public final JournalConfigRepository source;

    public ItemsObservable(JournalConfigRepository source) {
        this.source = source;
    }

    /**
     * Each call starts a new task; the holder passed to TaskRunner is what gives the task access
     * to the repository.
     */
    public final Task2<Taggable> observeItems() {
        return Task2.call(new TaskRunner(this, 15));
    }
}
