package app.progress;

/**
 * A user's progress: the share done as a percent, the value reached, and the unit that value is
 * counted in. {@link UserProgressValue} is the value type.
 */
public abstract class ProgressBase {

    public abstract float getPercent();

    public abstract int getValue();

    public abstract int getUnit();
}
