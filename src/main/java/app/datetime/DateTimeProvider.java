package app.datetime;

import app.storage.UserStorage;
import app.time.Clock;

/**
 * Built from the user's storage and the app's clock (app.factories.ServiceFactory); no line of the
 * program calls a member of it yet.
 */
public final class DateTimeProvider {
    public final UserStorage userStorage;
    public final Clock clock;

    public DateTimeProvider(UserStorage userStorage, Clock clock) {
        this.userStorage = userStorage;
        this.clock = clock;
    }
}
