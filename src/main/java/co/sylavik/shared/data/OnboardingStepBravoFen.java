/*
 * Describes one onboarding step of type "bravoFen": a title, subtitle and key, plus a list of
 * Choice items that each carry a name, a value, a lock flag and optional styling. createInstance
 * fills in the step id, the texts, the choices and the key. No method of this class writes the
 * styling and flag fields, so an instance built this way returns null or false for them. validate
 * runs the step's own field and size checks through b2_2, then calls validate on every Choice in
 * list order.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;
import java.util.List;

public class OnboardingStepBravoFen extends OnboardingStep {

    public static final String LABEL = "bravoFen";

    /**
     * Each choice is checked for its name. Opacity may be absent, but when present the conditions
     * passed to b2_2.x hold only for values from 0 to 1 inclusive, so 0.5 satisfies both while 1.2
     * fails the second.
     */
    public static class Choice implements Validatable, Serializable {

        String name;

        boolean locked;

        String value;

        String backgroundImage;

        String backgroundColor;

        String nameColor;

        Double opacity;

        boolean hideDarkOverlay;

        public static Choice createInstance(String name, boolean locked, String value) {
            final Choice result = new Choice();
            result.name = name;
            result.locked = locked;
            result.value = value;
            return result;
        }

        public String getName() {
            return name;
        }

        public boolean isLocked() {
            return locked;
        }

        public String getValue() {
            return value;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getNameColor() {
            return nameColor;
        }

        public Double getOpacity() {
            return opacity;
        }

        public boolean shouldHideDarkOverlay() {
            return hideDarkOverlay;
        }

        @Override
        public void validate() throws RuntimeException {
            b2_2.F(this.name, "name==null");
            // This null check is needed because opacity is a boxed Double: comparing a null value
            // with 0 would unbox it and throw NullPointerException.
            if (opacity != null) {
                b2_2.x(opacity >= 0, "Opacity smaller than 0");
                b2_2.x(opacity <= 1, "Opacity larger than 1");
            }
        }
    }

    String title;

    /**
     * Starts as "", but createInstance overwrites it with its argument, which may be null.
     */
    String subtitle = "";

    List<Choice> choices;

    String key;

    String backgroundColor;

    String backgroundImage;

    String titleColor;

    String subtitleColor;

    boolean hideIcons;

    boolean showNotificationsPermission;

    boolean darkScrim;

    public static OnboardingStepBravoFen createInstance(String stepId, String title, String subtitle, List<Choice> choices, String key) {
        final OnboardingStepBravoFen result = new OnboardingStepBravoFen();
        result.stepId = stepId;
        result.title = title;
        result.subtitle = subtitle;
        result.choices = choices;
        result.key = key;
        return result;
    }


    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<Choice> getChoices() {
        return choices;
    }

    public String getKey() {
        return key;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public boolean hideIcons() {
        return hideIcons;
    }

    public boolean isShowNotificationsPermission() {
        return showNotificationsPermission;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.D(this.title, "expected a non-null reference for %s", "title");
        b2_2.D(this.subtitle, "expected a non-null reference for %s", "subtitle");
        b2_2.D(this.choices, "expected a non-null reference for %s", "choices");
        b2_2.D(this.key, "expected a non-null reference for %s", "key");
        // The two conditions hold together only for 1 to 6 choices: 0 fails the first and 7 fails
        // the second. choices.size() dereferences the list, so the handling of choices just above
        // must stay first.
        b2_2.x(this.choices.size() > 0, "choices are empty");
        b2_2.x(this.choices.size() < 7, "too many choices");
        for (Choice choice : choices) {
            choice.validate();
        }
    }
}
