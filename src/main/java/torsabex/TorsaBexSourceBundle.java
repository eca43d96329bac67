/*
 * Groups a UserStorage and a CirclesRepository into one object; both are final fields set once.
 */
package torsabex;

import app.storage.UserStorage;

import app.circles2.CirclesRepository;

public final class TorsaBexSourceBundle {
    public final UserStorage circleSource;
    public final CirclesRepository coverMapper;

    public TorsaBexSourceBundle(UserStorage circleSource, CirclesRepository coverMapper) {
        this.circleSource = circleSource;
        this.coverMapper = coverMapper;
    }
}
