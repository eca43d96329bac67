/*
 * Holds one snapshot of automated challenge configs: a map of models and a map of statuses per
 * config, the sorted config list, and a separate copy of it that collections consume as they pick
 * configs.
 */
package editorial3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pairs.Left;
import pairs.Right;

public final class ChallengeIndex {
    public final Object statusByConfig;
    public final Object rankByConfig;
    public final Object configs;
    public final Object remainingConfigs;

    /**
     * The fields are typed Object, so readers such as the card resolver cast them back to List.
     */
    public ChallengeIndex(Left firstLeft, Left secondLeft, Right firstRight, Right secondRight) {
        this.statusByConfig = firstLeft;
        this.rankByConfig = secondLeft;
        this.configs = firstRight;
        this.remainingConfigs = secondRight;
    }

    public ChallengeIndex(HashMap snapshotByConfig, HashMap infoByConfig, List configs) {
        this.statusByConfig = snapshotByConfig;
        this.rankByConfig = infoByConfig;
        this.configs = configs;
        // copy that is consumed while configs are handed out to collections
        this.remainingConfigs = new ArrayList<>(configs);
    }
}
