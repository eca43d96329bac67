package app.feature;

import app.routine.deletion.RoutineDeletionChecker;

import co.sylavik.shared.config.Feature;

public final class FeatureBundle {
    public final Feature feature;
    public final RoutineDeletionChecker config;
    public final TodoHabitsGate gate;

    public FeatureBundle(Feature feature, RoutineDeletionChecker fallback, TodoHabitsGate todoHabitsGate) {
        this.feature = feature;
        this.config = fallback;
        this.gate = todoHabitsGate;
    }
}
