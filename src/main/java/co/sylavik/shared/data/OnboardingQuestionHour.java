/*
 * Adds a wake-up time question: three preset hour and minute pairs, the alarm question text, the
 * colors for selected, unselected and custom alarm dialogs, a weekend offset, a ritual type and a
 * tracking permission flag. validate() adds a single check, on alarmQuestionText, after the
 * parent's checks.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;
import co.sylavik.shared.data.enums.RitualType;

public class OnboardingQuestionHour extends OnboardingQuestion {
    public final static String LABEL = "hour";

    /**
     * Each choice is an hour field paired with a minute field of the same number. Unset ints read
     * as 0, and validate() applies no range to them.
     */
    private int hourChoice1;
    private int minuteChoice1;
    private int hourChoice2;
    private int minuteChoice2;
    private int hourChoice3;
    private int minuteChoice3;
    private String alarmQuestionText;
    private String selectedAlarmBackgroundColor;
    private String selectedAlarmTextColor;
    private String unselectedAlarmTextColor;
    private String customAlarmDialogBackgroundColor;
    private String customAlarmDialogTextColor;
    /**
     * Starts at -1 rather than the int default of 0, so getWeekendOffset() returns -1 unless the
     * field is set.
     */
    private int weekendOffset = -1;
    /**
     * Starts as RitualType.MORNING, so getRitualType() returns a non-null value on a new instance.
     */
    private RitualType ritualType = RitualType.MORNING;
    private boolean showTrackingPermission;

    public String getAlarmQuestionText() {
        return alarmQuestionText;
    }

    public String getCustomAlarmDialogBackgroundColor() {
        return customAlarmDialogBackgroundColor;
    }

    public String getCustomAlarmDialogTextColor() {
        return customAlarmDialogTextColor;
    }

    public int getHourChoice1() {
        return hourChoice1;
    }

    public int getHourChoice2() {
        return hourChoice2;
    }

    public int getHourChoice3() {
        return hourChoice3;
    }

    public int getMinuteChoice1() {
        return minuteChoice1;
    }

    public int getMinuteChoice2() {
        return minuteChoice2;
    }

    public int getMinuteChoice3() {
        return minuteChoice3;
    }

    public RitualType getRitualType() {
        return ritualType;
    }

    public String getSelectedAlarmBackgroundColor() {
        return selectedAlarmBackgroundColor;
    }

    public String getSelectedAlarmTextColor() {
        return selectedAlarmTextColor;
    }

    public String getUnselectedAlarmTextColor() {
        return unselectedAlarmTextColor;
    }

    public int getWeekendOffset() {
        return weekendOffset;
    }

    public boolean isShowTrackingPermission() {
        return showTrackingPermission;
    }

    @Override
    public void validate() throws RuntimeException {
        super.validate();
        // Only alarmQuestionText is passed to b2_2.D. This class's own color fields are not run
        // through Z0 or checkColor; only the parent's colors are.
        b2_2.D(alarmQuestionText, "expected a non-null reference for %s", "alarmQuestionText");
    }
}
