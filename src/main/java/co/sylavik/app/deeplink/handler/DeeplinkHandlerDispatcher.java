package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

/**
 * Sends a string to a static action of a concrete handler, chosen by kind: 1 runs the content
 * letter's legacy app invite, any other kind the interstitial's pay link.
 */
public final class DeeplinkHandlerDispatcher implements ActionConsumer {
    public final int kind;
    public final InterceptingDeeplinkHandler handler;

    public DeeplinkHandlerDispatcher(InterceptingDeeplinkHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        switch (kind) {
            case 1:
                ContentLetterDeeplinkHandler.dispatchAppInviteLegacy((ContentLetterDeeplinkHandler) handler, (String) obj);
                return;
            default:
                InterstitialDeeplinkHandler.dispatchPay((InterstitialDeeplinkHandler) handler, (String) obj);
                return;
        }
    }
}
