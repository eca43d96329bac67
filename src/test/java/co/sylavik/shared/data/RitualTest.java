/*
 * Checks that Ritual stores its alarm type in the ALARM_TYPE column and reads it back. A new
 * ritual gives SIMPLE. Every AlarmType survives a set followed by a get. A stored number with no
 * matching type throws IllegalArgumentException.
 */
package co.sylavik.shared.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.sylavik.shared.data.enums.AlarmType;

/** How a ritual's alarm rings, as the alarm reads it back from the ritual table. */
@RunWith(RobolectricTestRunner.class)
public class RitualTest {

    @Test
    public void alarmTypeIsStoredAsANumberAndANewRitualRingsSimply() {
        assertEquals(AlarmType.SIMPLE, new Ritual().getAlarmType());
        for (AlarmType type : AlarmType.values()) {
            Ritual ritual = new Ritual();
            ritual.setAlarmType(type);
            assertEquals(type, ritual.getAlarmType());
        }

        Ritual corrupt = new Ritual();
        // Writes the raw column directly, skipping setAlarmType, so the getter sees a value that
        // no AlarmType maps to.
        corrupt.set(Ritual.ALARM_TYPE, 3);
        try {
            corrupt.getAlarmType();
            fail("an unknown stored number has no alarm type");
        } catch (IllegalArgumentException expected) {
        }
    }
}
