/*
 * Adapts a ContentLetterDeeplinkHandler to the ActionConsumer interface so one class can stand for
 * two of its string actions. The kind passed at construction picks which static dispatch method
 * receives each accepted string.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

public final class ContentLetterDispatchConsumer implements ActionConsumer {
    public final int kind;
    public final ContentLetterDeeplinkHandler handler;

    public ContentLetterDispatchConsumer(ContentLetterDeeplinkHandler contentLetterDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = contentLetterDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        ContentLetterDeeplinkHandler contentLetterDeeplinkHandler = this.handler;
        // Kind 0 selects the legacy deep-link dispatch; every other kind value, not just 1, falls
        // to share.
        switch (i) {
            case 0:
                ContentLetterDeeplinkHandler.dispatchDeepLinkLegacy(contentLetterDeeplinkHandler, (String) obj);
                return;
            default:
                ContentLetterDeeplinkHandler.dispatchShare(contentLetterDeeplinkHandler, (String) obj);
                return;
        }
    }
}
