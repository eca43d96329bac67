/*
 * Checks that a challenge's ritual settings become an alarm. The helper copies the config's hour,
 * minute and day list into a new Alarm, and the tests then ask AlarmDays which weekdays ring. A
 * list of named days rings only on those days. An empty list rings on all seven. convertToMask
 * gives 0 when no name matches.
 */
package co.sylavik.shared.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A challenge's ritual days become the weekday mask its alarm rings on. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeRitualConfigTest {

    /**
     * Every assertion reads the weekday mask that setTime builds from getRitualDays, so the helper
     * builds each alarm the same way.
     */
    private static Alarm alarmFor(ChallengeRitualConfig config) {
        Alarm alarm = new Alarm();
        alarm.setTime(config.getRitualAlarmHourOfDay(), config.getRitualAlarmMinute(), config.getRitualDays());
        return alarm;
    }

    @Test
    public void challengeDaysBecomeTheAlarmsWeekdays() {
        Alarm alarm = alarmFor(ChallengeRitualConfig.create("c1", 7, 30,
                Arrays.asList("Monday", "Friday", "Sunday"), "Run", "ritualHeader://journal", "bell"));
        assertTrue(AlarmDays.hasDay(alarm, DateTimeConstants.MONDAY));
        assertTrue(AlarmDays.hasDay(alarm, DateTimeConstants.FRIDAY));
        assertTrue(AlarmDays.hasDay(alarm, DateTimeConstants.SUNDAY));
        assertFalse(AlarmDays.hasDay(alarm, DateTimeConstants.TUESDAY));
        assertFalse(AlarmDays.hasDay(alarm, DateTimeConstants.SATURDAY));
    }

    @Test
    public void noDaysMeansEveryDayAndUnknownNamesAreIgnored() {
        Alarm everyDay = alarmFor(ChallengeRitualConfig.create("c1", 7, 30,
                Collections.emptyList(), "Run", "ritualHeader://journal", "bell"));
        // Joda numbers weekdays from MONDAY (1) to SUNDAY (7), so this loop covers all seven days.
        for (int day = DateTimeConstants.MONDAY; day <= DateTimeConstants.SUNDAY; day++) {
            assertTrue(AlarmDays.hasDay(everyDay, day));
        }
        // Lowercase "monday" is as unknown as "Funday": neither sets a bit, so a day name must
        // match its case exactly.
        assertEquals(0, ChallengeRitualConfig.convertToMask(Arrays.asList("monday", "Funday")));
    }
}
