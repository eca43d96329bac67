package nl;

import android.content.Context;

import co.sylavik.shared.data.UserHabit;

import java.util.List;

import javax.inject.Provider;

/**
 * The text a ritual's Today row shows for its habits (app.today.sections.RitualItemBuilder): the
 * habits' names in their order, separated by commas. source gives the context the text is made in.
 */
public final class TextFormatter {
    public final Provider<Context> source;

    public TextFormatter(Provider<Context> source) {
        this.source = source;
    }

    public CharSequence format(List<UserHabit> habits, Context context) {
        StringBuilder text = new StringBuilder();
        for (UserHabit habit : habits) {
            String name = habit.getHabitName();
            if (name == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(name);
        }
        return text;
    }
}
