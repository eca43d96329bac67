/*
 * A predicate whose test depends on kind: kind 0 accepts a UserHabit whose habit id equals the
 * stored string, kind 1 accepts a Campaign whose id equals it, and any other kind accepts a
 * RitualType absent from the stored list.
 */
package app.dailycheck2;

import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.ruleengine.Campaign;

import java.util.List;

import app.habit3.HabitRepositoryPresenter;
import validation.DeepLinkValidator;

public final class ReminderFilter implements DeepLinkValidator {
    public final int kind;
    public final Object value;

    public ReminderFilter(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean z = true;
        Object obj2 = this.value;
        switch (this.kind) {
            case 0:
                String str = (String) obj2;
                UserHabit userHabit = (UserHabit) obj;
                // A null habit yields false rather than an exception.
                if (userHabit == null || !userHabit.getHabitId().equals(str)) {
                    return false;
                }
                return z;
            case 1:
                return ((Campaign) obj).getId().equals((String) obj2);
            default:
                // In this branch the stored value must be a List, otherwise the cast throws
                // ClassCastException.
                List list = (List) obj2;
                com.google.common.collect.j0_2<RitualType> timeSlots = HabitRepositoryPresenter.TIME_SLOTS;
                return !list.contains((RitualType) obj);
        }
    }
}
