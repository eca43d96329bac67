/*
 * Feed step that ranks ContentItems by a pluggable Scorer, highest score first. It sorts through a
 * kind-0 DelegatingComparator that points back at this sorter.
 */
package app.wiring3;

import java.util.List;
import java.util.stream.Collectors;

import content.ContentItem;

public final class ScoredFeedSorter implements FeedStrategyStep {
    public final Scorer scorer;

    public ScoredFeedSorter(Scorer scorer) {
       this.scorer = scorer;
    }

    @Override
    public final List arrange(int indexToSort, List items) {
        // prepare runs once per arrange call, before any score is asked for. The sort may then ask
        // for each item's score several times.
        this.scorer.prepare();
        // Entries that are not ContentItems are dropped.
        return (List) items.stream()
            .filter(item -> item instanceof ContentItem)
            .map(item -> (ContentItem) item)
            .sorted(comparator)
            .collect(Collectors.toList());
    }

    /**
     * The field initializer passes this, and compare reads scorer only when called, after
     * construction has finished.
     */
    public final DelegatingComparator comparator = new DelegatingComparator(this, 0);

    /**
     * prepare is called before any score call in each arrange pass.
     */
    public interface Scorer {
        void prepare();

        double score(ContentItem item);
    }
}
