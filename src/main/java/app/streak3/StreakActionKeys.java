/*
 * Bundles the key-value storage, clock and date helper used for per-action completion times, and
 * builds the storage key for a required streak action.
 */
package app.streak3;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.feature.streak.config.data.StreakRequiredActionConfigJson;

import app.storage.Storage;
import app.time.Clock;
import app.time.AppDateTime;

public final class StreakActionKeys {
    public final Storage keyValueStore;
    public final Clock clock;
    public final AppDateTime dateUtils;

    public StreakActionKeys(Storage keyValueStore, Clock clock, AppDateTime dateUtils) {
        this.keyValueStore = keyValueStore;
        this.clock = clock;
        this.dateUtils = dateUtils;
    }

    public static String buildActionKey(StreakRequiredActionConfigJson required) {
        String uniqueCondition = required.getCondition();
        // The prefix must match the one applyRequiredActions passes to getAllWithPrefix when it
        // prunes old entries; otherwise stored times are never removed.
        String actionKey = "streakActionDoneLastTime_" + b2_2.O0(required.getEventName());
        if (uniqueCondition != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(actionKey);
            // A conditional action gets the condition's hashCode appended, so actions on one event
            // with different conditions usually get separate keys. The hash can be negative, which
            // puts a minus sign into the key.
            sb.append((uniqueCondition.hashCode()));
            actionKey = sb.toString();
        }
        return actionKey;
    }
}
