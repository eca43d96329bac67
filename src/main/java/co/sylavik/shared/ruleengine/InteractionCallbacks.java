package co.sylavik.shared.ruleengine;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Where the rule engine has its interactions scheduled: schedule one for a date, cancel it, tell
 * whether it is scheduled, and reschedule the interactions of the given campaigns (untagged work,
 * or each campaign's tagged work). InteractionWorkScheduler does it through WorkManager.
 */
public interface InteractionCallbacks {
    void cancel(String interactionId);

    void schedule(DateTime dateTime, Interaction interaction, boolean tagged);

    void rescheduleCampaigns(ArrayList interactions);

    void rescheduleCampaignsTagged(ArrayList campaigns);

    boolean isScheduled(String interactionId);
}
