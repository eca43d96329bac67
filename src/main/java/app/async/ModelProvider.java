/*
 * Dagger provider, shared through Holder.INSTANCE, whose get builds a new NoOpCallback on every
 * call.
 */
package app.async;

import dagger.internal.Provider;

public final class ModelProvider implements Provider {

    public static final class Holder {
        public static final ModelProvider INSTANCE = new ModelProvider();
    }

    @Override
    public Object get() {
        return new NoOpCallback();
    }
}
