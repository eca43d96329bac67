package app.skill.wiring;

import app.time.Clock;

import editorial2.EditorialDataSourceHolder;

/**
 * A binding app.repository.ServiceFactory (case 12) builds from the editorial data sources and the
 * clock, handed to the daily check; no line of the program calls a member of it yet.
 */
public final class ServiceBinding {
    public final EditorialDataSourceHolder holder;
    public final Clock clock;

    public ServiceBinding(EditorialDataSourceHolder holder, Clock clock) {
        this.holder = holder;
        this.clock = clock;
    }
}
