/*
 * Carries a general deep link plus text and deep link pairs for annual, monthly, semester and
 * weekly subscription options, and validate passes each of the nine fields, with its own
 * name==null message, to b2_2.F.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;

public class ManageSubscriptionConfig implements Validatable, Serializable {
    private String deeplink;
    private String annualText;
    private String annualDeeplink;
    private String monthlyText;
    private String monthlyDeeplink;
    private String semesterText;
    private String semesterDeeplink;
    private String weeklyText;
    private String weeklyDeeplink;

    /**
     * No constructor argument or setter assigns these fields in the shown code, so a new instance
     * holds nine nulls until they are filled some other way.
     */
    public ManageSubscriptionConfig() {
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getAnnualText() {
        return annualText;
    }

    public String getAnnualDeeplink() {
        return annualDeeplink;
    }

    public String getMonthlyText() {
        return monthlyText;
    }

    public String getMonthlyDeeplink() {
        return monthlyDeeplink;
    }

    public String getSemesterText() {
        return semesterText;
    }

    public String getSemesterDeeplink() {
        return semesterDeeplink;
    }

    public String getWeeklyText() {
        return weeklyText;
    }

    public String getWeeklyDeeplink() {
        return weeklyDeeplink;
    }

    @Override
    public void validate() throws RuntimeException {
        // The calls run in field declaration order, and each one's message names only its own
        // field.
        b2_2.F(deeplink, "deeplink==null");
        b2_2.F(annualText, "annualText==null");
        b2_2.F(annualDeeplink, "annualDeeplink==null");
        b2_2.F(monthlyText, "monthlyText==null");
        b2_2.F(monthlyDeeplink, "monthlyDeeplink==null");
        b2_2.F(semesterText, "semesterText==null");
        b2_2.F(semesterDeeplink, "semesterDeeplink==null");
        b2_2.F(weeklyText, "weeklyText==null");
        b2_2.F(weeklyDeeplink, "weeklyDeeplink==null");
    }
}
