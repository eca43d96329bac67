/*
 * State changes never mutate a content. toBuilder() copies every field into a fresh Builder, the
 * caller changes some fields, and build() makes a new content. The Builder's fields are public and
 * are set directly.
 */
package notificationalert;

import alertstyle.AlertStyle;
import com.google.common.collect.ImmutableList;

/**
 * What the notification alert screen shows: its texts, the notifications it animates, whether the
 * tracking permission follows, and its style.
 */
public final class NotificationAlertContent implements NotificationAlertState {
    public final String title;
    public final String text;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final ImmutableList animatedNotifications;
    public final boolean showTrackingPermission;
    public final AlertStyle style;

    /**
     * This constructor is package-private, so other packages must go through Builder.build() to
     * create a content.
     */
    NotificationAlertContent(Builder builder) {
        this.title = builder.title;
        this.text = builder.text;
        this.positiveButtonText = builder.positiveButtonText;
        this.negativeButtonText = builder.negativeButtonText;
        this.animatedNotifications = builder.animatedNotifications;
        this.showTrackingPermission = builder.showTrackingPermission;
        this.style = builder.style;
    }

    @Override
    public Builder toBuilder() {
        // Every field has to be copied here; a field left out would fall back to its Builder
        // default on each state change.
        Builder builder = new Builder();
        builder.title = title;
        builder.text = text;
        builder.positiveButtonText = positiveButtonText;
        builder.negativeButtonText = negativeButtonText;
        builder.animatedNotifications = animatedNotifications;
        builder.showTrackingPermission = showTrackingPermission;
        builder.style = style;
        return builder;
    }

    public static final class Builder {
        public String title;
        public String text;
        public String positiveButtonText;
        public String negativeButtonText;
        /**
         * Starts as an empty list, so a Builder built with nothing set, like the host's initial
         * state, gives an empty list, while the texts and style stay null.
         */
        public ImmutableList animatedNotifications = ImmutableList.of();
        public boolean showTrackingPermission;
        public AlertStyle style;

        public NotificationAlertContent build() {
            return new NotificationAlertContent(this);
        }
    }
}
