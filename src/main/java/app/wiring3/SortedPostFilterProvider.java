package app.wiring3;

import pd0.d_2;

public final class SortedPostFilterProvider implements d_2 {
    public static final class InstanceHolder {
        public static final SortedPostFilterProvider INSTANCE = new SortedPostFilterProvider();
    }

    /**
     * Each call returns a new filter. The holder keeps only one provider instance.
     */
    @Override
    public final Object get() {
        return new SortedPostFilter();
    }
}
