/*
 * Chooses one of four matching rules by the kind fixed at construction. The operand is read as a
 * handler, a habit or a campaign id depending on kind, and each apply call tests its argument
 * against it.
 */
package co.sylavik.app.deeplink.handler;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.ruleengine.Campaign;

import validation.DeepLinkValidator;

public final class DeeplinkFilterPredicate implements DeepLinkValidator {
    public final int kind;
    public final Object operand;

    public DeeplinkFilterPredicate(Object obj, int i) {
        this.kind = i;
        this.operand = obj;
    }

    @Override // validation.DeepLinkValidator
    public final boolean apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.operand;
        switch (i) {
            case 0:
                return ((InterceptingDeeplinkHandler) obj2).canProcessHttpsOrHttpDeepLink((String) obj);
            case 1:
                return ((InterstitialDeeplinkHandler) obj2).canProcessPayDeeplink((String) obj);
            case 2:
                Habit habit = (Habit) obj2;
                UserHabit userHabit = (UserHabit) obj;
                // A null user habit fails; otherwise its habitId must equal the operand habit's
                // uid.
                return userHabit != null && userHabit.getHabitId().equals(habit.getUid());
            default:
                // Roles flip here: the operand is the expected id string and the argument is the
                // campaign.
                return ((Campaign) obj).getId().equals((String) obj2);
        }
    }
}
