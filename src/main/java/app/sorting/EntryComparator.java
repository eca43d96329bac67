/*
 * Implements three comparison rules in one Comparator. The kind number given at construction
 * selects the rule, and target holds the object that rule needs. Kind 0 orders camera stream
 * entries by output class, kind 1 delegates to a two-argument function, and any other kind orders
 * habit sessions by date.
 */
package app.sorting;

import android.media.MediaCodec;

import androidx.camera.core.impl.q_2;

import app.camera.impl.ImageStream;
import app.camera.impl.PreviewStream;

import app.habit.session.HabitSession;

import app.today.sections.RitualItemBuilder;

import java.util.Comparator;

import app.time.AppDateTime;
import app.time.DateUtils;

import functions.ComparatorFunction;

import kotlin.jvm.internal.Intrinsics;

public final class EntryComparator implements Comparator {
    /**
     * Every value other than 0 and 1 falls through to the habit-session rule.
     */
    public final int kind;
    public final Object target;

    public EntryComparator(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int result;
        int i2 = this.kind;
        Object receiver = this.target;
        switch (i2) {
            case 0:
                OptionalDependencyCheck optionalDependencyCheck = (OptionalDependencyCheck) receiver;
                q_2.e_2 entry = (q_2.e_2) obj;
                q_2.e_2 entry2 = (q_2.e_2) obj2;
                optionalDependencyCheck.getClass();
                Class<?> cls = entry.d().h;
                // Ranks the first entry's class as PreviewStream 0, MediaCodec or ImageStream 2,
                // and anything else 1; the same ranking is repeated below for the second entry.
                int i3 = (cls == MediaCodec.class || cls == ImageStream.class) ? 2 : cls == PreviewStream.class ? 0 : 1;
                Class<?> cls2 = entry2.d().h;
                int i4 = 0;
                if (cls2 != MediaCodec.class && cls2 != ImageStream.class) {
                    if (cls2 != PreviewStream.class) {
                        i4 = 1;
                    }
                } else {
                    i4 = 2;
                }
                // The difference sorts ascending, so previews come first; e.g. a preview compared
                // with a MediaCodec entry gives 0 - 2 = -2.
                return i3 - i4;
            case 1:
                ComparatorFunction comparatorFunction = (ComparatorFunction) receiver;
                Intrinsics.checkNotNullParameter(comparatorFunction, "$tmp0");
                // The function's boxed result is unwrapped here; a null target fails the not-null
                // check first.
                return ((Number) comparatorFunction.invoke(obj, obj2)).intValue();
            default:
                RitualItemBuilder ritualItemBuilder = (RitualItemBuilder) receiver;
                HabitSession habitSession = (HabitSession) obj;
                HabitSession habitSession2 = (HabitSession) obj2;
                ritualItemBuilder.getClass();
                // Only when both sessions are snoozed are they compared by AppDateTime sort key;
                // if just one is snoozed, DateUtils.compareDates decides.
                if (habitSession.snoozed && habitSession2.snoozed) {
                    AppDateTime.getInstance();
                    int first = AppDateTime.getSortKey(habitSession.date);
                    AppDateTime.getInstance();
                    result = Integer.compare(first, AppDateTime.getSortKey(habitSession2.date));
                } else {
                    ritualItemBuilder.dateCalculator.getClass();
                    result = DateUtils.compareDates(habitSession.date, habitSession2.date);
                }
                return result;
        }
    }
}
