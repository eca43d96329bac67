/*
 * Guava Ordering that FeedSectionArranger uses to sort pinned announcements and pledges by their
 * circle's priority.
 */
package app.wiring3;

import com.google.common.collect.Ordering;

import content.ContentItem;

// Orders posts by descending circle priority.
public final class PriorityOrdering extends Ordering<ContentItem> {

    @Override
    public final int compare(ContentItem item1,
                       ContentItem item2) {
        int item2Priority = item2.getCircle().getPriority();
        int item1Priority = item1.getCircle().getPriority();
        // This uses explicit comparisons rather than subtraction. Priorities 5 for item1 and 2 for
        // item2 give -1, so item1 comes first.
        return (item2Priority < item1Priority) ? -1 : ((item2Priority > item1Priority) ? 1 : 0);
    }
}
