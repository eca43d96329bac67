/*
 * Splits the first page of feed items into an announcements section and a recent-posts section,
 * with a FeedSection marker before each. Items to pin are chosen in one pass against the injected
 * clock, at most one per circle, and are then ordered by PriorityOrdering. All other items follow
 * in their original order.
 */
package app.wiring3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

import pledge.model.PledgeInfo;
import content.ContentItem;
import app.feed.model.FeedSection;
import app.time.Clock;
import validation.Checks;

public final class FeedSectionArranger implements FeedStrategyStep {

    public final Clock clock;

    public FeedSectionArranger(Clock clock) {
        this.clock = clock;
    }

    @Override
    public final List arrange(int indexToSort, List items) {
        if (items.isEmpty()) {
            return Collections.emptyList();
        }
        // Only index 0 is rearranged. Later pages pass through as they are, including any entries
        // that are not ContentItems.
        if (indexToSort > 0) {
            return items;
        }

        Checks.checkArgument(!items.isEmpty(), "FeedItems should never be empty at this point");

        DateTime now = this.clock.now();
        // This set holds the circle ids already pinned. The first qualifying item of each circle
        // wins, and later ones from the same circle stay in recent posts.
        final Set<String> uniqueCircleIds = new HashSet<>();
        final List<ContentItem> dailyPledgesAndAnnouncements = new ArrayList<>();
        for (Object object : items) {
            if (!(object instanceof ContentItem)) {
                continue;
            }
            ContentItem post = (ContentItem) object;
            String id = post.getCircle().getCircleId();

            // Recent means created within the 24 hours before clock.now(), checked against
            // now.minusDays(1).
            boolean isReleasedRecently = post.isAnnouncement()
                    && !post.isRead()
                    && post.getCreatedAt().isAfter(now.minusDays(1));

            PledgeInfo pledgeInfo = post.getPledgeInfo();
            // A pledge qualifies only when it is active and the user has not yet taken it.
            boolean isActivePledge = pledgeInfo != null && !pledgeInfo.isPledged() && pledgeInfo.isActivePledge();

            boolean shouldRefer = isReleasedRecently || isActivePledge;

            boolean isAlreadyUsed = uniqueCircleIds.contains(id);
            if (shouldRefer && !isAlreadyUsed) {
                dailyPledgesAndAnnouncements.add(post);
                uniqueCircleIds.add(id);
            }
        }

        // The size check counts every entry, including ones that are not ContentItems, so any such
        // entry keeps the recent-posts section.
        final boolean containsOnlyAnnouncements = (dailyPledgesAndAnnouncements.size() == items.size());

        // The capacity leaves room for every item plus the two section markers.
        final List result = new ArrayList<>(items.size() + 2);
        if (!dailyPledgesAndAnnouncements.isEmpty()) {
            result.add(FeedSection.ANNOUNCEMENTS);
            // Collections.sort is stable, so pinned items with equal circle priority keep their
            // feed order.
            Collections.sort(dailyPledgesAndAnnouncements, new PriorityOrdering());
            result.addAll(dailyPledgesAndAnnouncements);
        }
        if (!containsOnlyAnnouncements) {
            result.add(FeedSection.RECENT_POSTS);
            // Example: [A, an unread announcement two hours old in circle c1; B, an active untaken
            // pledge in c1; C, a plain post] becomes [ANNOUNCEMENTS, A, RECENT_POSTS, B, C].
            // contains decides membership with equals.
            for (Object obj : items) {
                if (!dailyPledgesAndAnnouncements.contains(obj)) {
                    result.add(obj);
                }
            }
        }

        return result;
    }
}
