package app.campaign2;

import app.storage.Storage;
import app.time.Clock;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.Campaign;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.InteractionRegistry;

/**
 * Stores campaign states.
 */
public final class CampaignStorage {


    public final InteractionStorage beenStorage;
    public final InteractionRegistry interactionStorage;
    public final Clock clock;
    public final Storage store;

    /**
     * @param store              The store.
     * @param beenStorage        The interaction state storage.
     * @param interactionStorage The interaction storage.
     * @param clock              The clock.
     */
    public CampaignStorage(Storage store, InteractionStorage beenStorage, InteractionRegistry interactionStorage, Clock clock) {
        this.store = store;
        this.beenStorage = beenStorage;
        this.interactionStorage = interactionStorage;
        this.clock = clock;
    }

    /**
     * @param campaignId The campaign id.
     * @return if Campaign is done.
     */
    public final boolean isCampaignDone(String campaignId) {
        return store.getBoolean(keyBeenDone(campaignId), false);
    }

    /**
     * @param campaignId The campaign id.
     * @return key.
     */
    private String keyBeenDone(String campaignId) {
        // exitCampaign2 writes this same key once the limit is reached. isCampaignDone reads it,
        // defaulting to false.
        return "campaignBeenDone_" + campaignId;
    }

    /**
     * @param campaign The campaign.
     */
    public final void enterCampaign2(Campaign campaign) {
        Ln.d("CampaignStorage", "enterCampaign() called with: campaign = [" + campaign + "]");
        // Entry time is in epoch milliseconds from the injected clock.
        long now = clock.now().toDate().getTime();
        // Entering again overwrites the entry time, so only the latest entry is kept.
        store.putBoolean("campaignIsPartOf_" + campaign.getId(), true);
        store.putLong("campaignEntryTime_" + campaign.getId(), now);
    }

    /**
     * @param campaign The campaign.
     */
    public final void exitCampaign2(Campaign campaign) {
        Ln.d("CampaignStorage", "exitCampaign() called with: campaign = [" + campaign + "]");
        // Membership keys are removed first, so isPartOf returns false from here on.
        store.remove("campaignIsPartOf_" + campaign.getId());
        store.remove("campaignEntryTime_" + campaign.getId());
        String campaignId = campaign.getId();
        int campaignLimit = campaign.getLimit();
        // A missing count reads as 0, so the first exit stores 1.
        int executionCount = store.getInt("campaignExecutionCount_" + campaignId, 0) + 1;
        store.putInt("campaignExecutionCount_" + campaignId, executionCount);
        // A limit of 0 means unlimited. With a limit of 3, the campaign is marked done on the
        // third exit.
        if (campaignLimit != 0 && store.getInt("campaignExecutionCount_" + campaignId, 0) >= campaignLimit) {
            long now = clock.now().toDate().getTime();
            store.putBoolean(keyBeenDone(campaignId), true);
            // Done time is in epoch milliseconds. Nothing in this class clears the done flag.
            store.putLong("campaignBeenDoneTime_" + campaignId, now);
        }

        // These key prefixes must match the ones InteractionStorage writes, or state from this
        // campaign survives the exit.
        for (Interaction i : campaign.getInteractions()) {
            // Clears the stored state of each interaction of the campaign.
            String interactionId = i.getId();
            Storage interactionStore = beenStorage.store;
            interactionStore.removeIfPresent("beenExecutedCount_" + interactionId);
            interactionStore.removeIfPresent("beenDone_" + interactionId);
            interactionStore.removeIfPresent("beenDoneTime_" + interactionId);
            interactionStore.removeIfPresent("quarantineHash_" + interactionId);
            interactionStore.removeIfPresent("ignored_" + interactionId);
            // The registry is reset after the local keys are cleared, one interaction at a time.
            interactionStorage.resetInteraction(i.getId());
        }
    }

    /**
     * @param campaignId The campaign.
     * @return if the campaign has been entered and not exited.
     */
    public final boolean isPartOf(String campaignId) {
        String campaignIsPartOfKey = "campaignIsPartOf_" + campaignId;
        return store.getBoolean(campaignIsPartOfKey, false);
    }

}
