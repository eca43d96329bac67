/*
 * Immutable holdout record of a name, a nonzero int state, a key and the last fetch time, exposed
 * through the HoldoutData getters. Equality and hashing both cover exactly these four fields.
 */
package holdout;

import app.callbacks3.IntHelper;
import app.database.StateHelpers;

import org.joda.time.DateTime;

public final class HoldoutConfig extends HoldoutData {

  public final String holdoutName;

  /**
   * Current state of the holdout; 0 is not allowed.
   */
  public final int state;

  public final String holdoutKey;

  public final DateTime lastFetchTime;

  /**
   * Only state is checked; name, key and fetch time may be null, and loadCachedHoldout substitutes
   * state 1 so a stored 0 does not reach this check from there.
   */
  public HoldoutConfig(String holdoutName, int state, String holdoutKey, DateTime lastFetchTime) {

    this.holdoutName = holdoutName;
    if (state == 0) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.holdoutKey = holdoutKey;
    this.lastFetchTime = lastFetchTime;
  }

  @Override
  public String getHoldoutKey() {
    return holdoutKey;
  }

  @Override
  public String getHoldoutName() {
    return holdoutName;
  }

  @Override
  public DateTime getLastFetchTime() {
    return lastFetchTime;
  }

  @Override
  public int getState() { return state; }

  @Override
  public String toString() {
    return "HoldoutConfig{" +
      "holdoutName=" + holdoutName +
      ", state=" + StateHelpers.stateConstantNameOrNull(state) +
      ", holdoutKey=" + holdoutKey +
      ", lastFetchTime=" + lastFetchTime +
      "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any HoldoutData matches, not only HoldoutConfig, so the other side is read through its
    // getters; a null field equals only null.
    if (o instanceof HoldoutData) {
      HoldoutData that = (HoldoutData) o;
      return ((this.holdoutName == null) ? (that.getHoldoutName() == null) : this.holdoutName.equals(that.getHoldoutName()))
        && ((IntHelper.equal(this.state, that.getState())))
        && ((this.holdoutKey == null) ? (that.getHoldoutKey() == null) : this.holdoutKey.equals(that.getHoldoutKey()))
        && ((this.lastFetchTime == null) ? (that.getLastFetchTime() == null) : this.lastFetchTime.equals(that.getLastFetchTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 then XORing its hash, nulls adding 0;
    // changing the field order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (holdoutName == null) ? 0 : holdoutName.hashCode();
    h *= 1000003;
    h ^= IntHelper.hash(state);
    h *= 1000003;
    h ^= (holdoutKey == null) ? 0 : holdoutKey.hashCode();
    h *= 1000003;
    h ^= (lastFetchTime == null) ? 0 : lastFetchTime.hashCode();
    return h;
  }
}
