/*
 * A Consumer with two unrelated jobs, chosen by which constructor built it. Mode 0, created by
 * InteractionWorkScheduler.loadTaggedInteractions, takes one interaction recovered from stored
 * work and reconciles it with the incoming list: an id with no match is cancelled, an equal match
 * is left alone, and a changed match is rescheduled at the date read from its existing work's
 * tags. Mode 1 takes a download entry from a TrainingDownloadManager, passes the stored string to
 * the entry's listener through one of two consumers chosen by the flag, then removes that key from
 * the manager's entries.
 */
package app.interaction.work;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.Interaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import app.download2.DownloadManager;
import app.download2.DownloadResultNotifier;
import app.download2.TrainingDownloadManager;
import app.ui.today.StringDispatchConsumer;
import app.work.scheduling.InteractionScheduler;

import setops.y_2;

import org.joda.time.DateTime;

import t6.p_2;
import t6.r_2;

import ze0.j_2;
import kotlin.jvm.internal.Intrinsics;

public final class RescheduleConsumer implements Consumer {

    // 0: reschedule stored interactions that changed, 1: notify a finished download
    public final int mode;
    /**
     * The InteractionWorkScheduler in mode 0, the TrainingDownloadManager in mode 1.
     */
    public final Object owner;
    /**
     * The incoming interaction list in mode 0, a string key in mode 1; the flag is the
     * campaign-tag switch in mode 0 and picks the listener consumer in mode 1.
     */
    public final Object data;
    public final boolean flag;

    public RescheduleConsumer(InteractionWorkScheduler interactionWorkScheduler, List list, boolean z) {
        this.mode = 0;
        this.owner = interactionWorkScheduler;
        this.data = list;
        this.flag = z;
    }

    public RescheduleConsumer(TrainingDownloadManager trainingDownloadManager, boolean z, String str) {
        this.mode = 1;
        this.owner = trainingDownloadManager;
        this.flag = z;
        this.data = str;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        boolean z = this.flag;
        Object obj2 = this.data;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                InteractionWorkScheduler interactionWorkScheduler = (InteractionWorkScheduler) obj3;
                Collection collection = (List) obj2;
                Interaction interaction = (Interaction) obj;
                interactionWorkScheduler.getClass();
                String id = interaction.getId();
                // IdMatchPredicate mode 0 compares each incoming interaction's id with the stored
                // one, skipping null elements; only the first match counts, so a later duplicate
                // id in the list is ignored.
                Optional findFirst = collection.stream().filter(new IdMatchPredicate(id, 0)).findFirst();
                if (findFirst.isPresent()) {
                    Interaction interaction2 = (Interaction) findFirst.get();
                    // An equal interaction needs no work; for a changed one it is the incoming
                    // version, interaction2, that gets scheduled.
                    if (!interaction2.equals(interaction)) {
                        InteractionScheduler interactionScheduler = interactionWorkScheduler.interactionScheduler;
                        interactionScheduler.getClass();
                        List states = j_2.r0(new p_2.a_2[]{p_2.a_2.ENQUEUED, p_2.a_2.BLOCKED});
                        r_2.a_2 builder = new r_2.a_2();
                        builder.d.addAll(states);
                        String id2 = interaction2.getId();
                        Intrinsics.checkNotNullExpressionValue(id2, "getId(...)");
                        // The pending work is looked up by the same id-derived string that cancel
                        // uses as the unique work name.
                        List tags = j_2.q0(InteractionScheduler.buildWorkTag(id2));
                        builder.c.addAll(tags);
                        r_2 query = builder.a();
                        p_2 workInfo = y_2.v1(interactionScheduler.workManager.getWorkInfos(query.toWorkQuery()).stream().map(p_2::of).collect(java.util.stream.Collectors.toList()));
                        if (workInfo != null) {
                            HashSet workTags = workInfo.d;
                            Intrinsics.checkNotNullExpressionValue(workTags, "getTags(...)");
                            ArrayList arrayList = new ArrayList();
                            for (Object obj4 : workTags) {
                                String str = (String) obj4;
                                Intrinsics.checkNotNull(str);
                                if (qh0.j_2.w0(str, "DATE_TAG", false)) {
                                    arrayList.add(obj4);
                                }
                            }
                            ArrayList arrayList2 = new ArrayList(me0.r_2.a1(arrayList, 10));
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                String str2 = (String) it.next();
                                Intrinsics.checkNotNull(str2);
                                // drop the date tag prefix, the rest is the scheduled date
                                String substring = str2.substring(9);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                arrayList2.add(DateTime.parse(substring));
                            }
                            // The date comes from the existing work, not from the incoming
                            // interaction, so a changed interaction is rescheduled at its
                            // previously stored time.
                            DateTime dateTime = (DateTime) y_2.v1(arrayList2);
                            if (dateTime != null) {
                                Ln.v("InteractionWorkManager", "reschedule interaction " + dateTime + " " + interaction2);
                                interactionScheduler.scheduleInteraction(dateTime, interaction2, z);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // No incoming interaction has this id, so its stored work is cancelled through
                // InteractionWorkScheduler.cancel, the same path the rule engine's cancel callback
                // takes.
                interactionWorkScheduler.cancel(id);
                return;
            default:
                DownloadManager downloadManager = (TrainingDownloadManager) obj3;
                String str3 = (String) obj2;
                DownloadManager.DownloadEntry downloadEntry = (DownloadManager.DownloadEntry) obj;
                downloadManager.getClass();
                // The listener may be null; Optional then skips the notification, but the entry is
                // still removed below.
                Optional ofNullable = Optional.ofNullable(downloadEntry.listener);
                if (z) {
                    ofNullable.ifPresent(new StringDispatchConsumer(str3, 1));
                } else {
                    ofNullable.ifPresent(new DownloadResultNotifier(str3, 1));
                }
                // Removal runs after notifying, whatever the flag, so the key is gone from entries
                // once its listener has been told.
                downloadManager.entries.remove(str3);
                return;
        }
    }
}
