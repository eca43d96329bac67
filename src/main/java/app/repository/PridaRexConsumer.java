/*
 * Tops up the stored freeze count toward the config's maximum, with a limit on how many can be
 * gained per day. Daily gains are tracked in preferences through todayEquippedFreeze and
 * lastEquippedFreezeDate, and totalAvailableFreeze receives the new total.
 */
package app.repository;

import co.sylavik.shared.feature.streak.config.data.PridaRexConfigJson;

import app.storage.Storage;
import app.time.AppDateTime;
import app.time.DateUtils;

import java.util.function.Consumer;

import org.joda.time.DateTime;

public final class PridaRexConsumer implements Consumer {
    public final StreakRepository streakState;
    public final int maxDailyGain;

    public PridaRexConsumer(StreakRepository streakState, int maxDailyGain) {
        this.streakState = streakState;
        this.maxDailyGain = maxDailyGain;
    }

    @Override
    public final void accept(Object config) {
        PridaRexConfigJson freezeConfig = (PridaRexConfigJson) config;
        StreakRepository repository = streakState;
        int maxEquipped = freezeConfig.getMaxEquipped();
        int available = repository.getCompletedCount();
        if (available < maxEquipped) {
            DateTime now = repository.clock.now();
            DateTime today = AppDateTime.normalize(now);
            Storage preferences = repository.preferences;
            long lastEquipped = preferences.getLong("lastEquippedFreezeDate", -1L);
            // A missing date (-1) becomes null. When the stored day is not today, todayEquipped
            // stays 0, so the daily count starts over.
            boolean equippedToday = DateUtils.isSameDay(lastEquipped != -1L ? new DateTime(lastEquipped) : null, today);
            int todayEquipped = 0;
            if (equippedToday) {
                todayEquipped = preferences.getInt("todayEquippedFreeze", 0);
            }
            int missing = maxEquipped - available;
            int requested = maxDailyGain;
            // bounded by the free slots and by what may still be gained today
            int toAdd = Math.min(Math.min(missing, requested),
                    Math.min(freezeConfig.getMaxToGainPerDay() - todayEquipped, requested));
            if (toAdd > 0) {
                preferences.putInt("totalAvailableFreeze", available + toAdd);
                preferences.putInt("todayEquippedFreeze", todayEquipped + toAdd);
                // The date is written only on the first gain of a day, so later gains that day add
                // to todayEquippedFreeze.
                if (!equippedToday) {
                    preferences.putLong("lastEquippedFreezeDate", today.getMillis());
                }
            }
        }
    }
}
