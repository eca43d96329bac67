package evaluation;

import app.function.Callback;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.TriggeredEvent;

/**
 * Evaluates a feature flag's rule expression for an event, as Attempt.of runs it (kind 7: Feature's
 * own flag read and the expression overrides re-evaluated on a tracked event). The result is the
 * rule engine's Boolean; a failing expression throws, and the caller's recovery reports it.
 */
public final class FeatureEvaluation implements Callback<Boolean> {
    public final int kind;
    public final Feature feature;
    public final String expression;
    public final TriggeredEvent event;

    public FeatureEvaluation(int kind, Feature feature, String expression, TriggeredEvent event) {
        this.kind = kind;
        this.feature = feature;
        this.expression = expression;
        this.event = event;
    }

    @Override
    public final Boolean apply() {
        switch (kind) {
            case 7:
                return feature.ruleEngine.evaluateEvent(expression, event);
            default:
                throw new IllegalStateException("Unknown evaluation kind " + kind);
        }
    }
}
