package text;

import co.sylavik.shared.data.UserHabit;

import java.util.List;

/**
 * Writes a list of user habits as their names separated by ", ".
 */
public final class ListFormatter {
    private ListFormatter() {
    }

    public static String toText(List<UserHabit> habits) {
        StringBuilder builder = new StringBuilder();
        for (UserHabit habit : habits) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(habit.getHabitName());
        }
        return builder.toString();
    }
}
