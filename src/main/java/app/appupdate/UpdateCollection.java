package app.appupdate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.updates.AppUpdate;

/**
 * The app updates to run, in the order they were given (app.factories2.DependencyFactory builds it with of);
 * as an update itself (app.factories.ServiceFactory3) it runs them in that order.
 */
public final class UpdateCollection implements AppUpdate {
    public final List<AppUpdate> updates;

    public UpdateCollection(List<AppUpdate> updates) {
        this.updates = updates;
    }

    public static UpdateCollection of(AppUpdate... updates) {
        return new UpdateCollection(Collections.unmodifiableList(Arrays.asList(updates)));
    }

    @Override
    public void run() throws Exception {
        for (AppUpdate update : updates) {
            update.run();
        }
    }
}
