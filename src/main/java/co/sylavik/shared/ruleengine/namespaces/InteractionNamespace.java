/*
 * Answers interaction questions directly, with no per-rule context. Every read goes through
 * InteractionStorage, either through its own isDone and isIgnored or through timestamps kept in
 * its store under the "lastExecutionTime_" and "beenDoneTime_" prefixes. canExecuteWithRecurrence
 * takes time from the injected Clock, while since and within take it from the translator's clock.
 */
package co.sylavik.shared.ruleengine.namespaces;

import app.campaign2.InteractionStorage;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.util.Lazy;

import org.joda.time.Period;

import org.joda.time.DateTime;

import app.time.Clock;

public class InteractionNamespace {
    public static final String VARIABLE_NAME = "interaction";

    private final Lazy<InteractionStorage> interactionStorageLazy;
    private final Lazy<DelayExpressionTranslator> ruleEngineHelper;
    private final Clock dateTimeFactory;

    public InteractionNamespace(Lazy<InteractionStorage> interactionStorageLazy,
                                Lazy<DelayExpressionTranslator> ruleEngineHelper,
                                Clock dateTimeFactory) {
        this.interactionStorageLazy = interactionStorageLazy;
        this.ruleEngineHelper = ruleEngineHelper;
        this.dateTimeFactory = dateTimeFactory;
    }


    /**
     * Gives true when the feature has no recorded run. Otherwise it is true only when the last run
     * plus recurrence falls strictly before now plus maxAge. Take a last run on day 0, recurrence
     * translating to 7 days and maxAge to 2 days: at day 6 the limit is day 8, so the result is
     * true; at day 4 the limit is day 6, so it is false. Equal instants give false.
     */
    public boolean canExecuteWithRecurrence(String featureId, String recurrence, String maxAge) {
        DateTime lastExecution = lastExecutionTime(featureId);
        if (lastExecution != null) {
            DateTime currentDateTime = dateTimeFactory.now();
            Period maxAgePeriod = ruleEngineHelper.get().translateDelayExpression(maxAge);
            //minimum time after which a feature can be potentially again executed
            DateTime thisWillDecideFrequencyOfFeature = lastExecution.plus(ruleEngineHelper.get().translateDelayExpression(recurrence));
            DateTime thisWillDecideExpiryOfFeature = currentDateTime.plus(maxAgePeriod);

            if (thisWillDecideFrequencyOfFeature.isBefore(thisWillDecideExpiryOfFeature)) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * @param callToAction the action to check
     * @return true if the action was done
     */
    public boolean isDone(String callToAction) {
        return interactionStorageLazy.get().isDone(callToAction);
    }

    public DateTime lastExecutionTime(String featureId) {
        long lastExecution = interactionStorageLazy.get()
                .store.getLong("lastExecutionTime_" + featureId, -1L);

        if (lastExecution != -1) {
            return new DateTime(lastExecution);
        } else {
            return null;
        }
    }

    public boolean since(String callToAction, String delay) {
        InteractionStorage interactionStorage = interactionStorageLazy.get();
        // Reads the interaction prefix "beenDoneTime_", which is separate from the campaign
        // namespace's "campaignBeenDoneTime_" keys, so the two histories do not mix.
        long timeStamp = interactionStorage.store.getLong("beenDoneTime_" + callToAction, -1L);

        DelayExpressionTranslator translator = ruleEngineHelper.get();
        DateTime now = translator.clock.now();
        return DelayExpressionTranslator.isOlderThanDelay(timeStamp, delay, now);
    }

    /**
     * Check if the interaction was ignored
     *
     * @param callToAction the action to check
     */
    public boolean wasIgnored(String callToAction) {
        return interactionStorageLazy.get().isIgnored(callToAction);
    }

    public boolean within(String callToAction, String delay) {
        InteractionStorage interactionStorage = interactionStorageLazy.get();
        long timeStamp = interactionStorage.store.getLong("beenDoneTime_" + callToAction, -1L);

        DelayExpressionTranslator translator = ruleEngineHelper.get();
        DateTime now = translator.clock.now();
        return DelayExpressionTranslator.isWithinDelay(timeStamp, delay, now);
    }
}
