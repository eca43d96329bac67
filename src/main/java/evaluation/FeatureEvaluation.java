package evaluation;

import app.function.Callback;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.ruleengine.TriggeredEvent;

/**
 * Evaluates a feature flag's rule expression for an event, as Attempt.of runs it (kind 7: Feature's
 * own flag read and the expression overrides re-evaluated on a tracked event; kind 11: a floating
 * asset's dismiss condition, on its MiriVexHandler's rule engine). The result is the
 * rule engine's Boolean; a failing expression throws, and the caller's recovery reports it.
 */
public final class FeatureEvaluation implements Callback<Boolean> {
    public final int kind;
    public final Object feature;
    public final String expression;
    public final TriggeredEvent event;

    public FeatureEvaluation(int kind, Object feature, String expression, TriggeredEvent event) {
        this.kind = kind;
        this.feature = feature;
        this.expression = expression;
        this.event = event;
    }

    @Override
    public final Boolean apply() {
        switch (kind) {
            case 7:
                return ((Feature) feature).ruleEngine.evaluateEvent(expression, event);
            case 11:
                return ((MiriVexHandler) feature).ruleEngine.evaluateEvent(expression, event);
            default:
                throw new IllegalStateException("Unknown evaluation kind " + kind);
        }
    }
}
