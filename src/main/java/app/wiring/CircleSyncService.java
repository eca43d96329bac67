package app.wiring;

import app.callback.CallbackDispatcher;
import app.callbacks.MultiCallback;
import app.functional.GarviDexModel;
import app.task.Task2;
import co.sylavik.shared.operation.OperationScheduler;

/**
 * Runs the joined-circle sync and chains two further steps onto its result.
 */
public final class CircleSyncService {
    public final SyncJoinedCirclesUseCase2 sync;
    public final OperationScheduler operations;

    /**
     * Returns the combined chain: a finished sync is logged, a failed one schedules the sync as an
     * operation (CallbackDispatcher 16). Anything chained here applies to the result of
     * SyncJoinedCirclesUseCase2.sync(), including its empty task when the flag is off.
     */
    public final Task2<GarviDexModel> sync() {
        return this.sync.sync()
                .peek(new MultiCallback(21))
                .onError((app.functional.Callback<Exception>) new CallbackDispatcher(this, 16));
    }

    public CircleSyncService(OperationScheduler jobManager, SyncJoinedCirclesUseCase2 sync) {
        super();
        this.operations = jobManager;
        this.sync = sync;
    }
}
