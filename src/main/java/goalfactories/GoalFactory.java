package goalfactories;

/**
 * A switching provider of the activity component: app.injection.ActivityComponentImpl builds it with the ids 10, 11, 12.
 */
public final class GoalFactory implements dagger.internal.Provider {
    /** What the binding that id names is built from, in the order the component passes it. */
    private final Object[] dependencies;
    private final int id;

    public GoalFactory(Object d0, Object d1, Object d2, Object d3, Object d4, int id) {
        this.dependencies = new Object[] {d0, d1, d2, d3, d4};
        this.id = id;
    }

    /**
     * Builds the binding that id names. 11 is the onboarding step's presenter, which keeps only the step it
     * is handed; the other ids' classes are not in the program yet, so they throw.
     */
    @Override
    public Object get() {
        switch (id) {
            case 11:
                return new onboardingsteps.OnboardingStepPresenter();
            default:
                throw new UnsupportedOperationException("GoalFactory: no binding " + id);
        }
    }
}

