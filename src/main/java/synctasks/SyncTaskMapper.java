package synctasks;

import app.sync.SyncMode;

import java.util.function.Function;

/**
 * Mapping steps built as {@code new SyncTaskMapper(runner, mode, kind)}; kind picks the body. Any
 * other kind throws IllegalStateException.
 */
@SuppressWarnings("rawtypes")
public final class SyncTaskMapper implements Function {
    public final SyncTaskRunner runner;
    public final SyncMode mode;
    public final int kind;

    public SyncTaskMapper(SyncTaskRunner runner, SyncMode mode, int kind) {
        this.runner = runner;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 1:
                // Each task of the runner's source is started for the runner's mode.
                return ((SyncTaskRunner.SyncTask) value).sync(mode);
            default:
                throw new IllegalStateException("SyncTaskMapper: no branch for kind " + this.kind);
        }
    }
}
