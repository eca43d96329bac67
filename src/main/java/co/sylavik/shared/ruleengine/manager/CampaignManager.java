/*
 * Drives a campaign for each triggered event. A campaign not yet joined and not finished is
 * entered when its entry condition holds, and a joined one is left when its exit condition holds.
 * Otherwise its interactions are worked through in order via InteractionManager. Membership and
 * completion live in CampaignStorage, and the per-interaction done and ignored flags live in
 * InteractionStorage. A condition that throws is logged and treated as false.
 */
package co.sylavik.shared.ruleengine.manager;

import app.result.Attempt;

import app.campaign2.CampaignStorage;
import app.campaign2.InteractionStorage;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.Campaign;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;

public final class CampaignManager {
    public final RuleEngine ruleEngine;
    public final InteractionManager interactionManager;
    public final InteractionStorage interactionState;
    public final CampaignStorage campaignState;

    public CampaignManager(RuleEngine ruleEngine, CampaignStorage campaignState, InteractionStorage interactionState, InteractionManager interactionManager) {
        this.ruleEngine = ruleEngine;
        this.campaignState = campaignState;
        this.interactionState = interactionState;
        this.interactionManager = interactionManager;
    }

    public static String getLogTag(Campaign campaign) {
        return "CM:" + campaign.getId();
    }

    /**
     * Resumes after the last interaction marked done or ignored and evaluates only that one. When
     * none remain, including when the list is empty, the campaign is exited.
     */
    public final void processInteractions(Campaign campaign, TriggeredEvent triggeredEvent) {
        final Interaction nextInteraction;

        final Interaction[] interactions = campaign.getInteractions();
        int startingInteractionIndex = 0;
        // The scan keeps the last finished index, not the first gap. With states done, pending,
        // done, pending the start index is 3, so the pending interaction at index 1 is passed
        // over.
        for(int i=0;i<interactions.length;i++){
            final String id = interactions[i].getId();
            boolean isDone = interactionState.isDone(id) || interactionState.isIgnored(id);
            if(isDone){
                //set next interaction to try to schedule
                startingInteractionIndex = i+1;
            }
        }

        if(startingInteractionIndex==interactions.length){
            nextInteraction = null;
        }else{
            nextInteraction = interactions[startingInteractionIndex];
        }
        if (nextInteraction == null) {
            campaignState.exitCampaign2(campaign);
            Ln.d(getLogTag(campaign), "Exit campaign");

        } else {
            // Any exception from evaluate is logged and counted as SKIPPED, so a failing
            // interaction leaves the campaign where it is until the next event.
            Attempt<InteractionManager.InteractionResult> interaction = Attempt.of(() -> interactionManager.evaluate(nextInteraction, false, triggeredEvent))
                    .recover(t -> {
                        Ln.e(InteractionManager.getLogTag(nextInteraction), t, "Interaction exception: %s", nextInteraction.getId());
                        return InteractionManager.InteractionResult.SKIPPED;
                    });
            InteractionManager.InteractionResult result = interaction.getOrThrow();
            // The recursion rescans storage, so it moves past this interaction only when storage
            // now reports it done or ignored. EXECUTED_AND_DONE is returned only when storage
            // already reports done, so that case always advances.
            if (result == InteractionManager.InteractionResult.IGNORED || result == InteractionManager.InteractionResult.EXECUTED_AND_DONE) {
                processInteractions(campaign, triggeredEvent);
            }
        }
    }

    public final void processCampaign(Campaign campaign, TriggeredEvent triggeredEvent) {
        if (campaignState.isPartOf(campaign.getId())) {
            final String exitCondition = campaign.getExitCondition();
            boolean isExitEvent = Attempt.of(() -> ruleEngine.evaluateEvent(exitCondition, triggeredEvent))
                    .recover(throwable -> {
                        Ln.e("CampaignManager", throwable, "Invalid condition: %s", exitCondition);
                        return false;
                    })
                    .getOrThrow();
            if (isExitEvent) {
                campaignState.exitCampaign2(campaign);
                Ln.d(getLogTag(campaign), "Exit campaign");
            } else {
                processInteractions(campaign, triggeredEvent);
            }
        } else {
            // A finished campaign is never re-entered here. On entry the same event is also passed
            // to the interactions, so the first one may fire on the event that caused entry.
            if (!campaignState.isCampaignDone(campaign.getId())) {
                final String entryCondition = campaign.getEntryCondition();
                boolean isEntryEvent = Attempt.of(() -> ruleEngine.evaluateEvent(entryCondition, triggeredEvent))
                        .recover(throwable -> {
                            Ln.e("CampaignManager", throwable, "Invalid condition: %s", entryCondition);
                            return false;
                        })
                        .getOrThrow();

                if (isEntryEvent) {
                    campaignState.enterCampaign2(campaign);
                    Ln.d(getLogTag(campaign), "Enter campaign");
                    processInteractions(campaign, triggeredEvent);
                }
            }
        }
    }

    public static class CampaignException extends RuntimeException {
        public CampaignException() {
        }

        public CampaignException(String message, Throwable cause) {
            super(message, cause);
        }
    }

}
