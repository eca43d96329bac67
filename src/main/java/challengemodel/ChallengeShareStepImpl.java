package challengemodel;

/**
 * A challenge's share step as configured: its texts and picture, the two buttons, the link it
 * shares, and whether it comes before the superpowers step. text may be null.
 */
public final class ChallengeShareStepImpl extends ChallengeShareStep {

    public final String title;
    public final String subtitle;
    public final String text;
    public final String imagePath;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final String deeplink;
    public final boolean isBeforeSuperPowers;

    public ChallengeShareStepImpl(String title, String subtitle, String text, String imagePath,
                                  String positiveButtonText, String negativeButtonText, String deeplink,
                                  boolean isBeforeSuperPowers) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.imagePath = imagePath;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.deeplink = deeplink;
        this.isBeforeSuperPowers = isBeforeSuperPowers;
    }
}
