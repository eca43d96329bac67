/*
 * A queue unit: given its progress scaler, it starts its work and returns the task.
 */
package app.backup.restore;

import app.task.Task2;

public interface Step {
    Task2 execute(OperationQueue.ScaledProgressStep progress);
}
