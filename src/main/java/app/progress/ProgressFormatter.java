package app.progress;

import java.util.Locale;

import contentwrap.WrappedItem;
import ritual.progress.RitualProgressState;

/**
 * The ritual player's progress text: the current habit's place among the ritual's habits,
 * counted from 1 ("2/5").
 */
public final class ProgressFormatter {
    public final String format(RitualProgressState state) {
        return String.format(Locale.getDefault(), "%d/%d", state.position + 1, state.habitCount);
    }

    /** A ritual with its habit count (app.camera2.DispatchingCallback): all of them, "5/5". */
    public final String format(WrappedItem ritualWithCount) {
        return String.format(Locale.getDefault(), "%d/%d", ritualWithCount.type, ritualWithCount.type);
    }
}
