/*
 * Implements the empty HoldoutSource interface and only keeps the AnalyticsTracker passed in.
 */
package holdout;

import app.analytics.AnalyticsTracker;

public final class HoldoutSourceImpl implements HoldoutManager.HoldoutSource {

  public final AnalyticsTracker context;

  public HoldoutSourceImpl(AnalyticsTracker context) {
    this.context = context;
  }

}
