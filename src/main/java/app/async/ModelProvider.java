package app.async;

import pd0.d_2;

/**
 * Each call to get returns a new NoOpCallback. Holder keeps one shared provider, created when
 * Holder is first used.
 */
public final class ModelProvider implements d_2 {

    public static final class Holder {
        public static final ModelProvider INSTANCE = new ModelProvider();
    }

    @Override
    public Object get() {
        return new NoOpCallback();
    }
}
