/*
 * Wraps one list of challenge entries, set once by the constructor and returned as is by
 * getChallenges.
 */
package app.challenge5;

import java.util.List;

/**
 * The challenges a challenge-list fetch returned.
 */
public final class ChallengeListResult {
    public final List<ChallengeEntry> challenges;

    public ChallengeListResult(List<ChallengeEntry> challenges) {
        this.challenges = challenges;
    }

    public final List<ChallengeEntry> getChallenges() {
        return challenges;
    }
}
