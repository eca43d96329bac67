package factories;

/**
 * A switching provider of the activity component: app.injection.ActivityComponentImpl (circleRepositoryFactory, databaseRepositoryFactory, habitRepositoryFactory, repositoryFactory) builds it with the ids 9, 23.
 */
public final class RepositoryFactory implements dagger.internal.Provider {
    /** What the binding that id names is built from, in the order the component passes it. */
    private final Object[] dependencies;
    private final int id;

    public RepositoryFactory(Object d0, int id) {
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
                throw new UnsupportedOperationException("RepositoryFactory: no binding " + id);
        }
    }
}

