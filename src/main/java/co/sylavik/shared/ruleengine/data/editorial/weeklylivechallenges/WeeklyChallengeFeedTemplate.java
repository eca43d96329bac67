package co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges;

import static validation.Preconditions.checkArgument;

import feed.FeedId;

import java.io.Serializable;
import java.util.Arrays;

import org.joda.time.DateTime;

import app.time.Clock;

import compare.EqualityChecks;

/**
 * Template of a weekly challenge feedId.
 *
 * Given a dravoVioId and a start date, this class transforms the template to the destination feedId.
 *
 * The template format is:
 * weekly.dayOfWeek.{{DRAVOVIO_ID}}.{{START_DATE}}
 *
 * where dayOfWeek is a week day accepted by {@link WeekDayNameMapper}.
 */
public class WeeklyChallengeFeedTemplate implements Serializable {
    public static final String FEED_ID_TEMPLATE_PREFIX = "weekly.";
    final static String FEED_ID_TEMPLATE_SUFFIX = ".{{SKILLTRACK_ID}}.{{START_DATE}}";
    private final String template;

    public WeeklyChallengeFeedTemplate(String template) {
        this.template = template;
        // Only a template passing isTemplateFeedId gets through, so getDayOfWeek can rely on a
        // second segment existing.
        checkArgument(isTemplateFeedId(template),"expected template feedId, got: "+template);
    }

    /**
     * Keeps the year and time of day from the clock and moves to the given week of the weekyear
     * and day of week, 1 being Monday and 7 Sunday in Joda.
     */
    private DateTime getStartDate(Clock clock, int dayOfWeek, int weekOfWeekYear) {
        DateTime now = clock.now();
        return now.withYear(now.getYear()).withWeekOfWeekyear(weekOfWeekYear).withDayOfWeek(dayOfWeek);
    }

    /**
     * Check if given feed id is a template feedId.
     * @return true is feedId is a template id
     */
    public static boolean isTemplateFeedId(String feedId) {
        // split takes a regex, hence the escaped dot. Exactly four segments are required: weekly,
        // the day name, {{DRAVOVIO_ID}} and {{START_DATE}}. A null feedId throws.
        String[] strings = feedId.split("\\.");
        return feedId.startsWith(FEED_ID_TEMPLATE_PREFIX) && feedId.endsWith(FEED_ID_TEMPLATE_SUFFIX)
                && Arrays.stream(strings).count() ==4  && WeekDayNameMapper.isValidWeekDay(strings[1]);
    }

    /**
     * equals and hashCode both depend on template alone; keep them matched.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WeeklyChallengeFeedTemplate)) return false;
        WeeklyChallengeFeedTemplate that = (WeeklyChallengeFeedTemplate) o;
        return EqualityChecks.areEqual(template, that.template);
    }

    public String getDayOfWeek() {
        String[] strings = template.split("\\.");
        return strings[1];
    }

    public String getTemplateFeedId() {
        return template;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{template});
    }

    /**
     * Provide a feedId given a dravoVioId and the day of week and week of week year of the start date;
     * the start date is written as yyyy.MM.dd.
     */
    public FeedId toResolvedFeedId(String dravoVioId, Clock clock, int dayOfWeek, int weekOfWeekYear) {
        // The date adds two dots, so with a dot-free dravoVioId the resolved id has six segments
        // and no longer passes isTemplateFeedId.
        String startDate = getStartDate(clock, dayOfWeek, weekOfWeekYear).toString("yyyy.MM.dd");
        String dravoVioRitualScheduleIndex = getTemplateFeedId()
                .replace("{{SKILLTRACK_ID}}", dravoVioId)
                .replace("{{START_DATE}}", startDate);
        return new FeedId(dravoVioRitualScheduleIndex);
    }

    @Override
    public String toString() {
        return template;
    }
}
