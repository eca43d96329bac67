package app.listeners2;

import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;

import kotlin.Unit;

/** The ritual menu's reorder row: opens the habit reorder screen. */
public final class ContentItem implements kotlin.jvm.functions.Function0<Unit> {
    public final RitualDetailFragment fragment;

    public ContentItem(RitualDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.openReorderHabit();
        return Unit.INSTANCE;
    }
}
