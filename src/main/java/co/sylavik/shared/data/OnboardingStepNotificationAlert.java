/*
 * Holds the "notifications" onboarding step: a title, body text, two button labels, an image,
 * colours, flags and an optional list of animated notification entries. Every field is private and
 * no method of the class assigns any of them, so values come from the initializers here. validate
 * passes the four text fields to b2_2.D. The animated entries have their own validate, which makes
 * two b2_2.F calls.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class OnboardingStepNotificationAlert extends OnboardingStep {
    public static final String LABEL = "notifications";

    /**
     * title, text and both button labels start as "" rather than null, and these four are exactly
     * the fields that validate hands to b2_2.D.
     */
    private String title = "";
    private String text = "";
    private String image;
    private String positiveButtonText = "";
    private String negativeButtonText = "";
    private String backgroundImage;
    private String backgroundColor;
    private String titleColor;
    private String textColor;
    private String positiveButtonColor;
    private String positiveButtonTextColor;
    private String negativeButtonTextColor;
    private boolean showTrackingPermission;
    private boolean darkScrim;
    /**
     * May stay null; read it through getAnimatedNotifications rather than directly.
     */
    private List<AnimatedNotification> animatedNotifications;

    public List<AnimatedNotification> getAnimatedNotifications() {
        // A null list becomes Collections.emptyList(), so callers can iterate without a null
        // check. That empty list is immutable, so adding to it throws
        // UnsupportedOperationException. A non-null list is returned as is, not copied.
        return animatedNotifications == null ? Collections.emptyList() : animatedNotifications;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getImage() {
        return image;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getNegativeButtonTextColor() {
        return negativeButtonTextColor;
    }

    public String getPositiveButtonColor() {
        return positiveButtonColor;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getPositiveButtonTextColor() {
        return positiveButtonTextColor;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    public boolean isShowTrackingPermission() {
        return showTrackingPermission;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.D(this.title, "expected a non-null reference for %s", "title");
        b2_2.D(this.text, "expected a non-null reference for %s", "text");
        b2_2.D(this.positiveButtonText, "expected a non-null reference for %s", "positiveButtonText");
        b2_2.D(this.negativeButtonText, "expected a non-null reference for %s", "negativeButtonText");
    }

    public static class AnimatedNotification implements Validatable, Serializable {
        String title;
        String body;

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void validate() throws RuntimeException {
            b2_2.F(title, "title==null");
            b2_2.F(body, "body==null");
        }
    }
}
