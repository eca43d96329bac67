/*
 * Holds the values a LoginStepView.StepModel exposes: texts, input settings, main-action styling
 * and two click listeners, all set once in the constructor. Each accessor returns one field, some
 * under a different name. equals accepts any StepModel and reads the other side through its
 * accessors, and hashCode mixes the same thirteen fields, so two equal Steps always hash alike.
 */
package co.sylavik.app.ui.views;

import android.view.View;

public final class Step extends LoginStepView.StepModel {
    public final String                   title;
    public final String                   description;
    /**
     * Exposed through inputLabel rather than an accessor of its own name.
     */
    public final String                   question;
    public final String                   input;
    public final Integer                  inputType;
    public final String                   inputHint;
    /**
     * Text of the main action, returned by mainActionText.
     */
    public final String                   mainAction;
    public final Integer                  mainActionTextColor;
    public final Integer                  mainActionBackgroundColor;
    public final Integer                  mainActionIcon;
    public final View.OnClickListener     mainActionListener;
    /**
     * Text of the second action, returned by secondaryActionText.
     */
    public final String                   secondAction;
    public final View.OnClickListener     secondActionListener;

    /**
     * Stores every argument as given, with no checks. Any argument may be null except title, which
     * equals and hashCode dereference directly.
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


    @Override
    public final String title() {
        return title;
    }

    @Override
    public final String description() {
        return description;
    }

    @Override
    public final String inputValue() {
        // The input field backs inputValue.
        return input;
    }


    @Override
    public final String inputHint() {
        return inputHint;
    }

    @Override
    public final Integer inputType() {
        return inputType;
    }


    @Override
    public final String mainActionText() {
        return mainAction;
    }

    @Override
    public final Integer mainActionTextColor() {
        return mainActionTextColor;
    }

    @Override
    public final Integer mainActionIcon() {
        return mainActionIcon;
    }

    @Override
    public final Integer mainActionBackgroundColor() {
        return mainActionBackgroundColor;
    }

    @Override
    public final View.OnClickListener mainActionListener() {
        return mainActionListener;
    }


    @Override
    public final String secondaryActionText() {
        return secondAction;
    }

    @Override
    public final View.OnClickListener secondaryActionListener() {
        return secondActionListener;
    }

    @Override
    public final String inputLabel() {
        // The question field serves as the input label, and equals matches it against another
        // model's inputLabel.
        return question;
    }


    @Override
    public final String toString() {
        // Lists all thirteen fields in declaration order. Null fields print as null, and listeners
        // print through their own toString.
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
        // The same instance short-circuits to true before any field is read.
        if (o == this)
            return true;
        // Any StepModel may match, not only a Step, because the other side is read through its
        // accessors. Null and unrelated types fall through to false.
        if (o instanceof LoginStepView.StepModel) {
            LoginStepView.StepModel another = (LoginStepView.StepModel) o;
            // title is compared without a null check. Every other pair counts as equal when both
            // are null or when this side's equals accepts the other's value, and listeners compare
            // by their own equals.
            return this.title.equals(another.title())
                    && (this.description == null ? another.description() == null
                    : this.description.equals(another.description()))
                    && (this.question == null ? another.inputLabel() == null
                    : this.question.equals(another.inputLabel()))
                    && (this.input == null ? another.inputValue() == null
                    : this.input.equals(another.inputValue()))
                    && (this.inputType == null ? another.inputType() == null
                    : this.inputType.equals(another.inputType()))
                    && (this.inputHint == null ? another.inputHint() == null
                    : this.inputHint.equals(another.inputHint()))
                    && (this.mainAction == null ? another.mainActionText() == null
                    : this.mainAction.equals(another.mainActionText()))
                    && (this.mainActionTextColor == null ? another.mainActionTextColor() == null
                    : this.mainActionTextColor.equals(another.mainActionTextColor()))
                    && (this.mainActionBackgroundColor == null ? another.mainActionBackgroundColor() == null
                    : this.mainActionBackgroundColor.equals(another.mainActionBackgroundColor()))
                    && (this.mainActionIcon == null ? another.mainActionIcon() == null
                    : this.mainActionIcon.equals(another.mainActionIcon()))
                    && (this.mainActionListener == null ? another.mainActionListener() == null
                    : this.mainActionListener.equals(another.mainActionListener()))
                    && (this.secondAction == null ? another.secondaryActionText() == null
                    : this.secondAction.equals(another.secondaryActionText()))
                    && (this.secondActionListener == null ? another.secondaryActionListener() == null
                    : this.secondActionListener.equals(another.secondaryActionListener()));
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: multiply by 1000003, then XOR in the field's
        // hash, with a null field contributing 0. Int overflow wraps silently. The first step
        // gives 1 × 1000003 = 1000003, which is then XORed with title's hash. Reordering the steps
        // changes every hash.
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
