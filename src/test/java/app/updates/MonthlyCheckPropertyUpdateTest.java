/*
 * Checks a storage update on an in-memory store: string answers under the
 * propertyQuestion_monthly_check_ prefix move to monthlyCheck_ keys, while an int under that
 * prefix and keys that only resemble it stay as they were.
 */
package app.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import app.storage.MapStorage;

/** The app update that renames the stored monthly check answers. */
public class MonthlyCheckPropertyUpdateTest {

    @Test
    public void monthlyCheckAnswersMoveToTheirNewKeys() throws Exception {
        MapStorage storage = new MapStorage();
        storage.putString("propertyQuestion_monthly_check_mood", "good");
        storage.putString("propertyQuestion_monthly_check_sleep", "7h");
        storage.putInt("propertyQuestion_monthly_check_count", 3);
        // Shares the words but not the trailing underscore, so it must not match.
        storage.putString("propertyQuestion_monthly_checks", "kept");
        storage.putString("propertyQuestion_weekly_check_mood", "kept");

        new MonthlyCheckPropertyUpdate(() -> storage).run();

        assertEquals("good", storage.getString("monthlyCheck_mood", null));
        assertEquals("7h", storage.getString("monthlyCheck_sleep", null));
        assertFalse(storage.contains("propertyQuestion_monthly_check_mood"));
        assertEquals(3, storage.getInt("propertyQuestion_monthly_check_count", 0));
        assertEquals("kept", storage.getString("propertyQuestion_monthly_checks", null));
        assertEquals("kept", storage.getString("propertyQuestion_weekly_check_mood", null));
        // Five entries are the two moved answers plus the three kept keys, which also shows the
        // old sleep key was removed.
        assertEquals(5, storage.values.size());
    }
}
