package app.wiring3;

import di.InstanceFactory;

public final class SortedPostFilterProvider implements InstanceFactory {
    public static final class InstanceHolder {
        public static final SortedPostFilterProvider instance = new SortedPostFilterProvider();
    }

    /**
     * Each call returns a new filter. The holder keeps only one provider instance.
     */
    @Override
    public final Object get() {
        return new SortedPostFilter();
    }
}
