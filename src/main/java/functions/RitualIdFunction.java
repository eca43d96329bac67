package functions;

import co.sylavik.shared.data.Ritual;

import java.util.function.Function;

/**
 * Merged function of several call sites, picked by kind. Kind 4 gives a ritual's name, which
 * GoalFragment hands to GoalAcceptDialog as the ritual title.
 */
public final class RitualIdFunction implements Function {
    public final int kind;

    public RitualIdFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 4:
                return ((Ritual) obj).getName();
            default:
                throw new IllegalStateException("Unknown RitualIdFunction kind " + kind);
        }
    }
}
