package app.storecore;

/**
 * What the store fetches a missing item through (StoreCore; app.callbacks3.SwitchingCallback 9,
 * built by app.factories2.ServiceProvider 2): the raw item for a key.
 */
public interface Fetcher {
    Object fetch(Object key) throws Exception;
}
