/*
 * Declares a start/stop checklist lifecycle with a listener, reset, and asynchronous refresh and
 * sync.
 */
package app.dailycheck2;

import app.task.Task2;

public interface ChecklistContract {

    interface Listener {
    }

    boolean isActive();

    Task2<Void> refresh();

    void reset();

    void setListener(Listener listener);

    void start();

    void stop();

    Task2<Void> sync();
}
