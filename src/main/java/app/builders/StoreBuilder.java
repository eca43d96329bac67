package app.builders;

import java.util.ArrayList;
import java.util.List;

/**
 * What a store is built from (app.factories2.ServiceProvider, case 2, fills it and builds the store core from its
 * fields): the fetcher, the source of truth, the expiry, the validators (none until some are added) and the entry
 * handler, which stays unset unless one is given.
 */
public class StoreBuilder {
    private final int value;
    public Object fetcher;
    public Object sourceOfTruth;
    public Object expiry;
    public final List<Object> validators = new ArrayList<>();
    public Object handler;

    public StoreBuilder(int value) {
        this.value = value;
    }
}
