// Stand-in for androidx.work.WorkManager: runs enqueued work requests on background threads after
// their initial delay (periodic ones again after each period), through the worker factory of the
// application's configuration (androidx.work.a_2.b_2), keeps unique-work names and reports WorkInfos.
// Constraints are not waited for: the work runs when its delay is over.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WorkManager {
    private static WorkManager instance;

    private final Context appContext;
    private final WorkerFactory factory;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final Map<UUID, Record> records = new LinkedHashMap<>();
    private final Map<String, List<UUID>> unique = new HashMap<>();

    private final class Record {
        final WorkRequest request;
        volatile WorkInfo.State state = WorkInfo.State.ENQUEUED;
        volatile Data output = Data.EMPTY;
        volatile int attempts;
        ScheduledFuture<?> pending;
        ListenableWorker worker;

        Record(WorkRequest request) {
            this.request = request;
        }

        WorkInfo info() {
            return new WorkInfo(request.id, state, request.tags, output, attempts);
        }
    }

    WorkManager(Context context, a_2 configuration) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        WorkerFactory f = configuration == null ? null : configuration.workerFactory;
        factory = f != null ? f : new WorkerFactory() {
            @Override
            public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
                return null;
            }
        };
    }

    public static synchronized void initialize(Context context, a_2 configuration) {
        if (instance != null) {
            throw new IllegalStateException("WorkManager is already initialized.");
        }
        instance = new WorkManager(context, configuration);
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized WorkManager getInstance(Context context) {
        // One instance a process, i.e. an application (a test host starts a new application per
        // test) as its last onCreate injected it: a second onCreate, a test's next start of the
        // app, brings a new worker factory, and its work runs on that start's objects.
        Context app = context.getApplicationContext();
        a_2 configuration = app instanceof a_2.b_2 ? ((a_2.b_2) app).a() : null;
        if (instance == null || (app != null && instance.appContext != app)
                || (configuration != null && configuration.workerFactory != instance.factory)) {
            instance = new WorkManager(context, configuration);
        }
        return instance;
    }

    public Operation enqueue(WorkRequest request) {
        schedule(new Record(request), request.initialDelayMillis);
        return Operation.SUCCESS;
    }

    public Operation enqueue(List<? extends WorkRequest> requests) {
        for (WorkRequest r : requests) {
            enqueue(r);
        }
        return Operation.SUCCESS;
    }

    public synchronized Operation enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest work) {
        return enqueueUnique(uniqueWorkName, policy == ExistingWorkPolicy.KEEP, Collections.singletonList(work));
    }

    public synchronized Operation enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) {
        return enqueueUnique(uniqueWorkName, policy == ExistingWorkPolicy.KEEP, work);
    }

    public synchronized Operation enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest work) {
        return enqueueUnique(uniqueWorkName, policy == ExistingPeriodicWorkPolicy.KEEP || policy == ExistingPeriodicWorkPolicy.UPDATE, Collections.singletonList(work));
    }

    private synchronized Operation enqueueUnique(String name, boolean keep, List<? extends WorkRequest> work) {
        List<UUID> ids = unique.computeIfAbsent(name, k -> new ArrayList<>());
        boolean running = false;
        for (UUID id : ids) {
            Record r = records.get(id);
            running |= r != null && !r.state.isFinished();
        }
        if (running && keep) {
            return Operation.SUCCESS;
        }
        for (UUID id : new ArrayList<>(ids)) {
            cancel(records.get(id));
        }
        ids.clear();
        for (WorkRequest w : work) {
            ids.add(w.id);
        }
        return enqueue(work);
    }

    private synchronized void schedule(Record r, long delayMillis) {
        records.put(r.request.id, r);
        r.state = WorkInfo.State.ENQUEUED;
        r.pending = scheduler.schedule(() -> workers.execute(() -> run(r)), Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
    }

    private void run(Record r) {
        if (r.state != WorkInfo.State.ENQUEUED) {
            return;
        }
        r.state = WorkInfo.State.RUNNING;
        WorkerParameters params = new WorkerParameters(r.request.id, r.request.input, r.request.tags,
                new WorkerParameters.RuntimeExtras(), r.attempts, workers);
        ListenableWorker.Result result;
        try {
            r.worker = factory.createWorkerWithDefaultFallback(appContext, r.request.workerClassName, params);
            result = r.worker.startWork().get();
        } catch (Throwable t) {
            result = ListenableWorker.Result.failure();
        }
        if (r.state == WorkInfo.State.CANCELLED) {
            return;
        }
        r.attempts++;
        r.output = result.getOutputData();
        if (result instanceof ListenableWorker.Result.Retry) {
            schedule(r, 30_000L * r.attempts);
        } else if (r.request.periodMillis > 0) {
            schedule(r, r.request.periodMillis);
        } else {
            r.state = result instanceof ListenableWorker.Result.Success ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
        }
    }

    private synchronized void cancel(Record r) {
        if (r == null || r.state.isFinished()) {
            return;
        }
        if (r.pending != null) {
            r.pending.cancel(false);
        }
        r.state = WorkInfo.State.CANCELLED;
        if (r.worker != null) {
            r.worker.stop();
        }
    }

    public synchronized Operation cancelWorkById(UUID id) {
        cancel(records.get(id));
        return Operation.SUCCESS;
    }

    public synchronized Operation cancelAllWorkByTag(String tag) {
        for (Record r : records.values()) {
            if (r.request.tags.contains(tag)) {
                cancel(r);
            }
        }
        return Operation.SUCCESS;
    }

    public synchronized Operation cancelUniqueWork(String uniqueWorkName) {
        List<UUID> ids = unique.get(uniqueWorkName);
        if (ids != null) {
            for (UUID id : ids) {
                cancel(records.get(id));
            }
        }
        return Operation.SUCCESS;
    }

    /** cancelUniqueWork under its shrunk name. */
    public Operation b(String uniqueWorkName) {
        return cancelUniqueWork(uniqueWorkName);
    }

    public synchronized Operation cancelAllWork() {
        for (Record r : records.values()) {
            cancel(r);
        }
        return Operation.SUCCESS;
    }

    public synchronized ListenableFuture<List<WorkInfo>> getWorkInfos(WorkQuery query) {
        List<WorkInfo> out = new ArrayList<>();
        for (Map.Entry<UUID, Record> e : records.entrySet()) {
            Record r = e.getValue();
            if (!query.ids.isEmpty() && !query.ids.contains(e.getKey())) {
                continue;
            }
            if (!query.tags.isEmpty() && Collections.disjoint(query.tags, r.request.tags)) {
                continue;
            }
            if (!query.states.isEmpty() && !query.states.contains(r.state)) {
                continue;
            }
            if (!query.uniqueWorkNames.isEmpty()) {
                boolean named = false;
                for (String name : query.uniqueWorkNames) {
                    List<UUID> ids = unique.get(name);
                    named |= ids != null && ids.contains(e.getKey());
                }
                if (!named) {
                    continue;
                }
            }
            out.add(r.info());
        }
        SettableFuture<List<WorkInfo>> f = SettableFuture.create();
        f.set(out);
        return f;
    }

    public ListenableFuture<List<WorkInfo>> getWorkInfosByTag(String tag) {
        return getWorkInfos(WorkQuery.Builder.fromTags(Collections.singletonList(tag)).build());
    }

    public ListenableFuture<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
        return getWorkInfos(WorkQuery.Builder.fromUniqueWorkNames(Collections.singletonList(uniqueWorkName)).build());
    }
}
