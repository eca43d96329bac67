/*
 * Bundles many unrelated orderings into one Comparator class, with the index given at construction
 * picking which one compare applies. Both arguments are cast to that case's type, so mixing types
 * throws ClassCastException. Cases 0 to 13 each have their own branch, and any other index uses
 * the default. OperationHolderRepository.SORT_ORDER is the instance for index 0.
 */
package app.repository;

import app.time.DateUtils;

import co.sylavik.shared.data.DatedItem;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.ScheduledItem;
import co.sylavik.shared.data.source.remote.entities.RemoteDailyCoaching;
import co.sylavik.shared.data.source.remote.entities.RemoteTraining;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep;

import com.google.common.collect.h2_2;
import com.google.common.collect.t_2$a;

import content.ContentItem;

import history.HistoryEntry;

import java.util.Comparator;

/**
 * A comparator whose ordering is selected by {@code index}.
 */
public final class SortComparator implements Comparator<Object> {
    /**
     * Fixed per instance, so one comparator never switches between orderings.
     */
    public final int index;

    public SortComparator(int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        t_2$a chain = com.google.common.collect.t_2.a;
        // Only case 12 reads this starting value. It stays -1 when the first value is -1 and the
        // second is not.
        int result = -1;
        switch (index) {
            case 0: {
                QueuedOperation first = (QueuedOperation) o1;
                QueuedOperation second = (QueuedOperation) o2;
                return t_2$a.g(OperationHolderRepository.PRIMARY_SORT.compare(first, second))
                        .c(first, second, OperationHolderRepository.SECONDARY_SORT)
                        .c(first, second, OperationHolderRepository.TERTIARY_SORT).f();
            }
            case 1: {
                Training first = (Training) o1;
                Training second = (Training) o2;
                md0.a0_2.c_2 position = Training.position;
                // Ascending by position. intValue() throws NullPointerException if either position
                // is null.
                return Integer.compare(first.get(position).intValue(), second.get(position).intValue());
            }
            case 2: {
                RemoteDailyCoaching coaching = (RemoteDailyCoaching) o1;
                RemoteDailyCoaching coaching1 = (RemoteDailyCoaching) o2;
                // Oldest updatedAt first. Cases 3 and 4 apply the same rule to remote trainings
                // and steps.
                return Long.compare(coaching.getUpdatedAt(), coaching1.getUpdatedAt());
            }
            case 3: {
                RemoteTraining training = (RemoteTraining) o1;
                RemoteTraining training1 = (RemoteTraining) o2;
                return Long.compare(training.getUpdatedAt(), training1.getUpdatedAt());
            }
            case 4: {
                RemoteTrainingStep step = (RemoteTrainingStep) o1;
                RemoteTrainingStep step1 = (RemoteTrainingStep) o2;
                return Long.compare(step.getUpdatedAt(), step1.getUpdatedAt());
            }
            case 5: {
                ContentItem first = (ContentItem) o1;
                // The arguments are swapped, so larger sort keys come first, giving descending
                // order.
                return ((ContentItem) o2).getSortKey().compareTo(first.getSortKey());
            }
            case 6: {
                DatedItem first = (DatedItem) o1;
                DatedItem second = (DatedItem) o2;
                // Ascending by date as DateUtils.compare decides; case 8 uses the same comparison
                // reversed.
                return DateUtils.compare(first.getDate(), second.getDate());
            }
            case 7: {
                ScheduledItem first = (ScheduledItem) o1;
                ScheduledItem second = (ScheduledItem) o2;
                // Compares the getTime() values of the two schedules through the chain start held
                // in t_2.a.
                return chain.b(first.getSchedule().getTime(), second.getSchedule().getTime()).f();
            }
            case 8: {
                HistoryEntry first = (HistoryEntry) o1;
                HistoryEntry second = (HistoryEntry) o2;
                // Newest first
                return DateUtils.compare(first.getDate(), second.getDate()) * -1;
            }
            case 9:
                return com.applovin.exoplayer2.j.c_2.e((Integer) o1, (Integer) o2);
            case 10: {
                x20.a_2 first = (x20.a_2) o1;
                x20.a_2 second = (x20.a_2) o2;
                return first.a(second);
            }
            case 11: {
                s50.d_2 first = (s50.d_2) o1;
                s50.d_2 second = (s50.d_2) o2;
                return Long.compare(first.b, second.b);
            }
            case 12: {
                Integer first = (Integer) o1;
                Integer second = (Integer) o2;
                h2_2<Integer> ordering = t50.c_2.i;
                // -1 sorts before every other value
                if (first.intValue() == -1) {
                    if (second.intValue() == -1) {
                        result = 0;
                    }
                } else {
                    // Example: 3 against 7 gives -4, so 3 comes first. 3 against -1 gives 1, so -1
                    // comes first. -1 against -1 gives 0.
                    result = second.intValue() == -1 ? 1 : first.intValue() - second.intValue();
                }
                return result;
            }
            case 13:
                return t50.c_2.h_2.d((t50.c_2.h_2) o1, (t50.c_2.h_2) o2);
            default: {
                v50.p_2.a_2 first = (v50.p_2.a_2) o1;
                v50.p_2.a_2 second = (v50.p_2.a_2) o2;
                // Ascending by field a, found by subtracting the two values.
                return first.a - second.a;
            }
        }
    }
}
