package deeplink;

import text.TextFormatter;

/**
 * Turns a push notification's deeplink into the one to open: its placeholders are filled, and a
 * push without a deeplink opens the main screen.
 */
public final class DeepLinkResolver {
    public static final String MAIN = "co.thefab.shape://main";

    public final TextFormatter formatter;

    public DeepLinkResolver(TextFormatter formatter) {
        this.formatter = formatter;
    }

    public String resolve(String deeplink) {
        if (deeplink == null || deeplink.trim().isEmpty()) {
            return MAIN;
        }
        return formatter.format(deeplink);
    }
}
