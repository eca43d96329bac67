/*
 * Holds an availability manager and the app component as final fields. Both are set once in the
 * constructor, and no method here reads them.
 */
package app.trial;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class TrialChecker {
    public final app.availability.AvailabilityManager availabilityManager;
    public final app.repository.AppComponent appComponent;

    public TrialChecker(app.availability.AvailabilityManager availabilityManager, app.repository.AppComponent appComponent) {
        this.availabilityManager = availabilityManager;
        this.appComponent = appComponent;
    }
}
