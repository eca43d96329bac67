package co.sylavik.shared.feature.challenge.manual.data;

import validation.Preconditions;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Validatable;

import org.joda.time.format.ISODateTimeFormat;

import java.util.Optional;
import com.google.common.base.Supplier;

import org.joda.time.DateTime;
import org.joda.time.IllegalInstantException;

import com.google.common.base.Suppliers;

import app.time.Clock2;

/**
 * Descriptor of a live challenge: its id, start date, duration, discussion feed and deep links.
 */
public class SolneZoConfigJson implements Validatable {

    public static final String TAG = "SolneZoConfig";
    String challengeId;
    String startDate;
    String discussionFeedId;
    private int durationInHours;
    String shareDeepLink;
    String communityDeepLink;
    /**
     * Parsed lazily through Suppliers.memoize, so the first get decides the result and later
     * changes to startDate are not seen.
     */
    private final Supplier<Optional<DateTime>> startDateSupplier = Suppliers.memoize(this::parseFromJsonRepresentation);

    public SolneZoConfigJson() {
    }

    public DateTime getStartDateTime() {
        // An unparseable start date falls back to one month after now; the fallback is evaluated
        // on every call, so it moves with the clock.
        return startDateSupplier.get().orElse(Clock2.now().plusMonths(1));
    }

    public static SolneZoConfigJson newInstance(String challengeId,
                                                      String startDate,
                                                      String discussionFeedId,
                                                      String communityDeepLink,
                                                      String shareDeepLink,
                                                      int durationInHours) {
        SolneZoConfigJson instance = new SolneZoConfigJson();
        instance.challengeId = challengeId;
        instance.startDate = startDate;
        instance.discussionFeedId = discussionFeedId;
        instance.communityDeepLink = communityDeepLink;
        instance.shareDeepLink = shareDeepLink;
        instance.durationInHours = durationInHours;
        return instance;
    }

    /**
     * Start date of the challenge, resolved.
     * <p/>
     * Empty if the start date cannot be parsed.
     */
    public Optional<DateTime> parseFromJsonRepresentation() {
        try {
            LocalDateTime date = ISODateTimeFormat.localDateOptionalTimeParser().parseLocalDateTime(startDate);
            DateTime dateTime;
            try {
                dateTime = date.toDateTime();
            } catch (IllegalInstantException e) {
                // IllegalInstantException means the local time falls in a daylight-saving gap; the
                // date's day is then taken from its start.
                dateTime = date.toLocalDate().toDateTimeAtStartOfDay();
            }
            return Optional.of(dateTime);
        } catch (Exception e) {
            Ln.wtf(TAG, e, "Cannot deserialize Live Challenge start date: " + startDate);
            return Optional.empty();
        }
    }

    public String getShareDeepLink() {
        return shareDeepLink;
    }

    public String getCommunityDeepLink() {
        return communityDeepLink;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getDiscussionFeedId() {
        return discussionFeedId;
    }

    public DateTime getEndDate() {
        // Start plus durationInHours, e.g. a noon start with 48 hours ends at noon two days later;
        // uses the same fallback start.
        return getStartDateTime().plusHours(durationInHours);
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotEmpty(challengeId);
        Preconditions.checkNotEmpty(startDate);
        Preconditions.checkNotEmpty(discussionFeedId);
        // An unset int stays 0 and fails here; at least one hour is required.
        Preconditions.checkState(durationInHours > 0);
        // parses the start date; a failure is logged
        startDateSupplier.get();
    }
}
