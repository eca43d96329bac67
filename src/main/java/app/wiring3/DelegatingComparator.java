/*
 * One Comparator class serves four orderings, chosen by the kind given to the constructor. Each
 * ordering casts the delegate and both operands to the types it expects. ScoredFeedSorter installs
 * kind 0 on itself. Kinds 1 and 2 and the default read a ChallengeSnapshotBuilder, a
 * ComparatorFunction and a MediaCodecUtil.ScoreProvider. A delegate or operand of the wrong type
 * fails with ClassCastException at the first comparison.
 */
package app.wiring3;

import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoConfig;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import editorial3.ChallengeSnapshotBuilder;
import functions.ComparatorFunction;
import content.ContentItem;

import java.util.Comparator;
import java.util.HashMap;

// Shared comparator whose behaviour is selected by kind and works on the held delegate.
public final class DelegatingComparator implements Comparator {
    /**
     * Any value other than 0, 1 or 2 selects the score-provider ordering.
     */
    public final int kind;
    public final Object delegate;

    public DelegatingComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0: {
                ScoredFeedSorter sorter = (ScoredFeedSorter) delegate;
                ContentItem first = (ContentItem) o1;
                ContentItem second = (ContentItem) o2;
                // The arguments are swapped so higher scores come first. With scores 0.9 and 0.4,
                // Double.compare(0.4, 0.9) is -1, which puts the 0.9 item ahead.
                return Double.compare(sorter.scorer.score(second), sorter.scorer.score(first));
            }
            case 1: {
                ChallengeSnapshotBuilder builder = (ChallengeSnapshotBuilder) delegate;
                AutomatedSolneZoConfig config1 = (AutomatedSolneZoConfig) o1;
                AutomatedSolneZoConfig config2 = (AutomatedSolneZoConfig) o2;
                // The statuses are the values of rankByConfig; statusByConfig holds the models.
                HashMap statuses = builder.rankByConfig;
                SolneZoStatus status1 = (SolneZoStatus) statuses.get(config1);
                SolneZoStatus status2 = (SolneZoStatus) statuses.get(config2);
                // A lower rank sorts first, and a config with no entry in rankByConfig ranks 2. If
                // statusRank gave 0 for config1 and config2 had no entry, the result is 0 - 2 =
                // -2, so config1 goes first.
                return (status1 != null ? ChallengeSnapshotBuilder.statusRank(status1) : 2)
                        - (status2 != null ? ChallengeSnapshotBuilder.statusRank(status2) : 2);
            }
            case 2: {
                ComparatorFunction function = (ComparatorFunction) delegate;
                // The function may return any Number; only its intValue is used as the comparison
                // result.
                return ((Number) function.invoke(o1, o2)).intValue();
            }
            default: {
                MediaCodecUtil.ScoreProvider scoreProvider = (MediaCodecUtil.ScoreProvider) delegate;
                // The swapped subtraction puts higher scores first: scores 5 for o1 and 8 for o2
                // give 8 - 5 = 3, so o2 comes before o1.
                return scoreProvider.getScore(o2) - scoreProvider.getScore(o1);
            }
        }
    }
}
