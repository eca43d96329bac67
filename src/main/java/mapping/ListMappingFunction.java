package mapping;

import app.editorial3.EditorialCardStack;

import feed2.TodayEditorialFullImageMediaItem;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * A single Function whose mapping is selected by kind (the Today editorial section, TaskRunnable).
 * An input of the wrong type throws ClassCastException; a kind not listed throws.
 */
public final class ListMappingFunction implements Function {
    public final int kind;

    public ListMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                // one full-image item per card of the stack, in stack order
                return (List) ((EditorialCardStack) obj).cards.stream()
                        .map(card -> new TodayEditorialFullImageMediaItem(card))
                        .collect(Collectors.toList());
            default:
                throw new IllegalArgumentException("Unknown kind: " + this.kind);
        }
    }
}
