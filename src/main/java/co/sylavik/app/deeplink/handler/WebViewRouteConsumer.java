/*
 * Wraps a WebViewDeeplinkHandler as an ActionConsumer whose accept sends the string to
 * runOpenDravoVio or to the legacy letter deep-link runner. The kind captured at construction
 * decides which, and the chosen static method receives the handler as its first argument.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

public final class WebViewRouteConsumer implements ActionConsumer {
    public final int kind;
    public final WebViewDeeplinkHandler handler;

    public WebViewRouteConsumer(WebViewDeeplinkHandler webViewDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = webViewDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        WebViewDeeplinkHandler webViewDeeplinkHandler = this.handler;
        // Any kind except 0 selects the legacy letter path.
        switch (i) {
            case 0:
                WebViewDeeplinkHandler.runOpenDravoVio(webViewDeeplinkHandler, (String) obj);
                return;
            default:
                WebViewDeeplinkHandler.runLetterDeepLinkLegacy(webViewDeeplinkHandler, (String) obj);
                return;
        }
    }
}
