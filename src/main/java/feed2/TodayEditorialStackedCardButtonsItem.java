/*
 * Never-hidden feed item for an editorial card stack shown as stacked buttons, keyed by the
 * stack's built key.
 */
package feed2;

import app.editorial3.EditorialCardStack;

import java.util.Objects;

public final class TodayEditorialStackedCardButtonsItem extends FlaggedItem {
    public final EditorialCardStack buttons;

    public TodayEditorialStackedCardButtonsItem(EditorialCardStack buttons) {
        super(false);
        this.buttons = buttons;
    }

    @Override
    public final String getKey() {
        // The prefix differs from the big-cards row, so the same stack used both ways gets
        // distinct keys.
        return "TodayEditorialStackedCardButtons_" + buttons.buildKey();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TodayEditorialStackedCardButtonsItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TodayEditorialStackedCardButtonsItem that = (TodayEditorialStackedCardButtonsItem) o;
        return Objects.equals(buttons, that.buttons);
    }

    /**
     * Mixes the hidden-flag hash from FlaggedItem with the stack's hash, matching equals.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), buttons);
    }
}
