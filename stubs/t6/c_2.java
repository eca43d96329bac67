// Stand-in for WorkManager's DelegatingWorkerFactory under a shipped-build (obfuscated) name: it asks
// its factories (items) in turn and makes the worker with the first one that gives one.
package t6;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class c_2 extends WorkerFactory {
    public final List<WorkerFactory> items = new CopyOnWriteArrayList<>();

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        for (WorkerFactory factory : items) {
            ListenableWorker worker = factory.createWorker(appContext, workerClassName, workerParameters);
            if (worker != null) {
                return worker;
            }
        }
        return null;
    }
}
