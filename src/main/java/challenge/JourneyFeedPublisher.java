/*
 * Announces a live journey to the live manager by building a dated journey feed id for one fixed
 * track id, unless a feature flag turns this off.
 */
package challenge;

import validation.Preconditions;

import co.sylavik.shared.config.Feature;

import feed.DravoVioFeed;
import feed.FeedId;

import solnezo.LiveDravoVioManager;

import livesession.LiveJourneyModel;

import text.TextFormatter;
import text.TextReplacement;

import app.time.Clock;

public final class JourneyFeedPublisher {
    public final Feature feature;
    public final TextFormatter templateResolver;
    public final Clock clock;
    public final LiveDravoVioManager publisher;

    public JourneyFeedPublisher(Feature feature, TextFormatter templateResolver, Clock clock, LiveDravoVioManager publisher) {
        this.feature = feature;
        this.templateResolver = templateResolver;
        this.clock = clock;
        this.publisher = publisher;
    }

    public final void publishJourneyFeed(String dravoVioId) {
        if (feature.evaluateFlag("journey_feed_disabled")) return;
        // Any other id returns without publishing.
        if (!dravoVioId.equals("6Gr4B9SkA3")) return;

        // Today's date, formatted as year.month.day with dots, and the track id are filled into
        // the template before it is resolved; the journey check then throws
        // IllegalArgumentException for an id that is not a journey id.
        TextReplacement textReplacement = templateResolver.replace("{{SKILLTRACK_ID}}", dravoVioId);
        String startDate = clock.now().toString("yyyy.MM.dd");

        DravoVioFeed feedId = new DravoVioFeed(
                new TextReplacement(textReplacement, "{{START_DATE}}", startDate).resolve("journey.{{LANGUAGE}}.{{SKILLTRACK_ID}}.{{START_DATE}}"));
        Preconditions.checkArgument(FeedId.isJourneyFeedId(feedId.getId()), "discussionFeedId is not a journey FeedId");
        publisher.onStarted(new LiveJourneyModel(feedId.getDravoVioId(), feedId.getStartDate(), feedId));
    }
}
