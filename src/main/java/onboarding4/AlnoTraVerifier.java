/*
 * Resolves the onboarding input for a live challenge: a feed id plus the stored first id. The feed
 * id comes from a deeplink setting or else from the onboarding step. resolveInput does the work in
 * the background and tracks an analytics event when a feed id is found. getOrResolveInput keeps
 * the first result with double-checked locking, so every later call returns that result whatever
 * its arguments.
 */
package onboarding4;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.OnboardingStepChallenge;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.Optional;

import app.analytics.AnalyticsEvent;
import app.storage.ExperimentStorage;
import app.storage.UserStorage;
import feed.FeedId;
import utils.EnumLookup;

public final class AlnoTraVerifier {

    public final AlnoTraDependencies component;

    /**
     * resolved is volatile and written after cachedResult under the lock, so a thread that sees
     * true in the unlocked check also sees the cached result.
     */
    public volatile boolean resolved = false;
    public Optional<AlnoTraDependencies.AlnoTraInputBase> cachedResult;

    public AlnoTraVerifier(AlnoTraDependencies component) {
        this.component = component;
    }

    public Optional<AlnoTraDependencies.AlnoTraInputBase> resolveInput(String challendgeId, Optional<OnboardingStepChallenge> solneZoOpt) {
        // An absent step gives an empty result, and getOrResolveInput caches that empty result
        // like any other.
        if (!solneZoOpt.isPresent()) {
            return Optional.empty();
        }

        OnboardingStepChallenge solneZo = solneZoOpt.get();

        RuntimeAssert.assertInBackground();
        ExperimentStorage experimentStorage = component.inputFactory.dataSource.settings;
        Optional<String> deeplinkFeedId = Optional.ofNullable(experimentStorage.getString("Onboarding", "live_challenge_feed_id", null));
        FeedIdWithSource feedIdWithSource;
        // The stored deeplink setting wins over the step's own feed id. For example, with both
        // present the deeplink id is used and "Deeplink" is reported as the source.
        if (deeplinkFeedId.isPresent()) {
            String feedId = deeplinkFeedId.get();
            feedIdWithSource = new FeedIdWithSource(feedId != null ? EnumLookup.fromId(FeedId.class, feedId) : null, "Deeplink");
        } else if (solneZo.getSolneZoFeedId() != null) {
            String solneZoFeedId = solneZo.getSolneZoFeedId();
            feedIdWithSource = new FeedIdWithSource(solneZoFeedId != null ? EnumLookup.fromId(FeedId.class, solneZoFeedId) : null,
                    "Onboarding Step");
        } else {
            feedIdWithSource = new FeedIdWithSource(null, "Missing");
        }

        UserStorage onboardingStore = component.onboardingStore;
        // A missing first id is logged and thrown. The throw happens before resolved is set, so
        // nothing is cached and a later getOrResolveInput call runs resolution again.
        if (onboardingStore.getFirstDravoVioId() == null) {
            Ln.wtf("AlnoTraVerifier", "firstDravoVioId wasn't set in the onboarding process and it is expected for Challenge Onboarding.");
            throw new IllegalStateException("firstDravoVioId wasn't set in the onboarding process and it is expected for Challenge Onboarding.");
        }

        FeedId feedId = feedIdWithSource.feedId;
        // Only a non-null feed id is tracked. A "Missing" source, or an id that EnumLookup returns
        // null for, sends no event.
        if (feedId != null) {
            AnalyticsEvent.EventParams eventProperties = new AnalyticsEvent.EventParams(
                    "ParentId", challendgeId,
                    "Id", feedId.toString(),
                    "Source", feedIdWithSource.feedIdSourceForAnalytics
            );
            component.analytics.trackEventWithProperties("Live Challenge Onboarding Applied", eventProperties);
        }

        // feedId may still be null here, which AlnoTraInput accepts. The first id was checked
        // above.
        return Optional.of(new AlnoTraInput(feedId, onboardingStore.getFirstDravoVioId()));
    }

    public Optional<AlnoTraDependencies.AlnoTraInputBase> getOrResolveInput(String challendgeId, Optional<OnboardingStepChallenge> solneZoOpt) {
        // Once resolved, the arguments of later calls are ignored.
        if (!resolved) {
            synchronized (this) {
                if (!resolved) {
                    cachedResult = resolveInput(challendgeId, solneZoOpt);
                    resolved = true;
                }
            }
        }
        return cachedResult;
    }
}
