package app.challenge5;

import java.util.List;

/**
 * A challenge list of the given groups, with a header or none (null).
 */
public final class ChallengeListData implements ChallengeList {
    public final List<ChallengeGroup> challengeGroups;
    public final SydeTorConfig header;

    public ChallengeListData(List<ChallengeGroup> challengeGroups, SydeTorConfig header) {
        this.challengeGroups = challengeGroups;
        this.header = header;
    }

    @Override
    public List<ChallengeGroup> getChallengeGroups() {
        return challengeGroups;
    }

    @Override
    public SydeTorConfig getChallengeListHeader() {
        return header;
    }
}
