package co.sylavik.shared;

import app.storage.HintStorage;
import app.time.Clock;

import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import java.util.Optional;

/**
 * The hints the rule engine posts for the UI (flat card, interstitial screen, timed offer). A
 * hint shows from the time it is stored until it expires (its expiration hours after its show
 * date) or until an event makes its exclusion condition true; then it is cleared from storage.
 */
public final class Hints {

    public enum HintType {
        FLAT_CARD,
        INTERSTITIAL_SCREEN,
        TIMED_OFFER
    }

    /** A hint's exclusion condition could not be evaluated. */
    public static final class HintsException extends RuntimeException {
        public HintsException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public final RuleEngine ruleEngine;
    public final HintStorage storage;
    public final Clock clock;

    public Hints(RuleEngine ruleEngine, HintStorage storage, Clock clock) {
        this.ruleEngine = ruleEngine;
        this.storage = storage;
        this.clock = clock;
    }

    public boolean isEnabled(HintType type) {
        Optional<HintStorage.StoredHint> hint = storage.get(type);
        return hint.isPresent() && !isExpired(hint.get());
    }

    public boolean shouldShow(HintType type) {
        return isEnabled(type);
    }

    /**
     * Clears the hint when it has expired or when the event makes its exclusion condition true. A
     * condition that fails to evaluate is logged and the hint stays.
     */
    public void trigger(HintType type, TriggeredEvent event) {
        Optional<HintStorage.StoredHint> hint = storage.get(type);
        if (!hint.isPresent()) {
            return;
        }
        if (isExpired(hint.get())) {
            storage.clear(type);
            return;
        }
        Optional<String> condition = hint.get().exclusionCondition;
        if (!condition.isPresent() || condition.get().isEmpty()) {
            return;
        }
        try {
            if (ruleEngine.evaluateEvent(condition.get(), event)) {
                storage.clear(type);
            }
        } catch (Exception e) {
            HintsException failure = new HintsException(String.format("Failed to evaluate exclusionCondition=[%1s], error=[%2s]", condition.get(), e.getMessage()), e);
            Ln.wtf("Hints", failure, failure.getMessage());
        }
    }

    private boolean isExpired(HintStorage.StoredHint hint) {
        if (!hint.expirationHours.isPresent() || hint.expirationHours.get() <= 0 || hint.showDate == null) {
            return false;
        }
        return !clock.now().isBefore(hint.showDate.plusHours(hint.expirationHours.get()));
    }
}
