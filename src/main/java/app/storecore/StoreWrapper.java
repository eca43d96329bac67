package app.storecore;

import app.task.Task;

/**
 * The store app.factories2.ServiceProvider builds (app.store.CacheStore's lazyCache): hands
 * requests for a key on to its StoreCore.
 */
public class StoreWrapper<T> implements uc0.t_2<T, uc0.a_2> {
    private final StoreCore<T> core;

    public StoreWrapper(StoreCore<T> core) {
        this.core = core;
    }

    @Override
    public Task<T> submit(uc0.a_2 key) {
        return core.get(key);
    }

    @Override
    public void execute(uc0.a_2 key) {
        core.clear(key);
    }
}
