package app.captures;

import app.task.Capture;

import feed2.DailyCoachingItem;

import java.util.function.Consumer;

/**
 * Fills captures from a resolved value, picked by kind. Kind 2 (app.coaching.presenter.CoachingStateConsumer)
 * takes a daily coaching card: the first capture gets its colour, the second its background image and the
 * third its title (app.coaching.DailyCoachingItemFactory hands these in as the card's title, cta and
 * description fields).
 */
public final class CaptureFiller implements Consumer<Object> {
    public final int kind;
    public final Capture first;
    public final Capture second;
    public final Capture third;

    public CaptureFiller(int kind, Capture first, Capture second, Capture third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object value) {
        if (this.kind == 2) {
            DailyCoachingItem item = (DailyCoachingItem) value;
            this.first.setValue(item.title);
            this.second.setValue(item.cta);
            this.third.setValue(item.description);
        }
    }
}
