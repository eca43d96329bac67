/*
 * Adapts a WebViewDeeplinkHandler to ActionConsumer so a received string either triggers reminder
 * rescheduling or is dispatched as a deep link. The kind, set once in the constructor, chooses
 * between them.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

public final class WebViewLinkConsumer implements ActionConsumer {
    public final int kind;
    public final WebViewDeeplinkHandler handler;

    public WebViewLinkConsumer(WebViewDeeplinkHandler webViewDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = webViewDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        WebViewDeeplinkHandler webViewDeeplinkHandler = this.handler;
        // Only kind 0 reschedules; all other values dispatch the deep link.
        switch (i) {
            case 0:
                WebViewDeeplinkHandler.runRescheduleReminders(webViewDeeplinkHandler, (String) obj);
                return;
            default:
                WebViewDeeplinkHandler.runDeepLink(webViewDeeplinkHandler, (String) obj);
                return;
        }
    }
}
