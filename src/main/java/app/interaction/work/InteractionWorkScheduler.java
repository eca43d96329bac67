/*
 * Implements the rule engine's InteractionCallbacks on top of an InteractionScheduler and its
 * WorkScheduler. schedule delegates directly, while cancel and isScheduled derive a string from
 * the interaction id with InteractionScheduler.buildWorkTag and use it to cancel or look up work.
 * The two reschedule callbacks read back the Interaction JSON stored with pending work under a
 * campaign tag and hand each recovered interaction to a RescheduleConsumer, which compares it with
 * the incoming list and then reschedules, cancels or leaves it.
 */
package app.interaction.work;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.Campaign;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.InteractionCallbacks;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;

import app.work.scheduling.InteractionScheduler;
import app.work.scheduling.WorkScheduler;
import work.factory.InteractionWorkerFactory;

import t6.p_2;
import t6.r_2;

import ze0.j_2;
import kotlin.jvm.internal.Intrinsics;

public final class InteractionWorkScheduler implements InteractionCallbacks {

    public final InteractionScheduler interactionScheduler;

    public InteractionWorkScheduler(InteractionScheduler interactionScheduler) {
        this.interactionScheduler = interactionScheduler;
    }

    @Override
    public final void cancel(String str) {
        InteractionScheduler interactionScheduler = this.interactionScheduler;
        // getClass() throws NullPointerException if the scheduler is null, before the id is
        // checked or any work is touched.
        interactionScheduler.getClass();
        Intrinsics.checkNotNullParameter(str, "interactionId");
        Ln.v("InteractionWorkManager", "cancel interaction ".concat(str));
        // The same id-derived string serves as the unique work name here and as the tag in
        // isScheduled, so both address one interaction's work.
        String uniqueWorkName = InteractionScheduler.buildWorkTag(str);
        WorkScheduler workScheduler = interactionScheduler.workManager;
        workScheduler.getClass();
        Intrinsics.checkNotNullParameter(uniqueWorkName, "uniqueWorkName");
        Intrinsics.checkNotNullExpressionValue(workScheduler.getWorkManager().b(uniqueWorkName), "cancelUniqueWork(...)");
    }

    @Override
    public final void schedule(DateTime dateTime, Interaction interaction, boolean z) {
        this.interactionScheduler.scheduleInteraction(dateTime, interaction, z);
    }

    @Override
    public final void rescheduleCampaigns(ArrayList arrayList) {
        // There is no empty check here, unlike the tagged variant, so an empty list leads to every
        // stored interaction under CAMPAIGN_TAG_false being cancelled, since none can match.
        loadTaggedInteractions(arrayList, false);
    }

    @Override
    public final void rescheduleCampaignsTagged(ArrayList arrayList) {
        ArrayList<Interaction> interactions = new ArrayList<>();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // The interactions of all campaigns are gathered and compared together against all
            // stored tagged work.
            interactions.addAll(Arrays.asList(((Campaign) it.next()).getInteractions()));
        }
        // An empty campaign list skips the lookup and cancels nothing; a non-empty list whose
        // campaigns hold no interactions still runs it, and then every stored tagged interaction
        // is cancelled.
        if (!arrayList.isEmpty()) {
            loadTaggedInteractions(interactions, true);
        }
    }

    @Override
    public final boolean isScheduled(String str) {
        this.interactionScheduler.getClass();
        Intrinsics.checkNotNullParameter(str, "interactionId");
        return this.interactionScheduler.workManager.hasWorkWithTag(InteractionScheduler.buildWorkTag(str));
    }

    public final void loadTaggedInteractions(List<Interaction> list, boolean z) {
        Interaction interaction;
        InteractionScheduler interactionScheduler = this.interactionScheduler;
        interactionScheduler.getClass();
        List states = j_2.r0(new p_2.a_2[]{p_2.a_2.ENQUEUED, p_2.a_2.BLOCKED});
        r_2.a_2 builder = new r_2.a_2();
        builder.d.addAll(states);
        // The tag is built from the boolean, giving "CAMPAIGN_TAG_true" or "CAMPAIGN_TAG_false",
        // so tagged and untagged campaigns are read back separately.
        List tags = j_2.q0("CAMPAIGN_TAG_" + z);
        builder.c.addAll(tags);
        r_2 query = builder.a();
        WorkScheduler workScheduler = interactionScheduler.workManager;
        Iterable<p_2> workInfos = workScheduler.getWorkInfos(query.toWorkQuery()).stream().map(p_2::of).collect(java.util.stream.Collectors.toList());
        ArrayList arrayList = new ArrayList();
        for (p_2 workInfo : workInfos) {
            Gson gson = InteractionWorkerFactory.gson;
            UUID uuid = workInfo.a;
            Intrinsics.checkNotNullExpressionValue(uuid, "getId(...)");
            String workId = uuid.toString();
            Intrinsics.checkNotNullExpressionValue(workId, "toString(...)");
            // The work id's string form keys the data saved with that work; work with no stored
            // data, no INTERACTION_KEY entry or JSON that fails to parse yields null and is
            // skipped, neither cancelled nor rescheduled.
            Map<String, String> data = workScheduler.dataStorage.loadWorkData(workId);
            if (data != null) {
                String str = data.get("INTERACTION_KEY");
                if (str != null) {
                    try {
                        // Any exception from Gson is swallowed, so one corrupt entry does not stop
                        // the remaining work from being read.
                        interaction = InteractionWorkerFactory.gson.fromJson(str, Interaction.class);
                    } catch (Exception unused) {
                        interaction = null;
                    }
                } else {
                    interaction = null;
                }
            } else {
                interaction = null;
            }
            if (interaction != null) {
                arrayList.add(interaction);
            }
        }
        // The consumer runs once per recovered interaction, only after all stored work has been
        // read; an interaction stored by two work items is handled twice.
        arrayList.stream().forEach(new RescheduleConsumer(this, list, z));
    }
}
