/*
 * Carries a live repository and a delay-expression translator as public final fields set once in
 * the constructor; it defines no methods that use them.
 */
package app.challengefeed;

import app.live.LiveRepository;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;

/**
 * Built by app.coaching2.ServiceProvider (with id 25) from the two dependencies it keeps.
 */
public final class ChallengeRuleInteractor {
    public final LiveRepository liveRepository;
    public final DelayExpressionTranslator delayExpressionTranslator;

    public ChallengeRuleInteractor(LiveRepository liveRepository, DelayExpressionTranslator delayExpressionTranslator) {
        this.liveRepository = liveRepository;
        this.delayExpressionTranslator = delayExpressionTranslator;
    }
}
