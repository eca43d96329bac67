/*
 * Carries a plan-progress session reference that is fixed when the object is built.
 */
package app.calendar;

import app.repository.PlanProgress;

public final class UserSessionSource {
    public final PlanProgress session;

    public UserSessionSource(PlanProgress session) {
        this.session = session;
    }
}
