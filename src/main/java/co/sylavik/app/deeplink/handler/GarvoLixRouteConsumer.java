/*
 * Exposes a GarvoLixDeeplinkHandler as an ActionConsumer for the legacy deep-link, pay and share
 * runners, each a static method given the handler and the accepted string. runPay is reached here
 * with kind 1 but through GarvoLixActionConsumer with kind 0, so kind numbers only have meaning
 * within one class.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

/**
 * Sends a string to one of three GarvoLixDeeplinkHandler actions, fixed by kind.
 */
public final class GarvoLixRouteConsumer implements ActionConsumer {
    public final int kind;
    public final GarvoLixDeeplinkHandler handler;

    public GarvoLixRouteConsumer(GarvoLixDeeplinkHandler garvoLixDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = garvoLixDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        GarvoLixDeeplinkHandler garvoLixDeeplinkHandler = this.handler;
        // The default covers every kind besides 0 and 1.
        switch (i) {
            case 0:
                GarvoLixDeeplinkHandler.runDeepLinkLegacy(garvoLixDeeplinkHandler, (String) obj);
                return;
            case 1:
                GarvoLixDeeplinkHandler.runPay(garvoLixDeeplinkHandler, (String) obj);
                return;
            default:
                GarvoLixDeeplinkHandler.runShare(garvoLixDeeplinkHandler, (String) obj);
                return;
        }
    }
}
