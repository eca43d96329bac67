/*
 * Dagger factory that builds a new PurchaseStateMapper on each get(); InstanceHolder keeps one
 * shared factory.
 */
package app.subscription.mapping;

import dagger.internal.Factory;

public final class MapperProvider implements Factory<PurchaseStateMapper> {
    @Override
    public final PurchaseStateMapper get() {
        return new PurchaseStateMapper();
    }

    public static final class InstanceHolder {
        public static final MapperProvider INSTANCE = new MapperProvider();
    }
}
