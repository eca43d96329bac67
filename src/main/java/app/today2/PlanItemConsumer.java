/*
 * Consumer that takes a RitualHabitItem and sends the view a CallbackDispatcher of kind 27. The
 * dispatcher is built from the stored current ritual item, the tag and that habit item.
 */
package app.today2;

import today.TodayPresenter;
import app.dispatch5.CallbackDispatcher;
import feed2.CurrentRitualItem;
import feed2.RitualHabitItem;

import java.util.function.Consumer;

public final class PlanItemConsumer implements Consumer {
    public final TodayPresenter presenter;
    public final CurrentRitualItem source;
    public final String tag;

    public PlanItemConsumer(TodayPresenter presenter, CurrentRitualItem source, String tag) {
        super();
        this.presenter = presenter;
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final void accept(final Object value) {
        // Any value that is not a RitualHabitItem throws ClassCastException here.
        RitualHabitItem item = (RitualHabitItem) value;
        presenter.withView(new CallbackDispatcher(27, source, this.tag, item));
    }
}
