package co.sylavik.app.ui.views;

import android.view.View;

/**
 * A value object. equals accepts any StepModel and compares through its getters, so field values
 * decide equality, not the concrete class.
 */
public final class Step extends WritingStepFragment.StepModel {
    public final String                   title;
    public final String                   description;
    public final String                   question;
    public final String                   input;
    public final Integer                  inputType;
    public final String                   inputHint;
    public final String                   mainAction;
    public final Integer                  mainActionTextColor;
    public final Integer                  mainActionBackgroundColor;
    public final Integer                  mainActionIcon;
    public final View.OnClickListener     mainActionListener;
    public final String                   secondAction;
    public final View.OnClickListener     secondActionListener;

    /**
     * Only title must be non-null; equals and hashCode dereference it directly.
     */
    public Step(String title, String description, String question, String input, Integer inputType, String inputHint, String mainAction, Integer mainActionTextColor, Integer mainActionBackgroundColor,
                Integer mainActionIcon, View.OnClickListener mainActionListener, String secondAction, View.OnClickListener secondActionListener) {
        this.title = title;
        this.description = description;
        this.question = question;
        this.input = input;
        this.inputType = inputType;
        this.inputHint = inputHint;
        this.mainAction = mainAction;
        this.mainActionTextColor = mainActionTextColor;
        this.mainActionBackgroundColor = mainActionBackgroundColor;
        this.mainActionIcon = mainActionIcon;
        this.mainActionListener = mainActionListener;
        this.secondAction = secondAction;
        this.secondActionListener = secondActionListener;
    }


    /**
     * The getters map fields to StepModel names: title is the header, description the helper text,
     * question the subtitle, input the initial text, mainAction* the primary action and
     * secondAction* the secondary action.
     */
    @Override
    public final String getHeader() {
        return title;
    }

    @Override
    public final String getHelperText() {
        return description;
    }

    @Override
    public final String getInitialText() {
        return input;
    }


    @Override
    public final String getInputHint() {
        return inputHint;
    }

    @Override
    public final Integer getInputType() {
        return inputType;
    }


    @Override
    public final String getPrimaryText() {
        return mainAction;
    }

    @Override
    public final Integer getPrimaryTextColorRes() {
        return mainActionTextColor;
    }

    @Override
    public final Integer getPrimaryIconRes() {
        return mainActionIcon;
    }

    @Override
    public final Integer getPrimaryTintRes() {
        // The primary tint comes from mainActionBackgroundColor.
        return mainActionBackgroundColor;
    }

    @Override
    public final View.OnClickListener getPrimaryListener() {
        return mainActionListener;
    }


    @Override
    public final String getSecondaryText() {
        return secondAction;
    }

    @Override
    public final View.OnClickListener getSecondaryListener() {
        return secondActionListener;
    }

    @Override
    public final String getSubtitle() {
        // The subtitle is the question, not the description.
        return question;
    }


    @Override
    public final String toString() {
        // Listeners are printed through their own toString.
        return "Step{" +
                "title=" + title +
                ", description=" + description +
                ", question=" + question +
                ", input=" + input +
                ", inputType=" + inputType +
                ", inputHint=" + inputHint +
                ", mainAction=" + mainAction +
                ", mainActionTextColor=" + mainActionTextColor +
                ", mainActionBackgroundColor=" + mainActionBackgroundColor +
                ", mainActionIcon=" + mainActionIcon +
                ", mainActionListener=" + mainActionListener +
                ", secondAction=" + secondAction +
                ", secondActionListener=" + secondActionListener +
                "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof WritingStepFragment.StepModel) {
            WritingStepFragment.StepModel another = (WritingStepFragment.StepModel) o;
            // A null title throws NullPointerException here. Listeners are compared with their own
            // equals, which is identity unless a class overrides it.
            return this.title.equals(another.getHeader())
                    && (this.description == null ? another.getHelperText() == null
                    : this.description.equals(another.getHelperText()))
                    && (this.question == null ? another.getSubtitle() == null
                    : this.question.equals(another.getSubtitle()))
                    && (this.input == null ? another.getInitialText() == null
                    : this.input.equals(another.getInitialText()))
                    && (this.inputType == null ? another.getInputType() == null
                    : this.inputType.equals(another.getInputType()))
                    && (this.inputHint == null ? another.getInputHint() == null
                    : this.inputHint.equals(another.getInputHint()))
                    && (this.mainAction == null ? another.getPrimaryText() == null
                    : this.mainAction.equals(another.getPrimaryText()))
                    && (this.mainActionTextColor == null ? another.getPrimaryTextColorRes() == null
                    : this.mainActionTextColor.equals(another.getPrimaryTextColorRes()))
                    && (this.mainActionBackgroundColor == null ? another.getPrimaryTintRes() == null
                    : this.mainActionBackgroundColor.equals(another.getPrimaryTintRes()))
                    && (this.mainActionIcon == null ? another.getPrimaryIconRes() == null
                    : this.mainActionIcon.equals(another.getPrimaryIconRes()))
                    && (this.mainActionListener == null ? another.getPrimaryListener() == null
                    : this.mainActionListener.equals(another.getPrimaryListener()))
                    && (this.secondAction == null ? another.getSecondaryText() == null
                    : this.secondAction.equals(another.getSecondaryText()))
                    && (this.secondActionListener == null ? another.getSecondaryListener() == null
                    : this.secondActionListener.equals(another.getSecondaryListener()));
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-then-xor over the same fields equals compares, in field order; null fields add
        // 0 and int overflow just wraps. Any field added to equals must be added here too.
        int h = 1;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (question == null) ? 0 : question.hashCode();
        h *= 1000003;
        h ^= (input == null) ? 0 : input.hashCode();
        h *= 1000003;
        h ^= (inputType == null) ? 0 : inputType.hashCode();
        h *= 1000003;
        h ^= (inputHint == null) ? 0 : inputHint.hashCode();
        h *= 1000003;
        h ^= (mainAction == null) ? 0 : mainAction.hashCode();
        h *= 1000003;
        h ^= (mainActionTextColor == null) ? 0 : mainActionTextColor.hashCode();
        h *= 1000003;
        h ^= (mainActionBackgroundColor == null) ? 0 : mainActionBackgroundColor.hashCode();
        h *= 1000003;
        h ^= (mainActionIcon == null) ? 0 : mainActionIcon.hashCode();
        h *= 1000003;
        h ^= (mainActionListener == null) ? 0 : mainActionListener.hashCode();
        h *= 1000003;
        h ^= (secondAction == null) ? 0 : secondAction.hashCode();
        h *= 1000003;
        h ^= (secondActionListener == null) ? 0 : secondActionListener.hashCode();
        return h;
    }

}
