package app.goal;

import java.util.ArrayList;
import java.util.List;

/**
 * State of a goal step with a list of choices: its texts, colours, call to action, progress and
 * the choices. {@link GoalStepMultiChoiceState} is the value type.
 */
public abstract class GoalStepBase {

    /** The state before the step is loaded: empty texts, default colours, no choices. */
    public static GoalStepBase initialState(Object source) {
        return create(source);
    }

    /**
     * An empty multiple-choice step in the default colours, for a builder to fill. The argument is
     * the caller's colour or clock source; the defaults do not depend on it.
     */
    public static GoalStepBase create(Object source) {
        return new GoalStepMultiChoiceState("", "", "", BravoFenBase.DEFAULT_NAME_COLOR, BravoFenBase.DEFAULT_NAME_COLOR,
                BravoFenBase.DEFAULT_BACKGROUND_COLOR, "", false, false, false, false,
                BravoFenBase.DEFAULT_BACKGROUND_COLOR, BravoFenBase.DEFAULT_NAME_COLOR, BravoFenBase.DEFAULT_BACKGROUND_COLOR,
                0d, new ArrayList<BravoFenBase>());
    }

    public abstract String getKey();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getTitleColor();

    public abstract String getSubtitleColor();

    public abstract String getBackgroundColor();

    public abstract String getBackgroundImage();

    public abstract boolean isHideCta();

    public abstract boolean isRandomize();

    public abstract boolean isSingleChoice();

    public abstract boolean isCtaEnabled();

    public abstract String getCtaContainerColor();

    public abstract String getCtaBackgroundColor();

    public abstract String getCtaColor();

    public abstract double getProgress();

    public abstract List<BravoFenBase> getChoices();

    public abstract GoalStepBuilder toBuilder();

    /** Base of the step builders: the setters that reject null, and build. */
    public abstract static class GoalStepBuilder {

        public abstract GoalStepBuilder setTitle(String title);

        public abstract GoalStepBuilder setSubtitle(String subtitle);

        public abstract GoalStepBuilder setSubtitleColor(String subtitleColor);

        public abstract GoalStepBuilder setChoices(List choices);

        public abstract GoalStepBase build();
    }
}
