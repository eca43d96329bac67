package co.sylavik.shared.data.inappmessage;

/**
 * The dialog buttons of an in-app message; each may be absent.
 */
public class InAppMessageFooterButtons {
    private InAppMessageFooterButton positive;
    private InAppMessageFooterButton neutral;
    private InAppMessageFooterButton negative;

    public InAppMessageFooterButton getPositive() {
        return positive;
    }

    public InAppMessageFooterButton getNeutral() {
        return neutral;
    }

    public InAppMessageFooterButton getNegative() {
        return negative;
    }
}
