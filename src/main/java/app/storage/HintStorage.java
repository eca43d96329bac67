package app.storage;

import co.sylavik.shared.Hints;
import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import co.sylavik.shared.ruleengine.data.TimedOfferConfigJson;

import java.util.Optional;

import org.joda.time.DateTime;

/**
 * The hints' stored state: a hint is stored while the UI config that the rule engine posted for it
 * (flat card, interstitial screen, timed offer) is kept in UiStorage with its show date. Clearing
 * a hint removes its config and show date, so it no longer shows.
 */
public final class HintStorage {

    /** A stored hint: when it was posted, how long it lasts, and the condition that ends it. */
    public static final class StoredHint {
        public final DateTime showDate;
        public final Optional<Integer> expirationHours;
        public final Optional<String> exclusionCondition;

        public StoredHint(DateTime showDate, Optional<Integer> expirationHours, Optional<String> exclusionCondition) {
            this.showDate = showDate;
            this.expirationHours = expirationHours;
            this.exclusionCondition = exclusionCondition;
        }
    }

    public final UiStorage uiStorage;

    public HintStorage(UiStorage uiStorage) {
        this.uiStorage = uiStorage;
    }

    private static String configKey(Hints.HintType type) {
        switch (type) {
            case FLAT_CARD:
                return "flatCard_Config";
            case INTERSTITIAL_SCREEN:
                return "interstitial_screen_config";
            default:
                return "timedOffer_config";
        }
    }

    private static String showDateKey(Hints.HintType type) {
        switch (type) {
            case FLAT_CARD:
                return "flatCard_ShowDate";
            case INTERSTITIAL_SCREEN:
                return "interstitial_screen_config_showDate";
            default:
                return "timedOffer_showDate";
        }
    }

    public boolean contains(Hints.HintType type) {
        String json = uiStorage.storage.getString(configKey(type), "");
        return json != null && !json.isEmpty();
    }

    /** The stored hint, or empty when its config is missing or can't be read. */
    public Optional<StoredHint> get(Hints.HintType type) {
        if (!contains(type)) {
            return Optional.empty();
        }
        String json = uiStorage.storage.getString(configKey(type), "");
        DateTime showDate = uiStorage.storage.getDate(showDateKey(type));
        try {
            switch (type) {
                case FLAT_CARD: {
                    FlatCardConfig config = uiStorage.jsonParser.fromJson(json, FlatCardConfig.class);
                    return Optional.of(new StoredHint(showDate, config.getExpirationHours(), config.getExclusionCondition()));
                }
                case INTERSTITIAL_SCREEN: {
                    InterstitialScreenConfig config = uiStorage.jsonParser.fromJson(json, InterstitialScreenConfig.class);
                    return Optional.of(new StoredHint(showDate, config.getExpirationHours(), config.getExclusionCondition()));
                }
                default: {
                    TimedOfferConfigJson config = uiStorage.jsonParser.fromJson(json, TimedOfferConfigJson.class);
                    Optional<Integer> hours = config.expirationHours == 0 ? Optional.empty() : Optional.of(config.expirationHours);
                    return Optional.of(new StoredHint(showDate, hours, Optional.ofNullable(config.exclusionCondition)));
                }
            }
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }

    public void clear(Hints.HintType type) {
        uiStorage.storage.remove(configKey(type));
        uiStorage.storage.remove(showDateKey(type));
    }
}
