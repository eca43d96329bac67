/*
 * Builds an optional DailyCoachingItem from an optional DailyCoaching record. It mixes the
 * record's fields with the CoachingConfig found for its type. createItem looks that config up once
 * and passes it to three private helpers that pick the card's colour, title and date text, each
 * with a fallback when the config or one of its fields is absent. Other item fields come straight
 * from the record, or from the config with null or false defaults.
 */
package app.coaching;

import app.coaching.strings.StringProvider;
import app.coaching5.CoachingHabitFinder;
import app.coaching5.CoachingTimeFrames;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;
import feed2.DailyCoachingItem;
import java.util.HashMap;
import java.util.Optional;
import org.joda.time.DateTime;
import app.time.Clock;

public final class DailyCoachingItemFactory {
    /**
     * Maps each of the four listed coaching types to a name string, filled once in the static
     * block; get returns null for any type not put there.
     */
    public static final HashMap<DailyCoachingType, String> coachingNamesByType = new HashMap<>();

    static {
        coachingNamesByType.put(DailyCoachingType.MORNING, "morning_coaching");
        coachingNamesByType.put(DailyCoachingType.HEALTHY, "healthy_coaching");
        coachingNamesByType.put(DailyCoachingType.FOCUS, "focus_coaching");
        coachingNamesByType.put(DailyCoachingType.NIGHTLY, "nightly_coaching");
    }

    public final Feature feature;
    public final CoachingHabitFinder coachingRepository;
    public final Clock clock;
    public final StringProvider resources;
    public final CoachingTimeFrames configProvider;

    public DailyCoachingItemFactory(Feature feature, CoachingHabitFinder coachingRepository,
                                    Clock clock, StringProvider resources, CoachingTimeFrames configProvider) {
        this.feature = feature;
        this.coachingRepository = coachingRepository;
        this.clock = clock;
        this.resources = resources;
        this.configProvider = configProvider;
    }

    /**
     * An empty input gives an empty result, and a present record always gives an item, even when
     * no config exists for its type. Optional.map turns a null at any link into empty, so a config
     * whose home card config is null yields a null background image, and a missing config yields
     * locked false. createdAt becomes a DateTime only when the record holds a non-null value for
     * it; otherwise the item gets null.
     */
    public final Optional<DailyCoachingItem> createItem(Optional<DailyCoaching> dailyCoachingOptional) {
        if (dailyCoachingOptional.isPresent()) {
            DailyCoaching dailyCoaching = dailyCoachingOptional.get();
            DailyCoachingType type = dailyCoaching.getType();
            Optional<CoachingConfig> config = this.configProvider.findConfig(type);

            return Optional.of(new DailyCoachingItem(
                    dailyCoaching.containsNonNullValue(DailyCoaching.createdAtProperty) ? new DateTime(dailyCoaching.get(DailyCoaching.createdAtProperty)) : null,
                    getColorByCoachingType(dailyCoaching.getType(), config),
                    getDailyCoachingTitle(config, dailyCoaching.getType()),
                    getDailyCoachingDate(config, clock),
                    dailyCoaching.getSubtitle(),
                    dailyCoaching.getUid(),
                    dailyCoaching.getType(),
                    config.map(CoachingConfig::getHomeCardConfig).map(CoachingConfig.CardConfig::getBackgroundImage)
                            .orElse(null),
                    config.map(CoachingConfig::getFloatingButtonDeepLink)
                            .orElse(null),
                    config.map(CoachingConfig::getCtaUrl)
                            .orElse(null),
                    config.map(CoachingConfig::getFloatingButtonText)
                            .orElse(null),
                    dailyCoaching.getAudioAsset(),
                    config.map(CoachingConfig::isLocked)
                            .orElse(false)
            ));
        } else {
            return Optional.empty();
        }
    }

    /**
     * The pattern is the home card config's date format, or "d MMM" when any link is missing or
     * null. Joda formats the clock's current time with it, so the default on 5 March gives "5 Mar"
     * in an English locale.
     */
    private String getDailyCoachingDate(Optional<CoachingConfig> config, Clock clock) {
        String timeFormat = config
                .map(CoachingConfig::getHomeCardConfig).map(CoachingConfig.CardConfig::getDateFormat)
                .map(x -> x)
                .orElse("d MMM");

        // Joda rejects an illegal pattern with IllegalArgumentException, which is logged; the
        // default pattern is then used instead of failing the item.
        try {
            return clock.now().toString(timeFormat);
        } catch (IllegalArgumentException e) {
            Ln.wtf("DailyCoachingItemFactory", "Incorrect date format in coaching config: [" + timeFormat + "], falling back to default");
            return clock.now().toString("d MMM");
        }
    }

    /**
     * A null type is treated as MORNING and gets the daily card title key. A title from the home
     * card config wins, and a missing or null link falls back to the string for the key. orElse
     * takes an already evaluated value, so resources.getString runs on every call.
     */
    private String getDailyCoachingTitle(Optional<CoachingConfig> configOptional, DailyCoachingType type) {
        String key;
        switch (type == null ? DailyCoachingType.MORNING : type) {
            case MORNING:
                key = "daily_coaching_card_title";
                break;
            case HEALTHY:
                key = "healthy_coaching_card_title";
                break;
            case FOCUS:
                key = "focus_coaching_card_title";
                break;
            case NIGHTLY:
                key = "nightly_coaching_card_title";
                break;
            default:
                key = "daily_coaching_card_title";
        }

        return configOptional
                .map(CoachingConfig::getHomeCardConfig)
                .map(homeCardConfig -> homeCardConfig.getTitle())
                .orElse(resources.getString(key));
    }

    /**
     * A null type gives the default red "#D90000". Otherwise a non-null colour in the home card
     * config wins, and failing that HEALTHY, FOCUS and NIGHTLY have fixed colours; for example
     * FOCUS without a config colour returns "#FFA741". MORNING has no case and reaches the final
     * return, the same red.
     */
    private String getColorByCoachingType(DailyCoachingType coachingType, Optional<CoachingConfig> configOptional) {
        if (coachingType == null) {
            return "#D90000";
        }

        if (configOptional.isPresent() && configOptional.get().getHomeCardConfig() != null && configOptional.get().getHomeCardConfig().getColor() != null) {
            return configOptional.get().getHomeCardConfig().getColor();
        } else {
            switch (coachingType) {
                case HEALTHY:
                    return "#2bb2c6";
                case FOCUS:
                    return "#FFA741";
                case NIGHTLY:
                    return "#58CCCC";
            }
        }

        return "#D90000";
    }
}
