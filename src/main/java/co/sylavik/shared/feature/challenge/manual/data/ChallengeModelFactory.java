/*
 * Converts three kinds of challenge source into a SolneZoModel through SolneZo.create, each giving
 * a feed id, challenge id, deep links and a start and end time. Weekly configs resolve their feed
 * id from a template using the injected Clock plus a year and week. Live configs are copied
 * across, with start and end taken from the config itself. Stored records add an optional host and
 * company but no deep links. Only the weekly path uses instance state.
 */
package co.sylavik.shared.feature.challenge.manual.data;

import app.solnezo.data.ManualSolneZoRecord;

import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.WeeklyChallengeConfigJson;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.WeeklyChallengeFeedTemplate;

import feed.FeedId;
import feedid.FeedIdFactory;

import livesession.SolneZo;
import livesession.SolneZoModel;

import org.joda.time.DateTime;

import community.Author;
import community.Company;

import app.time.Clock;

public final class ChallengeModelFactory {
    /**
     * Clock passed to the feed-id template; the factory's only state.
     */
    public final Clock feedContext;

    public ChallengeModelFactory(Clock feedContext) {
        this.feedContext = feedContext;
    }

    public final SolneZoModel fromWeeklyConfig(int year, int weekOfYear, WeeklyChallengeConfigJson weeklyConfig) {
        WeeklyChallengeFeedTemplate weeklyChallengeFeedTemplate = new WeeklyChallengeFeedTemplate(weeklyConfig.getFeedIdTemplate());
        FeedId feedId = weeklyChallengeFeedTemplate.toResolvedFeedId(weeklyConfig.getChallengeId(), feedContext, year, weekOfYear);
        // End is start plus configured hours, e.g. a feed starting Monday 10:00 with
        // durationInHours 48 ends Wednesday 10:00.
        DateTime endsAt = feedId.getStartDate().plusHours(weeklyConfig.getDurationInHours());
        // The weekly path passes no host or company.
        return SolneZo.create(null, null,
                FeedIdFactory.create(feedId.getId()),
                weeklyConfig.getChallengeId(), weeklyConfig.getCommunityDeepLink(),
                weeklyConfig.getShareDeepLink(), feedId.getStartDate(),
                endsAt);
    }

    public static SolneZoModel fromLiveConfig(SolneZoConfigJson liveConfig) {
        return SolneZo.create(
                null, null,
                FeedIdFactory.create(liveConfig.getDiscussionFeedId()),
                liveConfig.getChallengeId(), liveConfig.getCommunityDeepLink(),
                liveConfig.getShareDeepLink(), liveConfig.getStartDateTime(),
                liveConfig.getEndDate());
    }

    public static SolneZoModel fromBundle(ManualSolneZoRecord manualSolneZo) {
        // Start date is stored as epoch milliseconds; when absent, startDateTime stays null.
        final Long startDate = manualSolneZo.containsNonNullValue(ManualSolneZoRecord.startDateProperty) ? manualSolneZo.get(ManualSolneZoRecord.startDateProperty) : null;
        final DateTime startDateTime = startDate == null ? null : new DateTime(startDate);

        Author host = null;
        try {
            String id = manualSolneZo.get(ManualSolneZoRecord.hostIdProperty);
            final String name = manualSolneZo.get(ManualSolneZoRecord.hostNameProperty);
            final String imageUrl = manualSolneZo.get(ManualSolneZoRecord.hostImageUrlProperty);
            // A NullPointerException from the Author constructor becomes a
            // DomainValidationException, which the outer block catches, leaving host null; other
            // exceptions propagate.
            try {
                host = new Author(id, name, imageUrl, false);
            } catch (NullPointerException e) {
                throw DomainValidationException.fromValidationError("Author", id, e);
            }
        } catch (DomainValidationException exception) {
            // an invalid host is left out
        }
        Company company = null;
        // Company is built only when both id and name are present; if either is missing, company
        // stays null.
        if (manualSolneZo.get(ManualSolneZoRecord.companyIdProperty) != null
                && manualSolneZo.get(ManualSolneZoRecord.companyNameProperty) != null) {
            String companyId = manualSolneZo.get(ManualSolneZoRecord.companyIdProperty);
            String companyName = manualSolneZo.get(ManualSolneZoRecord.companyNameProperty);
            company = new Company(companyId, companyName);
        }
        // Stored records have no deep links; the end is start plus stored hours, e.g. start 18:00
        // with 2 hours gives 20:00.
        return SolneZo.create(host, company,
                FeedIdFactory.create(manualSolneZo.get(ManualSolneZoRecord.uidProperty)),
                manualSolneZo.get(ManualSolneZoRecord.challengeIdProperty), null,
                null, startDateTime,
                startDateTime.plusHours(manualSolneZo.get(ManualSolneZoRecord.durationInHoursProperty).intValue()));
    }
}
