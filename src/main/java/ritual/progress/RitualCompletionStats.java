/*
 * Pairs a ritual with its per-day status entries for the month, as built by GetRitualStatsUseCase;
 * the list passed in is stored without a copy.
 */
package ritual.progress;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.util.ImmutablePair;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public final class RitualCompletionStats {

    public final Ritual ritual;
    public final List<ImmutablePair<LocalDate, ItemKind>> progressions;

    public RitualCompletionStats(Ritual ritual, ArrayList<ImmutablePair<LocalDate, ItemKind>> progressions) {
        this.ritual = ritual;
        this.progressions = progressions;
    }
}
