/*
 * Feed step that sorts ContentItems by mode and then by recency, dropping any other entries.
 */
package app.wiring3;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import content.ContentItem;

public final class SortedPostFilter implements FeedStrategyStep {

    /**
     * A lower mode ordinal comes first, and within a mode the latest publishedAt comes first. Two
     * items of ordinal 0 published at 10:00 and 12:00 come out 12:00 then 10:00, both ahead of any
     * ordinal-1 item.
     */
    public static final Comparator<ContentItem> sortOrder = Comparator
            .comparing((ContentItem item) -> item.getMode().ordinal())
            .thenComparing(item -> item.getPublishedAt(), Comparator.reverseOrder());

    @Override
    public final List arrange(int indexToSort, List items) {
        return (List) items.stream()
                .filter(item -> item instanceof ContentItem)
                .map(item -> (ContentItem) item)
                .sorted(sortOrder)
                .collect(Collectors.toList());
    }
}
