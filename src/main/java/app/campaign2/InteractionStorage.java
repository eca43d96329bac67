package app.campaign2;

import app.storage.Storage;
import app.time.Clock;

/**
 * Keep track of rule interactions.
 */
public final class InteractionStorage {
    public final Storage store;

    public final Clock clock;

    /**
     * Constructor.
     *
     * @param store The store.
     * @param clock The clock,
     */
    public InteractionStorage(Storage store, Clock clock) {
        this.store = store;
        this.clock = clock;
    }

    /**
     * @param interactionId The interactionId.
     * @return if interaction is done or not.
     */
    public final boolean isDone(String interactionId) {
        // A missing key reads as false, so an interaction that never ran is not done.
        return store.getBoolean(keyBeenDone(interactionId), false);
    }

    /**
     * @param interactionId The interactionId.
     * @return the key.
     */
    private String keyBeenDone(String interactionId) {
        return "beenDone_" + interactionId;
    }

    /**
     * @param interactionId The interactionId.
     * @return the executed count.
     */
    public final int getExecutedCount(String interactionId) {
        return store.getInt(keyBeenExecutedCount(interactionId), 0);
    }

    /**
     * @param interactionId The interactionId.
     * @return the executed count key.
     */
    private String keyBeenExecutedCount(String interactionId) {
        // CampaignStorage.exitCampaign2 removes keys by these prefixes, so a changed prefix must
        // change there too.
        return "beenExecutedCount_" + interactionId;
    }

    /**
     * @param interactionId The id.
     */
    public final void markDone(String interactionId) {
        // Done time is stored in epoch milliseconds from the injected clock, next to the flag.
        long now = clock.now().toDate().getTime();
        store.putBoolean(keyBeenDone(interactionId), true);
        store.putLong("beenDoneTime_" + interactionId, now);
    }

    /**
     * Increment the execution count.
     *
     * @param interactionId The id.
     */
    public final void incrementExecution(String interactionId) {
        // A missing count starts at 0, so the first call stores 1.
        int executionCount = getExecutedCount(interactionId) + 1;
        long now = clock.now().toDate().getTime();
        store.putInt(keyBeenExecutedCount(interactionId), executionCount);
        // Each execution clears the quarantine hash and records the execution time in epoch
        // milliseconds.
        store.removeIfPresent("quarantineHash_" + interactionId);
        store.putLong("lastExecutionTime_" + interactionId, now);
    }

    /**
     * @param interactionId The interactionId.
     * @return is ignored.
     */
    public final boolean isIgnored(String interactionId) {
        // A missing key reads as false, so an interaction is not ignored unless the flag was
        // stored.
        return store.getBoolean(keyIgnored(interactionId), false);
    }

    /**
     * @param interactionId The interactionId.
     * @return the key.
     */
    private String keyIgnored(String interactionId) {
        return "ignored_" + interactionId;
    }
}
