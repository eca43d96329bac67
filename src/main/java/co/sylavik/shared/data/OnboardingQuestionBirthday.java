/*
 * Adds a birthday question on top of OnboardingQuestion: colors for the date text, hint, date
 * fields, month menu, selected month and month arrow, plus an isSkippable flag. validate() runs
 * the parent's checks first, then applies the same Z0-then-checkColor pattern to its own seven
 * color fields.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;
import validation.Preconditions;

public class OnboardingQuestionBirthday extends OnboardingQuestion {
    public final static String LABEL = "birthday";
    private String dateTextColor;
    private String dateHintTextColor;
    private String dateFieldsBackgroundColor;
    private String monthMenuBackgroundColor;
    private String monthMenuTextColor;
    private String selectedMonthBackgroundColor;
    /**
     * The field has the same name as its getter and is not touched by validate(); it is false
     * unless set.
     */
    private boolean isSkippable;
    private String monthArrowIconColor;

    public String getDateFieldsBackgroundColor() {
        return dateFieldsBackgroundColor;
    }

    public String getDateHintTextColor() {
        return dateHintTextColor;
    }

    public String getDateTextColor() {
        return dateTextColor;
    }

    public String getMonthArrowIconColor() {
        return monthArrowIconColor;
    }

    public String getMonthMenuBackgroundColor() {
        return monthMenuBackgroundColor;
    }

    public String getMonthMenuTextColor() {
        return monthMenuTextColor;
    }

    public String getSelectedMonthBackgroundColor() {
        return selectedMonthBackgroundColor;
    }

    public boolean isSkippable() {
        return isSkippable;
    }

    @Override
    public void validate() throws RuntimeException {
        // Calling the parent first means the shared fields are checked and rewritten before any
        // birthday-specific color is handled.
        super.validate();
        dateTextColor = b2_2.Z0(dateTextColor);
        dateHintTextColor = b2_2.Z0(dateHintTextColor);
        dateFieldsBackgroundColor = b2_2.Z0(dateFieldsBackgroundColor);
        monthMenuBackgroundColor = b2_2.Z0(monthMenuBackgroundColor);
        monthMenuTextColor = b2_2.Z0(monthMenuTextColor);
        monthArrowIconColor = b2_2.Z0(monthArrowIconColor);
        selectedMonthBackgroundColor = b2_2.Z0(selectedMonthBackgroundColor);

        // These checks start only after all seven Z0 assignments, matching the parent's order;
        // each label string must equal its field name so a failure message names the right field.
        Preconditions.checkColor("dateTextColor", dateTextColor);
        Preconditions.checkColor("dateHintTextColor", dateHintTextColor);
        Preconditions.checkColor("dateFieldsBackgroundColor", dateFieldsBackgroundColor);
        Preconditions.checkColor("monthMenuBackgroundColor", monthMenuBackgroundColor);
        Preconditions.checkColor("monthMenuTextColor", monthMenuTextColor);
        Preconditions.checkColor("monthArrowIconColor", monthArrowIconColor);
        Preconditions.checkColor("selectedMonthBackgroundColor", selectedMonthBackgroundColor);
    }
}
