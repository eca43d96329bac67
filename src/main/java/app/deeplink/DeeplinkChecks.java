package app.deeplink;

/**
 * The check a card's deeplink passes before the Today screen opens it
 * (app.login.ViewActionDispatcher 5): a card without a deeplink stops the open.
 */
public final class DeeplinkChecks {
    private DeeplinkChecks() {
    }

    public static void check(String deeplink) {
        if (deeplink == null || deeplink.isEmpty()) {
            throw new IllegalArgumentException("The card has no deeplink");
        }
    }
}
