/*
 * Produces a GarviDexModel task when called; addTask wraps these as weight-1 steps.
 */
package app.backup.restore;

import app.functional.GarviDexModel;
import app.task.Task2;

public interface TaskSupplier {
    Task2<GarviDexModel> call();
}
