package editorial3;

import app.editorial3.EditorialCardItem;

import co.sylavik.shared.mvp.tabs.domain.model.CentralTabConfigJson;

import java.util.function.Function;

/**
 * The mapping steps of the editorial card stack and the tab icon loader, chosen by kind: 2 maps a
 * stack's card to its content identifier (the stack's key joins them), 6 a goal habit's stat to
 * its last done day, 11 maps the central tab's config to its icon.
 */
@SuppressWarnings("unchecked")
public final class MappingFunction<R> implements Function<Object, R> {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final R apply(Object input) {
        switch (kind) {
            case 2:
                return (R) ((EditorialCardItem) input).getContentIdentifier();
            case 6:
                // A goal habit's stat to the day it was last done (TaskCallable 2 checks each is today).
                return (R) ((co.sylavik.shared.data.SkillGoalHabitStat) input).getLastDone();
            case 11:
                return (R) ((CentralTabConfigJson) input).getIcon();
            default:
                throw new IllegalArgumentException("Unknown mapping kind " + kind);
        }
    }
}
