package journalmodel;

import alertstyle.AnimatedNotificationItem;
import co.sylavik.shared.data.OnboardingStepNotificationAlert;

import java.util.function.Function;

/**
 * Mapping steps built as {@code new FunctionDispatcher(kind)}; kind picks the body. Any other kind
 * throws IllegalStateException.
 */
public final class FunctionDispatcher implements Function<Object, Object> {
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 5: {
                // An animated notification of the onboarding alert becomes the item the alert
                // shows: its title over its body.
                OnboardingStepNotificationAlert.AnimatedNotification notification =
                        (OnboardingStepNotificationAlert.AnimatedNotification) value;
                return new AnimatedNotificationItem(notification.getTitle(), notification.getBody());
            }
            default:
                throw new IllegalStateException("FunctionDispatcher: no branch for kind " + this.kind);
        }
    }
}
