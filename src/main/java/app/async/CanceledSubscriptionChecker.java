/*
 * Flags a subscription that looks canceled early, given its product id, last subscription date and
 * trial period. The trial end and the current clock time are both moved to the last millisecond of
 * their day. Whole billing periods since the trial end are counted, and the days past the latest
 * period boundary decide the outcome. A count from 6 up to a per-SKU limit sends an analytics
 * event and logs an error; any other count does nothing.
 */
package app.async;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.RuntimeAssert;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.format.DateFormats;
import org.joda.time.Months;
import org.joda.time.ReadablePeriod;
import org.joda.time.Years;
import app.purchase.ProductsFetchTracker;
import app.purchase.SubscriptionBillingApi;
import app.storage.UserStorage;
import app.time.Clock;
import org.joda.time.Days;
import org.joda.time.Period;

import org.joda.time.DateTime;

public final class CanceledSubscriptionChecker {
    public final AnalyticsTracker analytics;
    public final Clock clock;
    public final ProductsFetchTracker purchaseConfig;
    public final InventoryManager resolver;
    public final SubscriptionBillingApi subscriptions;
    public final UserStorage userPreferences;

    public CanceledSubscriptionChecker(AnalyticsTracker analyticsTracker, UserStorage userStorage, SubscriptionBillingApi subscriptionBillingApi, Clock clock, InventoryManager inventoryManager, ProductsFetchTracker productsFetchTracker) {
        this.analytics = analyticsTracker;
        this.userPreferences = userStorage;
        this.subscriptions = subscriptionBillingApi;
        this.clock = clock;
        this.resolver = inventoryManager;
        this.purchaseConfig = productsFetchTracker;
    }

    public void checkPrematureCancellation(String str, DateTime dateTime, Period period) {
        int maxDays;
        ReadablePeriod elapsedPeriods;
        // Pinning both instants to the end of their day makes the day counts below depend only on
        // calendar dates, not on the time of day of the purchase or the check.
        DateTime trialEnd = dateTime.plus(period).millisOfDay().withMaximumValue();
        DateTime today = this.clock.now().millisOfDay().withMaximumValue();
        // Monthly products allow up to 26 days past a renewal boundary and yearly ones 359; any
        // other SKU stops here with nothing tracked.
        if (this.subscriptions.isMonthlySku(str)) {
            maxDays = 26;
            Months monthlyPeriod = Months.ZERO;
            elapsedPeriods = Months.monthsBetween(trialEnd, today);
        } else if (this.subscriptions.isYearlySku(str)) {
            maxDays = 359;
            Years yearlyPeriod = Years.ZERO;
            elapsedPeriods = Years.yearsBetween(trialEnd, today);
        } else {
            RuntimeAssert.crashInDebug("Unhandled subscription period: %s", str);
            return;
        }
        // Days since the latest whole-period boundary. Example for a monthly SKU: trial end on 10
        // January and today 20 March give 2 whole months, so the boundary is 10 March and the
        // count is 10 days.
        int daysSinceRenewal = Days.daysBetween(trialEnd.plus(elapsedPeriods), today).getDays();
        // The 10-day example above fires the event; 0 to 5 days after a boundary, or more than the
        // limit, does not.
        if (6 <= daysSinceRenewal && daysSinceRenewal <= maxDays) {
            // One array feeds both the event properties and the log message: index 1 is the
            // formatted last subscription date, index 2 the trial period.
            Object[] logArgs = {str, DateFormats.DATE_FORMATTER.print(dateTime), period};
            AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
            eventParams.put("Id", str);
            eventParams.put("LastSubscriptionDate", logArgs[1]);
            eventParams.put("TrialDuration", logArgs[2].toString());
            this.analytics.trackEventWithProperties("Subscription Canceled Prematurely", eventParams);
            Ln.e("PrematurelyCanceledSubscriptionWatcher", "Subscription canceled prematurely: %s, last subscription date %s, trial period %s", logArgs);
        }
    }
}
