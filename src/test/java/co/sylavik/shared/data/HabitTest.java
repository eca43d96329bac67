/*
 * Checks two rules of the habit data. A Habit keeps a separate order for each ritual type, and
 * both -1 and an order never set read as no order. A UserHabit reads its count-down settings from
 * the Habit put into it until its own columns are set, and then its own values win.
 */
package co.sylavik.shared.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.sylavik.shared.data.enums.RitualType;

/** A habit's place in each ritual, and a user's own settings over the habit's. */
@RunWith(RobolectricTestRunner.class)
public class HabitTest {

    @Test
    public void habitOrderIsKeptPerRitualAndMinusOneMeansNone() {
        Habit habit = new Habit();
        habit.set(Habit.orderMorning, 2);
        habit.set(Habit.orderEvening, -1);
        // Morning holds 2, evening holds -1 and afternoon was never set. Evening and afternoon
        // both read as no order, and getOrder gives null for the unset one.
        assertTrue(habit.hasOrder(RitualType.MORNING));
        assertEquals(Integer.valueOf(2), habit.getOrder(RitualType.MORNING));
        assertFalse(habit.hasOrder(RitualType.EVENING));
        assertFalse(habit.hasOrder(RitualType.AFTERNOON));
        assertNull(habit.getOrder(RitualType.AFTERNOON));
        assertFalse(habit.hasOrder(RitualType.CUSTOM));
    }

    @Test
    public void userCountDownOverridesTheHabitsOnlyWhenSet() {
        Habit habit = new Habit();
        habit.set(Habit.countDownEnabled, true);
        habit.set(Habit.countDownValue, 300);
        UserHabit userHabit = new UserHabit();
        // The habit is attached as a transitory value under "habit". That is where the user
        // habit's count-down values come from before its own columns are written.
        userHabit.putTransitory("habit", habit);
        assertTrue(userHabit.isCountDownEnabled());
        assertEquals(Integer.valueOf(300), userHabit.getCountDownValue());

        userHabit.set(UserHabit.countDownEnabledColumn, false);
        userHabit.set(UserHabit.countDownValueColumn, 60);
        assertFalse(userHabit.isCountDownEnabled());
        assertEquals(Integer.valueOf(60), userHabit.getCountDownValue());
    }
}
