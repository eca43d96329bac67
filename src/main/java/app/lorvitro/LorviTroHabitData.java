/*
 * State value for one habit: a required RitualContext2, a user action that may be null, and five
 * display flags, exposed through the accessors LorviTroState declares. All fields are final.
 * Equality and hashing cover all seven values, so two states built from the same inputs compare
 * equal and hash alike.
 */
package app.lorvitro;

import co.sylavik.shared.data.enums.HabitEventType;

public final class LorviTroHabitData extends LorviTroState {
    public final RitualContext2 habitItem;
    public final HabitEventType userAction;
    public final boolean shouldDisplaySkipSnoozeButtons;
    public final boolean shouldDisplayAllMmfButton;
    public final boolean shouldDisplayStreakView;
    public final boolean allowsVideoBackground;
    public final boolean shouldUseRandomBackground;

    public LorviTroHabitData(RitualContext2 habitItem, HabitEventType userAction, boolean shouldDisplaySkipSnoozeButtons,
            boolean shouldDisplayAllMmfButton, boolean shouldDisplayStreakView, boolean allowsVideoBackground,
            boolean shouldUseRandomBackground) {
        // Only habitItem is null-checked, because equals and hashCode call its methods directly;
        // both of those handle a null userAction.
        if (habitItem == null) {
            throw new NullPointerException("Null habitItem");
        }
        this.habitItem = habitItem;
        this.userAction = userAction;
        this.shouldDisplaySkipSnoozeButtons = shouldDisplaySkipSnoozeButtons;
        this.shouldDisplayAllMmfButton = shouldDisplayAllMmfButton;
        this.shouldDisplayStreakView = shouldDisplayStreakView;
        this.allowsVideoBackground = allowsVideoBackground;
        this.shouldUseRandomBackground = shouldUseRandomBackground;
    }

    @Override
    public final boolean allowsVideoBackground() {
        return allowsVideoBackground;
    }

    @Override
    public final RitualContext2 getHabitItem() {
        return habitItem;
    }

    @Override
    public final boolean shouldDisplayAllMmfButton() {
        return shouldDisplayAllMmfButton;
    }

    @Override
    public final boolean shouldDisplaySkipSnoozeButtons() {
        return shouldDisplaySkipSnoozeButtons;
    }

    @Override
    public final boolean shouldDisplayStreakView() {
        return shouldDisplayStreakView;
    }

    /**
     * habitItem is compared with its own equals, which RitualContext2 does not override, so two
     * states match only when they hold the same RitualContext2 instance. Because another
     * LorviTroState subtype can equal this one, symmetry and hash agreement hold only if that
     * subtype compares and hashes the same way.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LorviTroState, not just this class, and compares every field through the
        // other object's accessors.
        if (o instanceof LorviTroState) {
            LorviTroState that = (LorviTroState) o;
            return habitItem.equals(that.getHabitItem())
                    && (userAction == null ? that.getUserAction() == null : userAction.equals(that.getUserAction()))
                    && shouldDisplaySkipSnoozeButtons == that.shouldDisplaySkipSnoozeButtons()
                    && shouldDisplayAllMmfButton == that.shouldDisplayAllMmfButton()
                    && shouldDisplayStreakView == that.shouldDisplayStreakView()
                    && allowsVideoBackground == that.allowsVideoBackground()
                    && shouldUseRandomBackground == that.shouldUseRandomBackground();
        }
        return false;
    }

    @Override
    public final boolean shouldUseRandomBackground() {
        return shouldUseRandomBackground;
    }

    /**
     * May return null, since the constructor accepts a null userAction.
     */
    @Override
    public final HabitEventType getUserAction() {
        return userAction;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. A
        // null userAction counts as 0, and a boolean counts as 1231 for true or 1237 for false, as
        // Boolean.hashCode does. Example: the first step gives 1000003 ^ habitItem.hashCode(), and
        // int overflow simply wraps. RitualContext2's identity hash matches its identity equality.
        int h = 1;
        h *= 1000003;
        h ^= habitItem.hashCode();
        h *= 1000003;
        h ^= userAction == null ? 0 : userAction.hashCode();
        h *= 1000003;
        h ^= shouldDisplaySkipSnoozeButtons ? 1231 : 1237;
        h *= 1000003;
        h ^= shouldDisplayAllMmfButton ? 1231 : 1237;
        h *= 1000003;
        h ^= shouldDisplayStreakView ? 1231 : 1237;
        h *= 1000003;
        h ^= allowsVideoBackground ? 1231 : 1237;
        h *= 1000003;
        h ^= shouldUseRandomBackground ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return com.applovin.exoplayer2.e.e.g_2.g(new StringBuilder("LorviTroHabitData{habitItem=").append(habitItem)
                .append(", userAction=").append(userAction).append(", shouldDisplaySkipSnoozeButtons=")
                .append(shouldDisplaySkipSnoozeButtons).append(", shouldDisplayAllMmfButton=")
                .append(shouldDisplayAllMmfButton).append(", shouldDisplayStreakView=").append(shouldDisplayStreakView)
                .append(", allowsVideoBackground=").append(allowsVideoBackground)
                .append(", shouldUseRandomBackground="), shouldUseRandomBackground, "}");
    }
}
