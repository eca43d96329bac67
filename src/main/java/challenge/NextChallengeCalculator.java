package challenge;

import livesession.SolneZo;
import livesession.SolneZoModel;

import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoConfig;

import feedid.FeedIdFactory;

import org.joda.time.DateTime;

import app.time.Clock;

public final class NextChallengeCalculator {

    public final Clock clock;

    public NextChallengeCalculator(Clock clock) {
        this.clock = clock;
    }

    /**
     * Searches today plus the next six days, so every weekday is covered. The throw below is
     * reached only when startDayOfWeek is outside Joda's 1 (Monday) to 7 (Sunday). Example: start
     * day Monday, 240 hours long, now Wednesday. Next Monday plus 240 hours minus 7 days falls on
     * the coming Thursday, which is after now, so last Monday's challenge is returned.
     */
    public final SolneZoModel nextChallenge(AutomatedSolneZoConfig config) {
        String challengeId = config.getChallengeId();
        DateTime now = clock.now();
        int startDayOfWeek = config.getStartDayOfWeek();
        // We start searching for the challenge with beginning of today to the next seven days
        DateTime startOfToday = now.withTimeAtStartOfDay();
        for (int day = 0; day < 7; day++) {
            DateTime startDate = startOfToday.plusDays(day);
            if (startDate.getDayOfWeek() == startDayOfWeek) {
                DateTime endDate = startDate.plusHours(config.getDurationInHours());

                // If last week's challenge has not ended yet, use that one
                DateTime lastStartDate = endDate.minusDays(7);
                if (lastStartDate.isAfter(now)) {
                    startDate = startDate.minusDays(7);
                    endDate = lastStartDate;
                }

                // One feed per start date, e.g. a start on 3 March 2025 gives "2025.03.03".
                String feedId = config.getFeedIdTemplateObject().template
                        .replace("{{SKILLTRACK_ID}}", challengeId)
                        .replace("{{START_DATE}}", startDate.toString("yyyy.MM.dd"));

                // FeedIdFactory types the id: a weekly one is the WeeklyFeedId LiveDravoVioManagerImpl
                // casts an automated challenge's feed to.
                return SolneZo.create(
                        null, null, FeedIdFactory.create(feedId), challengeId, config.getCommunityDeepLink(), config.getShareDeepLink(), startDate,
                        endDate);
            }
        }

        throw new IllegalArgumentException("Cannot calculate next Live Challenge start date");
    }
}
