/*
 * Lets one ActionConsumer class route a string to either of two ContentLetterDeeplinkHandler
 * actions, training or deep-link dispatch. The choice is fixed by the kind given to the
 * constructor, and the handler is captured alongside it.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

public final class ContentLetterSecondaryConsumer implements ActionConsumer {
    public final int kind;
    public final ContentLetterDeeplinkHandler handler;

    public ContentLetterSecondaryConsumer(ContentLetterDeeplinkHandler contentLetterDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = contentLetterDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        ContentLetterDeeplinkHandler contentLetterDeeplinkHandler = this.handler;
        // Only 0 means training; any other kind, including negative values, reaches the deep-link
        // branch.
        switch (i) {
            case 0:
                ContentLetterDeeplinkHandler.dispatchTraining(contentLetterDeeplinkHandler, (String) obj);
                return;
            default:
                ContentLetterDeeplinkHandler.dispatchDeepLink(contentLetterDeeplinkHandler, (String) obj);
                return;
        }
    }
}
