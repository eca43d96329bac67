package app.challenge5;

import java.util.List;

/**
 * The challenge list as the list screen shows it: its groups, and the host-a-challenge header
 * when the config has one.
 */
public interface ChallengeList {
    List<ChallengeGroup> getChallengeGroups();

    SydeTorConfig getChallengeListHeader();
}
