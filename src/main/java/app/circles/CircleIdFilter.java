/*
 * Predicate whose mode picks how a key is read from each element;
 * DatabaseJoinedCirclesStorage.join uses mode 0 to drop stored circles that an incoming list
 * replaces.
 */
package app.circles;

import app.circle.ContentOwnerHolder;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.ImmutablePair;
import feed2.FeedItem;

import java.util.List;
import java.util.function.Predicate;

public final class CircleIdFilter implements Predicate {
    public final int mode;
    public final List values;

    public CircleIdFilter(List list, int i) {
        this.mode = i;
        this.values = list;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean contains;
        int i = this.mode;
        List values = this.values;
        boolean result = true;
        // Each mode checks a different element type against the list
        switch (i) {
            case 0:
                contains = values.contains(((ContentOwnerHolder) obj).getId());
                break;
            case 1:
                contains = values.contains((String) obj);
                break;
            case 2:
                contains = values.contains(((FeedItem) obj).getKey());
                break;
            // Other modes take an ImmutablePair and pass it only when the UserHabit's habit id is
            // in the list and the Boolean is false.
            default:
                ImmutablePair immutablePair = (ImmutablePair) obj;
                if (!values.contains(((UserHabit) immutablePair.first).getHabitId()) || ((Boolean) immutablePair.second).booleanValue()) {
                    result = false;
                }
                return result;
        }
        // Modes 0 to 2 invert the lookup: with values [a, b], key c passes and key a fails.
        return !contains;
    }
}
