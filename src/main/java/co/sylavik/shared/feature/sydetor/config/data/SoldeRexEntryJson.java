package co.sylavik.shared.feature.sydetor.config.data;

/**
 * One entry of a hostable challenge group: the challenge's id, with the deep link its share
 * uses and its sequence id.
 */
public class SoldeRexEntryJson {

    public String challengeId;
    public String shareDeepLink;
    public String sequenceId;
}
