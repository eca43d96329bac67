package app.feature;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;

public final class TodoHabitsGate {
    public final Feature feature;

    public TodoHabitsGate(Feature feature) {
        this.feature = feature;
    }

    public final boolean isEligible(Ritual ritual) {
        if (this.feature.isFlagEnabled("todo_habits_disabled")) {
            return false;
        }
        return b2_2.t0((String) ritual.get(Ritual.TAG));
    }

    /**
     * Whether no more habits may be added to the ritual (RitualDetailPresenter's add-habit
     * request): a to-do ritual this gate lets through, once the "todo_habits_limit_reached" flag
     * is on.
     */
    public final boolean isLimitReached(Ritual ritual) {
        return isEligible(ritual) && this.feature.isFlagEnabled("todo_habits_limit_reached");
    }
}
