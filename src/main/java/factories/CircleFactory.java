package factories;

/**
 * A switching provider of the activity component: app.injection.ActivityComponentImpl (commentsCircleFactory, postCircleFactory) builds it with the ids 7, 8, 9.
 */
public final class CircleFactory implements dagger.internal.Provider {
    /** What the binding that id names is built from, in the order the component passes it. */
    private final Object[] dependencies;
    private final int id;

    public CircleFactory(Object d0, Object d1, Object d2, Object d3, int id) {
        this.dependencies = new Object[] {d0, d1, d2, d3};
        this.id = id;
    }

    /**
     * Builds the binding that id names; an id with no case written yet throws.
     */
    @Override
    public Object get() {
        switch (id) {
            case 9:
                // The create-or-edit circle screen's presenter: the eligibility check, the circle
                // builder, the circles' repository and the form's state builder.
                return new app.circles.create.CreateCirclePresenter(
                        (torsabex.TorsaBexEligibilityChecker) ((javax.inject.Provider) dependencies[0]).get(),
                        (torsabex.CircleFactory) ((javax.inject.Provider) dependencies[1]).get(),
                        (app.circles2.CirclesRepository) ((javax.inject.Provider) dependencies[2]).get(),
                        (torsabex.TorsaBexStateFactory) ((javax.inject.Provider) dependencies[3]).get());
            default:
                throw new UnsupportedOperationException("CircleFactory: no binding " + id);
        }
    }
}

