package holdout;

import org.joda.time.DateTime;

/**
 * The holdout group the user was put in: its key and name, its state and when it was last
 * fetched.
 */
public abstract class HoldoutData {
  public abstract String getHoldoutKey();

  public abstract String getHoldoutName();

  public abstract DateTime getLastFetchTime();

  public abstract int getState();
}
