/*
 * Holds the share image generator, user manager and share intent factory passed to its constructor
 * in private final fields, each typed as Object and set once.
 */
package journalshare;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class JournalShareHelper {
    private final Object shareImageGenerator;
    private final Object userManager;
    private final Object shareIntentFactory;

    public JournalShareHelper(Object shareImageGenerator, Object userManager, Object shareIntentFactory) {
        this.shareImageGenerator = shareImageGenerator;
        this.userManager = userManager;
        this.shareIntentFactory = shareIntentFactory;
    }
}

