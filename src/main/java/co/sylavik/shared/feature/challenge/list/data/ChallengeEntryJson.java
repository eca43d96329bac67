package co.sylavik.shared.feature.challenge.list.data;

/**
 * One entry of a challenge list group in config_challenge_list: a challenge by its id, or a live
 * challenge by its feed id.
 */
public class ChallengeEntryJson {

    public String challengeId;
    public String feedId;
}
