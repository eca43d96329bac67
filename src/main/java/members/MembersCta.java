package members;

/**
 * The call to action a circle's members header shows: its text, its colour and the deep link
 * it shares.
 */
public abstract class MembersCta {

    public abstract String ctaText();

    public abstract String ctaColor();

    public abstract String shareDeepLink();
}
