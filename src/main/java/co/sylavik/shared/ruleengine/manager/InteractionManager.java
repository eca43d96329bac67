/*
 * Carries a campaign interaction from a triggered event to execution or scheduling. evaluate
 * returns the result that CampaignManager acts on. Immediate runs go through createExecutionTask
 * and recordInteraction, which count runs in InteractionStorage and mark a finite interaction done
 * at its limit. One RuleEngine, built in the constructor, judges every condition and executes
 * every interaction.
 */
package co.sylavik.shared.ruleengine.manager;

import androidx.compose.ui.platform.b2_2;

import app.result.Attempt;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.InteractionCallbacks;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.RuleEngineFactory;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import app.language.OnboardingState;

import java.util.regex.Matcher;

import org.joda.time.DateTime;

import app.congrat.TriggerNameRegex;

import actions.CompositeCallback;

import app.today2.ActionDispatcher;

import datetime.DateTimeContext;

import app.time.Clock;

import app.analytics.AnalyticsTracker;

import app.campaign2.InteractionStorage;

public final class InteractionManager {
    public final RuleEngineFactory ruleEngineFactory;
    public final OnboardingState settings;
    public final InteractionStorage interactionState;

    public final DateTimeContext eventStore;
    public final RuleEngine ruleEngine;
    public final Clock clock;
    public final AnalyticsTracker keyValueStore;
    public final InteractionCallbacks scheduler;
    public final TriggerNameRegex hotEventExtractor;

    public InteractionManager(RuleEngineFactory ruleEngineFactory, DateTimeContext eventStore,
                                           InteractionStorage interactionState,
                                           InteractionCallbacks scheduler,
                                           OnboardingState settings, Clock clock, AnalyticsTracker keyValueStore,
                                           TriggerNameRegex hotEventExtractor) {
        this.ruleEngineFactory = ruleEngineFactory;
        this.eventStore = eventStore;
        this.interactionState = interactionState;
        this.scheduler = scheduler;
        this.settings = settings;
        this.clock = clock;
        this.keyValueStore = keyValueStore;
        this.hotEventExtractor = hotEventExtractor;
        // The engine is created once from the factory, with the DateTimeContext and a null second
        // argument, and is shared by evaluate and createExecutionTask.
        this.ruleEngine = this.ruleEngineFactory.createRuleEngine(eventStore, null);
    }

    public static String getLogTag(Interaction interaction) {
        return "IM:" + interaction.getId();
    }

    public static class InteractionException extends RuntimeException {
        public InteractionException(String message) {
            super(message);
        }

        public InteractionException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * SKIPPED when the hot event differs, the interaction is done, already scheduled, ignored or has the
     * stored quarantine hash, or its condition is false or throws; otherwise it is executed now or
     * scheduled.
     */
    public final InteractionResult evaluate(Interaction interaction, boolean scheduleOnly, TriggeredEvent triggeredEvent) {
        //check that interaction has hotEvent
        boolean isHotEventMatching;
        try {
            String condition = interaction.getCondition();
            String hotEvent;
            if (!b2_2.v0(condition)) {
                // The first group of a pattern match is taken as the trigger name. For example, a
                // condition naming only X gives hot event X, and a triggered event named Y is then
                // SKIPPED.
                Matcher matcher = hotEventExtractor.triggerNamePattern.matcher(condition);
                if (matcher.find()) {
                    hotEvent = matcher.group(1);
                    // more than one event in the condition: no single hot event
                    if (matcher.find()) {
                        hotEvent = "";
                    }
                } else {
                    hotEvent = "";
                }
            } else {
                hotEvent = "";
            }
            // An empty hot event, which comes from the outer else branch, from no match or from
            // several matches, lets any triggered event through.
            isHotEventMatching = hotEvent.equals("") || triggeredEvent.getName().equals(hotEvent);
        } catch (Exception e) {
            Ln.e("InteractionHotEventExtractor", e, "cannot evaluate hot event for %s", interaction.getCondition());
            // If extraction throws, the interaction is not filtered by trigger name and goes on to
            // the state and condition checks.
            isHotEventMatching = true;
        }
        if (!isHotEventMatching) {
            return InteractionResult.SKIPPED;
        }

        // only evaluate interactions whose quarantine hash differs from the stored one
        boolean shouldEvaluate = !interactionState.isDone(interaction.getId()) &&
                !scheduler.isScheduled(interaction.getId()) &&
                !quarantineHash(interaction).equals(interactionState.store.getString("quarantineHash_" + interaction.getId(), "")) &&
                !interactionState.isIgnored(interaction.getId());
        final String condition = interaction.getCondition();
        // && short-circuits, so quarantineHash is computed only for interactions neither done nor
        // already scheduled. A condition that throws counts as false and yields SKIPPED.
        if (shouldEvaluate && Attempt.of(() -> ruleEngine.evaluateEvent(condition, triggeredEvent))
                .recover(throwable -> {
                    Ln.e("InteractionManager", throwable, "Invalid condition: %s", condition);
                    return false;
                })
                .getOrThrow()) {
            // This branch runs the interaction now. The other branch turns the delay string into a
            // DateTime and hands it to the scheduling step.
            if (b2_2.v0(interaction.getDelay())) {
                Boolean isDone = createExecutionTask(
                        interaction,
                        triggeredEvent)
                        .getOrThrow();
                // createExecutionTask recovers any failure to null, so an execution that threw
                // still reports EXECUTED. Only a true from storage gives EXECUTED_AND_DONE.
                if (isDone != null && isDone) {
                    return InteractionResult.EXECUTED_AND_DONE;
                } else {
                    return InteractionResult.EXECUTED;
                }
            } else {
                final String delay = interaction.getDelay();
                // A delay that cannot be converted is logged and leaves interactionTime null, and
                // that null is still passed on to the scheduling step.
                DateTime interactionTime = Attempt.of(() -> (DateTime) new ActionDispatcher(0, this, delay).apply()).recover(t -> {
                    Ln.e("InteractionManager", t, "Invalid date time: %s", delay);
                    return null;
                }).getOrThrow();

                // scheduleOnly is handed to the scheduling step together with the time. A false
                // result or an exception gives IGNORED, which makes CampaignManager rescan.
                final boolean isScheduled = Attempt
                        .of(() -> (Boolean) new CompositeCallback(scheduleOnly, this, interactionTime, interaction).apply())
                        .recover(throwable -> {
                            Ln.e("InteractionManager", throwable, "Cannot schedule interaction");
                            return false;
                        })
                        .getOrThrow();

                if (isScheduled) {
                    return InteractionResult.SCHEDULED;
                } else {
                    return InteractionResult.IGNORED;
                }
            }
        }
        return InteractionResult.SKIPPED;
    }

    /**
     * The hash joins a fixed number and the interaction's hashCode, so an interaction with
     * hashCode 123 gives 40001_123. evaluate skips the interaction while this equals the value
     * stored under quarantineHash_ plus its id.
     */
    public final String quarantineHash(Interaction interaction) {
        settings.getAppVersionCode();
        final String hash = String.valueOf(40001) + "_" + interaction.hashCode();
        Ln.v(getLogTag(interaction), "Calculated quarantine hash: %s, for interaction %s", hash, interaction);
        return hash;
    }

    public final Attempt<Boolean> createExecutionTask(Interaction interaction,
                                                      TriggeredEvent triggeredEvent) {
        // The return value of executeInteraction is not inspected. Once it completes, the run is
        // recorded and the task yields whether storage now marks the interaction done. A failure
        // in either step is logged and yields null.
        return Attempt
                .of(() -> ruleEngine.executeInteraction(interaction, triggeredEvent))
                .flatMap(executed -> Attempt.of(() -> {
                    recordInteraction(interaction);
                    return interactionState.isDone(interaction.getId());
                }))
                .recover(e -> {
                    Ln.e(getLogTag(interaction), e, "Cannot execute interaction");
                    return null;
                });
    }

    public final void recordInteraction(Interaction interaction) {
        interactionState.incrementExecution(interaction.getId());
        // The count is read after the increment, so with limit 3 the third run gives 3 >= 3 and
        // marks the interaction done. A limit of 0 or less marks a finite interaction done on its
        // first run, and infinite ones are never marked.
        boolean executedLastTime = interactionState.getExecutedCount(interaction.getId()) >= interaction.getLimit();
        if (!interaction.isInfinite() && executedLastTime) {
            interactionState.markDone(interaction.getId());
        }
    }

    /**
     * SKIPPED means nothing ran. CampaignManager rescans after IGNORED and EXECUTED_AND_DONE, and
     * stays put after the other three.
     */
    public enum InteractionResult {
        SCHEDULED,
        IGNORED,
        EXECUTED,
        EXECUTED_AND_DONE,
        SKIPPED
    }
}
