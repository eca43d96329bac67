package app.injection;

/**
 * A fragment's component: built by its activity's component for the fragment, it reaches the
 * app's bindings and the activity's.
 */
public final class ContinuationSubcomponentImpl {
    public final AppComponentImpl appComponent;
    public final ActivityComponentImpl activityComponent;

    public ContinuationSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /** The app's component, as the content fragment reads it. */
    public AppComponentImpl getComponent() {
        return appComponent;
    }
}
