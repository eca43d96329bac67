/*
 * Scores a content item as a product of factors built from its view, reaction and follower counts,
 * its age, and its featured or sponsored status. The weights start at the field defaults and are
 * replaced from the sorting config by prepare. Each score is kept in an LRU cache of 100 entries,
 * keyed by item id and whole minutes of age, and a readable breakdown of the factors is stored
 * under the same key.
 */
package app.wiring3;

import actions.CircleFeedSortingConfigProvider;
import content.ContentItem;
import androidx.collection.LruCache;
import app.time.Clock;

import java.util.Locale;

public final class RankingScorer implements ScoredFeedSorter.Scorer {

   public final CircleFeedSortingConfigProvider configuration;
   public final Clock clock;

   public double ageWeight = 10.0;
   public double ageHalfLifeHours = 1.5;
   public double decayHalfLifeHours = 24.0;
   public double reactionWeight = 1.5;
   public double viewWeight = 1.0;
   public double followerWeight = 0.0;
   public double featuredWeight = 1.2;
   public double sponsoredWeight = 2.0;

   public final LruCache<String, Double> scoreCache = new LruCache<>(100);
   public final LruCache<String, String> explanationCache = new LruCache<>(100);

   public RankingScorer(CircleFeedSortingConfigProvider conf, Clock sysClock) {
      this.configuration = conf;
      this.clock = sysClock;
   }

   /**
    * Whether a configured value is present and differs from the current one.
    */
   public static boolean hasChanged(double current, Double configured) {
      // For example, hasChanged(1.5, null) is false and hasChanged(1.5, 2.0) is true.
      return configured != null && current != configured.doubleValue();
   }

   @Override
   public void prepare() {
      // When the config is absent, every weight keeps its previous value; when it is present, all
      // eight are overwritten together.
      this.configuration.getConfig().ifPresent(config -> {
                  this.viewWeight = config.getViewWeight();
                  this.reactionWeight = config.getReactionWeight();
                  this.followerWeight = config.getFollowerWeight();
                  this.ageWeight = config.getAgeWeight();
                  this.ageHalfLifeHours = config.getAgeHalfLifeHours();
                  this.decayHalfLifeHours = config.getDecayHalfLifeHours();
                  this.featuredWeight = config.getFeaturedWeight();
                  this.sponsoredWeight = config.getSponsoredWeight();
               });
   }

   @Override
   public double score(ContentItem item) {
      // Age is measured against the injected clock in fractional hours, so 90 minutes gives 1.5.
      double ageInHours = (double)(this.clock.now().getMillis() - item.getTimestamp().getMillis()) / 3600000.0;
      String cacheKey = this.cacheKey(item);
      Double cachedScore = this.scoreCache.get(cacheKey);
      if(cachedScore != null) {
         return cachedScore;
      } else {
         // Each count term is 1 + weight × ln(count + 1), so a count of 0 gives exactly 1, and a
         // zero weight makes the factor neutral.
         double likesScore = 1.0 + this.viewWeight * Math.log((double)item.getViewCount() + 1.0);
         double commentScore = 1.0 + this.reactionWeight * Math.log((double)item.getReactionCount() + 1.0);
         double profileScore;
         if(item.hasAuthor()) {
            profileScore = 1.0 + this.followerWeight * Math.log((double)item.getAuthor().getFollowerCount() + 1.0);
         } else {
            profileScore = 1.0;
         }

         // With the default weights, age 0 gives 1 + 10 = 11. Age 1.5 hours gives 1 + 10 × 0.5 =
         // 6, which the 24-hour decay then scales by about 0.958, to about 5.75.
         double ageScore = 1.0 + this.ageWeight * Math.pow(2.0, -ageInHours / this.ageHalfLifeHours);
         double decayScore = ageScore * Math.pow(2.0, -ageInHours / this.decayHalfLifeHours);
         double featuredBoost;
         if(item.isFeatured()) {
            featuredBoost = this.featuredWeight;
         } else {
            featuredBoost = 1.0;
         }

         // Only an item whose author is sponsored and not anonymous gets the sponsored weight.
         boolean isSponsoredPost = item.hasAuthor() && item.getAuthor().isSponsored() && !item.getAuthor().isAnonymous();
         double sponsoredBoost;
         if(isSponsoredPost) {
            sponsoredBoost = this.sponsoredWeight;
         } else {
            sponsoredBoost = 1.0;
         }

         double score = likesScore * commentScore * profileScore * decayScore * featuredBoost * sponsoredBoost;
         this.scoreCache.put(cacheKey, Double.valueOf(score));
         // Locale.ROOT keeps a dot as the decimal separator whatever the device locale; the B
         // value shows the featured and sponsored boosts multiplied together.
         String breakDown = String.format(Locale.ROOT, "Age(%.1f) L(%.1f) * C(%.1f) * P(%.1f) * D(%.2f) * B(%.1f) = %.3f", new Object[]{Double.valueOf(ageInHours), Double.valueOf(likesScore), Double.valueOf(commentScore), Double.valueOf(profileScore), Double.valueOf(decayScore), Double.valueOf(featuredBoost * sponsoredBoost), Double.valueOf(score)});
         this.explanationCache.put(cacheKey, breakDown);
         return score;
      }
   }

   /**
    * Integer division truncates to whole minutes, so calls for one item within the same minute of
    * age share a key and reuse the cached score.
    */
   public String cacheKey(ContentItem item) {
      long timestamp = this.clock.now().getMillis();
      long minutesAgo = (timestamp - item.getTimestamp().getMillis()) / 60000L;
      return String.format(Locale.ROOT, "%s_%d", new Object[]{item.getId(), Long.valueOf(minutesAgo)});
   }
}
