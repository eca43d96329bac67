/*
 * Checks that TimeFrame.containsHour treats a frame as a half-open range from the start hour to
 * the end hour. The range wraps past midnight when start is greater than end. validate rejects an
 * hour outside 0 to 23.
 */
package co.sylavik.shared.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The hours a coaching or journal prompt is meant for; a frame may span midnight. */
public class TimeFrameTest {

    @Test
    public void startHourIsInsideEndHourIsNotAndFramesMayWrapMidnight() {
        TimeFrame day = new TimeFrame(8, 20);
        assertTrue(day.containsHour(8));
        assertFalse(day.containsHour(20));
        assertFalse(day.containsHour(3));

        // The frame from 22 to 6 holds 22, 23 and 0 to 5, and noon lies outside it.
        TimeFrame night = new TimeFrame(22, 6);
        assertTrue(night.containsHour(23));
        assertTrue(night.containsHour(5));
        assertFalse(night.containsHour(6));
        assertFalse(night.containsHour(12));

        try {
            new TimeFrame(22, 24).validate();
            fail("hours run from 0 to 23");
        } catch (IllegalArgumentException expected) {
        }
    }
}
