package repositories;

/**
 * A switching provider of the activity component: app.injection.ActivityComponentImpl (dateStorageFactory, discussionStorageFactory, soundStorageFactory, storageFactory) builds it with the ids 9, 17, 18, 27.
 */
public final class StorageFactory implements dagger.internal.Provider {
    /** What the binding that id names is built from, in the order the component passes it. */
    private final Object[] dependencies;
    private final int id;

    public StorageFactory(Object d0, Object d1, int id) {
        this.dependencies = new Object[] {d0, d1};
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
                throw new UnsupportedOperationException("StorageFactory: no binding " + id);
        }
    }
}

