/*
 * Lets a WebViewDeeplinkHandler act as an ActionConsumer that either opens phone settings or
 * handles an http/https link. The kind fixed at construction decides which.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

public final class WebViewHttpConsumer implements ActionConsumer {
    public final int kind;
    public final WebViewDeeplinkHandler handler;

    public WebViewHttpConsumer(WebViewDeeplinkHandler webViewDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = webViewDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        WebViewDeeplinkHandler webViewDeeplinkHandler = this.handler;
        // Every nonzero kind takes the http/https path through the handler's instance method.
        switch (i) {
            case 0:
                WebViewDeeplinkHandler.runOpenPhoneSettings(webViewDeeplinkHandler, (String) obj);
                return;
            default:
                webViewDeeplinkHandler.processHttpOrHttps((String) obj);
                return;
        }
    }
}
