package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Set;

/**
 * The WorkManager's worker factory: asks each of the app's worker factories in turn and takes the
 * first worker one of them builds. Null lets WorkManager build the worker by reflection.
 */
public final class InjectingWorkerFactory extends WorkerFactory {
    public final Set<WorkerFactory> factories;

    public InjectingWorkerFactory(Set<WorkerFactory> factories) {
        this.factories = factories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        for (WorkerFactory factory : factories) {
            ListenableWorker worker = factory.createWorker(appContext, workerClassName, workerParameters);
            if (worker != null) {
                return worker;
            }
        }
        return null;
    }
}
