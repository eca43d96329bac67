/*
 * Chooses the next sync operation to run. It keeps the queued operations that SyncFilter case 0
 * accepts, passing that filter the whole list so content updates can be held back while other
 * entries are pending. It then takes the minimum by the key FunctionMapper(this, 1) computes; no
 * match gives an empty Optional.
 */
package app.sync.operation;

import app.repository.FunctionMapper;
import app.storage.BooleanPreference;

import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.operation.DailySyncOperation;
import co.sylavik.shared.operation.InitialSyncOperation;
import co.sylavik.shared.operation.OnboardingSyncOperation;
import co.sylavik.shared.operation.base.Operation;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

public final class SyncOperationChooser implements OperationChooser {
    /**
     * Fixed-size list from Arrays.asList: get and set work, but add and remove throw.
     */
    public static final List<Class<? extends Operation>> SYNC_OPERATIONS = Arrays.asList(OnboardingSyncOperation.class, InitialSyncOperation.class, DailySyncOperation.class);
    public final BooleanPreference source;

    public SyncOperationChooser(BooleanPreference booleanPreference) {
        this.source = booleanPreference;
    }

    @Override
    public final Optional<QueuedOperation> chooseOperation(List<QueuedOperation> list) {
        return list.stream().filter(new SyncFilter(0, this, list)).min(Comparator.comparing(new FunctionMapper(this, 1)));
    }
}
