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
}
