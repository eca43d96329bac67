package app.habit.background;

import co.sylavik.shared.data.UserHabit;

import java.util.Optional;

/**
 * Gives the background a habit is played over.
 */
public interface BackgroundProvider {
    /**
     * The background's url ("resource://id" or "gradient://id"), or null when the habit has none.
     */
    String getBackgroundUrl(UserHabit userHabit, Optional<String> challengePlaceHolderBackground);

    Optional<Integer> getPlaceholderResource(UserHabit userHabit);
}
