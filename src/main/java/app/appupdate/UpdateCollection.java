package app.appupdate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.updates.AppUpdate;

/**
 * The app updates to run, in the order they were given (app.factories2.DependencyFactory builds it with of).
 */
public final class UpdateCollection {
    public final List<AppUpdate> updates;

    public UpdateCollection(List<AppUpdate> updates) {
        this.updates = updates;
    }

    public static UpdateCollection of(AppUpdate... updates) {
        return new UpdateCollection(Collections.unmodifiableList(Arrays.asList(updates)));
    }
}
