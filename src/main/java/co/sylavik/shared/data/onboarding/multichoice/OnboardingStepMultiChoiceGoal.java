/*
 * Describes a goal-selection onboarding step: its list of choices, its text, and colour and
 * call-to-action styling for the screen. Both the step and each nested Choice are built through
 * createInstance, which only assigns fields. validate then enforces the rules: it checks the text
 * fields and choices, validates every choice in list order, and rejects hiding the call-to-action
 * in MULTI_CHOICE mode. It also rewrites each colour field through b2_2.Z0 before checking it with
 * Preconditions.checkColor.
 */
package co.sylavik.shared.data.onboarding.multichoice;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.Validatable;

import java.io.Serializable;
import java.util.List;

public class OnboardingStepMultiChoiceGoal extends OnboardingStep {
    /**
     * Type tag returned by getType to identify this kind of step.
     */
    public static final String LABEL = "goalMultiChoice";

    String title;
    /**
     * Defaults to an empty string so the non-null subtitle check in validate passes when no
     * subtitle is given; createInstance overwrites it, so passing null there makes validate fail.
     */
    String subtitle = "";
    List<Choice> choices;
    String key;
    String backgroundColor;
    String backgroundImage;
    String titleColor;
    String subtitleColor;
    String ctaContainerColor;
    String ctaBackgroundColor;
    String ctaColor;
    /**
     * hideCta and randomize default to false and mode defaults to MULTI_CHOICE, so an instance
     * left at its defaults satisfies the hideCta/mode rule in validate.
     */
    boolean hideCta = false;
    boolean randomize = false;
    OnboardingMode mode = OnboardingMode.MULTI_CHOICE;

    /**
     * One selectable option; name and value must hold text, opacity is optional, and validate
     * rewrites both colour fields.
     */
    public static class Choice implements Validatable, Serializable {
        String name;
        String value;
        String nameColor;
        String backgroundColor;
        /**
         * Boxed so it can be null, meaning no opacity was given; validate range-checks it only
         * when present.
         */
        Float opacity;

        /**
         * Copies the arguments as they are; no rule is checked until validate runs.
         */
        public static Choice createInstance(String name, String value, String nameColor, String backgroundColor, Float opacity) {
            Choice choice = new Choice();
            choice.name = name;
            choice.value = value;
            choice.nameColor = nameColor;
            choice.backgroundColor = backgroundColor;
            choice.opacity = opacity;
            return choice;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getName() {
            return name;
        }

        public String getNameColor() {
            return nameColor;
        }

        public Float getOpacity() {
            return opacity;
        }

        public String getValue() {
            return value;
        }

        @Override
        public void validate() throws RuntimeException {
            Preconditions.requireText(name, "name");
            Preconditions.requireText(value, "value");
            // A null opacity skips both checks; otherwise it must lie in 0 to 1 inclusive, so 0.5
            // passes and 1.5 fails on the second check.
            if (opacity != null) {
                Preconditions.checkArgument(opacity >= 0, "Opacity smaller than 0");
                Preconditions.checkArgument(opacity <= 1, "Opacity larger than 1");
            }
            // Each colour is replaced by the result of b2_2.Z0 before it is checked, so validate
            // changes the stored value and checkColor sees the rewritten one.
            nameColor = b2_2.Z0(nameColor);
            backgroundColor = b2_2.Z0(backgroundColor);
            Preconditions.checkColor("nameColor", nameColor);
            Preconditions.checkColor("backgroundColor", backgroundColor);

        }
    }

    /**
     * Assigns every argument, including the inherited stepId, without checks; an explicit mode
     * overrides the MULTI_CHOICE default, and a null mode always passes the hideCta rule in
     * validate because the comparison is then false.
     */
    public static OnboardingStepMultiChoiceGoal createInstance(String stepId, String title, String subtitle, String key,
                                                               List<Choice> choices, String titleColor, String subtitleColor, String backgroundColor,
                                                               String backgroundImage, String ctaContainerColor, String ctaBackgroundColor, String ctaColor, boolean hideCta, boolean randomize,
                                                               OnboardingMode mode) {
        OnboardingStepMultiChoiceGoal onboardingStepMultiChoiceGoal = new OnboardingStepMultiChoiceGoal();
        onboardingStepMultiChoiceGoal.stepId = stepId;
        onboardingStepMultiChoiceGoal.title = title;
        onboardingStepMultiChoiceGoal.subtitle = subtitle;
        onboardingStepMultiChoiceGoal.choices = choices;
        onboardingStepMultiChoiceGoal.key = key;
        onboardingStepMultiChoiceGoal.titleColor = titleColor;
        onboardingStepMultiChoiceGoal.subtitleColor = subtitleColor;
        onboardingStepMultiChoiceGoal.backgroundColor = backgroundColor;
        onboardingStepMultiChoiceGoal.backgroundImage = backgroundImage;
        onboardingStepMultiChoiceGoal.ctaContainerColor = ctaContainerColor;
        onboardingStepMultiChoiceGoal.ctaBackgroundColor = ctaBackgroundColor;
        onboardingStepMultiChoiceGoal.ctaColor = ctaColor;
        onboardingStepMultiChoiceGoal.hideCta = hideCta;
        onboardingStepMultiChoiceGoal.randomize = randomize;
        onboardingStepMultiChoiceGoal.mode = mode;
        return onboardingStepMultiChoiceGoal;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this step.
     */
    public List<Choice> getChoices() {
        return choices;
    }

    public String getCtaBackgroundColor() {
        return ctaBackgroundColor;
    }

    public String getCtaColor() {
        return ctaColor;
    }

    public String getCtaContainerColor() {
        return ctaContainerColor;
    }

    public boolean getHideCta() {
        return hideCta;
    }

    public String getKey() {
        return key;
    }

    public OnboardingMode getMode() {
        return mode;
    }

    public boolean getRandomize() {
        return randomize;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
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

    @Override
    public void validate() throws RuntimeException {
        // Checks run in order and the first failing one throws, so a step with an empty title
        // reports that before any problem in its choices.
        Preconditions.checkNotEmpty("title", title);
        Preconditions.checkNotNull(subtitle, "subtitle");
        Preconditions.checkNotEmpty("key", key);
        Preconditions.checkNotNull(choices, "choices");
        // A non-null but empty list is rejected here; each choice is then validated in list order,
        // so the first invalid choice stops the rest.
        Preconditions.checkArgument(choices.size() > 0, "choices are empty");
        for (Choice choice : choices) {
            choice.validate();
        }
        // Only the pair of mode MULTI_CHOICE with hideCta true fails; hideCta true is accepted
        // with any other mode.
        Preconditions.checkArgument(!(mode == OnboardingMode.MULTI_CHOICE && hideCta), "hideCta cant be `true` when setting mode to `MULTI_CHOICE`");
        // Colour fields are rewritten through b2_2.Z0 before any checkColor call, so every check
        // sees the rewritten values; backgroundImage is not colour-checked.
        titleColor = b2_2.Z0(titleColor);
        subtitleColor = b2_2.Z0(subtitleColor);
        backgroundColor = b2_2.Z0(backgroundColor);
        ctaContainerColor = b2_2.Z0(ctaContainerColor);
        ctaBackgroundColor = b2_2.Z0(ctaBackgroundColor);
        ctaColor = b2_2.Z0(ctaColor);
        Preconditions.checkColor("titleColor", titleColor);
        Preconditions.checkColor("subtitleColor", subtitleColor);
        Preconditions.checkColor("backgroundColor", backgroundColor);
        Preconditions.checkColor("ctaContainerColor", ctaContainerColor);
        Preconditions.checkColor("ctaBackgroundColor", ctaBackgroundColor);
        Preconditions.checkColor("ctaColor", ctaColor);
    }
}
