package share.ui;

import editorial3.ChallengeSnapshotBuilder;
import livesession.SolneZo;

import java.util.Comparator;

/**
 * Orders challenge configs, picked by kind. Kind 1 (ChallengeSnapshotBuilder.rankOrder, the tie
 * break after the status order): the config whose live challenge ends first comes first; a config
 * with no challenge in the builder's statusByConfig comes last.
 */
public final class ShareComparator implements Comparator {
    public final Object owner;
    public final int kind;

    public ShareComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 1: {
                ChallengeSnapshotBuilder builder = (ChallengeSnapshotBuilder) owner;
                SolneZo challenge1 = (SolneZo) builder.statusByConfig.get(first);
                SolneZo challenge2 = (SolneZo) builder.statusByConfig.get(second);
                if (challenge1 == null || challenge2 == null) {
                    return Boolean.compare(challenge1 == null, challenge2 == null);
                }
                return challenge1.getEndDate().compareTo(challenge2.getEndDate());
            }
            default:
                throw new IllegalStateException("ShareComparator: no order for kind " + kind);
        }
    }
}
