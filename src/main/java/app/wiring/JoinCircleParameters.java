/*
 * Abstract inputs for joining a circle: its id and an optional notification setting.
 */
package app.wiring;

import java.util.Optional;

public abstract class JoinCircleParameters {

    public abstract String circleId();

    public abstract Optional<Boolean> notificationEnabled();
}
