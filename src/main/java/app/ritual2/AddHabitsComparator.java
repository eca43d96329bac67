/*
 * One Comparator class serves several orderings: kind picks the ordering and context carries the
 * object that ordering reads. Kind 0 sorts the presenter's habit records, 1 sorts automated
 * challenge configs using a ChallengeSnapshotBuilder, 2 sorts alarms by minute value, and 3 sorts
 * user habits with the current habit pinned first. Any other kind compares through an array of
 * selector functions. Each case casts context and both arguments, so a mismatched kind throws
 * ClassCastException.
 */
package app.ritual2;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoConfig;

import com.google.common.collect.e2_2;
import com.google.common.collect.g2_2;
import com.google.common.collect.t_2;
import com.google.common.collect.t_2$a;

import editorial3.ChallengeSnapshotBuilder;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.sync2.SyncRecord;

import app.tabs3.MainTabsPresenter;

import java.util.Comparator;

public final class AddHabitsComparator
        implements Comparator {

    public final int kind;
    public final Object context;

    public AddHabitsComparator(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final int compare(Object first, Object second)  {
        t_2$a builder = t_2.a;

        switch ((kind)) {
            case 0: {

                AddHabitsPresenter presenter = ((AddHabitsPresenter) context);

                final SyncRecord item1 = (SyncRecord) first;
                final SyncRecord item2 = (SyncRecord) second;
                // Positions depend on the presenter's ritual type, so the ritual must be loaded
                // before sorting or getType throws NullPointerException.
                final Integer position1 = item1.data.getOrder(presenter.ritual.getType());
                final Integer position2 = item2.data.getOrder(presenter.ritual.getType());

                // Null positions first, then by name ignoring case.
                return t_2$a.g(((g2_2) e2_2.e.c()).compare(position1, position2))
                        .b(item1.data.getName().toLowerCase(), item2.data.getName().toLowerCase())
                        .f();
            }

            case 1: {
                ChallengeSnapshotBuilder snapshotBuilder = ((ChallengeSnapshotBuilder) context);
                final AutomatedSolneZoConfig lhs = (AutomatedSolneZoConfig) first;
                final AutomatedSolneZoConfig rhs = (AutomatedSolneZoConfig) second;
                // Compares using the snapshot builder's challengeOrder and then its rankOrder.
                return builder
                        .c(
                                lhs,
                                rhs,
                                snapshotBuilder.challengeOrder)
                        .c(
                                lhs,
                                rhs,
                                snapshotBuilder.rankOrder)
                        .f();
            }
            case 2: {

                MainTabsPresenter presenter = ((MainTabsPresenter) context);

                final Alarm leftAlarm = (Alarm) first;
                final Alarm rightAlarm = (Alarm) second;

                int leftTime = presenter.calculateMinutes(leftAlarm);
                int rightTime = presenter.calculateMinutes(rightAlarm);

                // Integer.compare orders by minutes without the overflow that subtracting the two
                // values could cause.
                return Integer.compare(leftTime, rightTime);

            }
            case 3: {
                LorviTroState lorviTroState = ((LorviTroState) context);
                final UserHabit uh1 = (UserHabit) first;
                final UserHabit uh2 = (UserHabit) second;
                if (lorviTroState.getCurrentHabitId() == null) {
                    return uh1.getPosition().compareTo(uh2.getPosition());
                } else {
                    // The current habit sorts ahead of all others: with current id h2, comparing
                    // h2 with h5 gives -1 and h5 with h2 gives 1, while two other habits fall back
                    // to position order.
                    if (uh1.getHabitId().equals(lorviTroState.getCurrentHabitId())) {
                        return -1;
                    } else if (uh2.getHabitId().equals(lorviTroState.getCurrentHabitId())) {
                        return 1;
                    } else {
                        return uh1.getPosition().compareTo(uh2.getPosition());
                    }
                }
            }

            default: {

                Function1[] selectors = ((Function1[]) context);

                Intrinsics.checkNotNull(selectors, "$selectors");
                int index = 0;

                // Selectors are tried in order and the first non-zero result decides, with
                // compareValues placing null before any value. If every selector ties the result
                // is 0, so selectors for priority then name decide by name only when the
                // priorities match.
                for(int count = selectors.length; index < count; ++index) {
                    Function1 selector = selectors[index];
                    int comparison = ComparisonsKt.compareValues((Comparable)selector.invoke(first), (Comparable)selector.invoke(second));
                    if(comparison != 0) {
                        return comparison;
                    }
                }

                return 0;
            }
        }

    }


}
