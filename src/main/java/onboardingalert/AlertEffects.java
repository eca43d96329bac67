package onboardingalert;

import java.util.Locale;

/**
 * Effects of an onboarding alert: the button taps are tracked before the alert is dismissed.
 */
public final class AlertEffects {
    /** Receives the tracked alert actions. */
    public interface Analytics {
        void trackAction(String alertName, String action, String stepId);
    }

    public final Analytics analytics;

    public AlertEffects(Analytics analytics) {
        this.analytics = analytics;
    }

    /** The alert type as tracked: lower case, e.g. "NOTIFICATION" gives "notification". */
    public static String toTrackingName(String type) {
        return type == null ? null : type.toLowerCase(Locale.US);
    }
}
