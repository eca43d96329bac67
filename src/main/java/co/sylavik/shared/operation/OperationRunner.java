/*
 * Contract for a unit of operation work that can be reset, started, and run to completion as a
 * task.
 */
package co.sylavik.shared.operation;

import app.task.Task;

public interface OperationRunner {
    void reset();

    Task<Void> runAll();

    void start();
}
