package congrats;

/**
 * A switching provider of the activity component: app.injection.ActivityComponentImpl (congratTimingFactory) builds it with the ids 17.
 */
public final class CongratTimingFactory implements dagger.internal.Provider {
    /** What the binding that id names is built from, in the order the component passes it. */
    private final Object[] dependencies;
    private final int id;

    public CongratTimingFactory(Object d0, int id) {
        this.dependencies = new Object[] {d0};
        this.id = id;
    }

    /**
     * Builds the binding that id names. The classes of the bindings ActivityComponentImpl builds with it are not
     * in the program yet, so no case is written and every id throws.
     */
    @Override
    public Object get() {
        switch (id) {
            default:
                throw new UnsupportedOperationException("CongratTimingFactory: no binding " + id);
        }
    }
}

