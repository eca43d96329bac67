/*
 * Puts the first item matching FeedItemPredicate.isOldestModeratorPost at the top of the feed,
 * under a moderator note header, followed by a recent posts header. This happens only while the
 * flag is on and the list is scrolled to its start. Otherwise the input comes back unchanged,
 * except that an empty input yields an empty list.
 */
package app.wiring3;

import co.sylavik.shared.config.Feature;
import app.feed.model.FeedSection;
import feed.Item;
import predicates.FeedItemPredicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
* Pins the latest moderator post to the top of the feed.
*/
public final class FeedModeratorPinner implements FeedStrategyStep<Item> {

   public final Feature feature;

   public FeedModeratorPinner(Feature feature) {
      this.feature = feature;
   }

   @Override
   public List<Item> arrange(int firstVisibleItemPosition, List<Item> feedItems) {
      if (!feature.evaluateFlag("feed_moderator_post_pin")) {
         return feedItems;
      }

      if (feedItems.isEmpty()) {
         return Collections.emptyList();
      }

      if (firstVisibleItemPosition > 0) {
         return feedItems;
      }
      com.google.common.base.Preconditions.checkState(!feedItems.isEmpty(), "FeedItems should never be empty at this point");

      // Works on a copy sized for up to two added headers, so the caller's list is left
      // unmodified.
      List<Item> results = new ArrayList<>(feedItems.size() + 2);
      results.addAll(feedItems);

      Optional<Item> featuredPost = results.stream()
                                           .filter(FeedItemPredicate::isOldestModeratorPost)
                                           .findFirst();

      if (featuredPost.isPresent()) {
         Item item = featuredPost.get();

         // For [a, m, b] with m matching, the list becomes [m, a, b], then [note, m, a, b], then
         // [note, m, recent, a, b]. For [m] alone it ends as [note, m], with no recent header.
         boolean isAlreadyFirst = results.get(0).equals(item);
         if (!isAlreadyFirst) {
            results.remove(item);
            results.add(0, item);
         }

         results.add(0, FeedSection.LATEST_MODERATOR_NOTE);
         if (results.size() > 2) {
            results.add(2, FeedSection.RECENT_POSTS);
         }
      } else {
         results.add(0, FeedSection.RECENT_POSTS);
      }
      return results;
   }
}
