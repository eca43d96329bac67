package app.dailycheck2;

/**
 * The config holder the challenge intro presenter is built with (ChallengeIntroPresenter_Factory's
 * scheduler provider); no line of the program calls a member of it yet.
 */
public class ConfigHolder {
}
