/*
 * Cache entry whose newResult ignores its flag and returns Absent.VALUE marked false; the supplier
 * is only handed to the parent constructor.
 */
package app.util2;

import kotlin.jvm.functions.Function0;

import setops.Absent;

public final class DeferredCacheEntry extends Cache.Entry<Object> {

    public final Object defaultValue;

    public DeferredCacheEntry(Cache cache, Function0 supplier) {
        super(cache, supplier);
        this.defaultValue = Absent.VALUE;
    }

    @Override
    public final Cache.Result<Object> newResult(boolean flag) {
        return new Cache.Result<>(this.defaultValue, false);
    }
}
