package factories;

/**
 * A switching provider of the activity component: app.injection.ActivityComponentImpl (formatterUtilityFactory, privacyUtilityFactory) builds it with the ids 26, 29.
 */
public final class UtilityFactory implements dagger.internal.Provider {
    /** What the binding that id names is built from, in the order the component passes it. */
    private final Object[] dependencies;
    private final int id;

    public UtilityFactory(Object d0, Object d1, int id) {
        this.dependencies = new Object[] {d0, d1};
        this.id = id;
    }

    /**
     * Builds the binding that id names; an id with no case written yet throws.
     */
    @Override
    public Object get() {
        switch (id) {
            case 29:
                // The circle form's eligibility check over the form helper and the state builder.
                return new torsabex.TorsaBexEligibilityChecker((torsabex.BackupRestoreUseCase) ((javax.inject.Provider) dependencies[0]).get(),
                        (torsabex.TorsaBexStateFactory) ((javax.inject.Provider) dependencies[1]).get());
            default:
                throw new UnsupportedOperationException("UtilityFactory: no binding " + id);
        }
    }
}

