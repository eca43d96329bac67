// Stand-in for androidx.work.Worker: work done synchronously in doWork on a background thread.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

public abstract class Worker extends ListenableWorker {
    private final Executor executor;

    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Executor e = workerParams.getBackgroundExecutor();
        executor = e != null ? e : Runnable::run;
    }

    public abstract Result doWork();

    @Override
    public final ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        executor.execute(() -> {
            try {
                future.set(doWork());
            } catch (Throwable t) {
                future.setException(t);
            }
        });
        return future;
    }
}
