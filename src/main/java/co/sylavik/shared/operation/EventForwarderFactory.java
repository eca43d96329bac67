/*
 * Dagger factory whose get builds a new EventForwarder on every call; Holder keeps one shared
 * factory instance.
 */
package co.sylavik.shared.operation;

import dagger.internal.Factory;

public final class EventForwarderFactory implements Factory {
    public static final class Holder {
        public static final EventForwarderFactory INSTANCE = new EventForwarderFactory();
    }

    @Override
    public final Object get() {
        return new EventForwarder();
    }
}
