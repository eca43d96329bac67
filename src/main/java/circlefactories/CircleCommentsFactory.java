package circlefactories;

/**
 * A switching provider of the activity component: app.injection.ActivityComponentImpl builds it with the ids 1.
 */
public final class CircleCommentsFactory implements dagger.internal.Provider {
    /** What the binding that id names is built from, in the order the component passes it. */
    private final Object[] dependencies;
    private final int id;

    public CircleCommentsFactory(Object d0, Object d1, Object d2, Object d3, Object d4, Object d5, Object d6, Object d7, Object d8, Object d9, Object d10, Object d11, Object d12, Object d13, Object d14, Object d15, Object d16, Object d17, int id) {
        this.dependencies = new Object[] {d0, d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12, d13, d14, d15, d16, d17};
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
                throw new UnsupportedOperationException("CircleCommentsFactory: no binding " + id);
        }
    }
}

