/*
 * Provider with one shared instance that returns a new SortedPostFilter on every get call.
 */
package app.wiring3;

import dagger.internal.Provider;

public final class SortedPostFilterProvider implements Provider {
    /**
     * The holder class puts off creating INSTANCE until it is first accessed.
     */
    public static final class InstanceHolder {
        public static final SortedPostFilterProvider INSTANCE = new SortedPostFilterProvider();
    }

    @Override
    public final Object get() {
        return new SortedPostFilter();
    }
}
