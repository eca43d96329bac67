/*
 * Single-method mapping from one ChallengeRitualConfig to another of the same type.
 */
package app.challenge3;

import co.sylavik.shared.data.ChallengeRitualConfig;

public interface RitualConfigMapper {
    ChallengeRitualConfig mapRitualConfig(ChallengeRitualConfig config);
}
