/*
 * Wraps a GarvoLixDeeplinkHandler so a string action can be passed around as an ActionConsumer.
 * The constructor captures the handler and a kind. Every accept call forwards its string to the
 * pay, second legacy app-invite, or deep-link runner chosen by that kind.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

/**
 * Sends a string to one of three GarvoLixDeeplinkHandler actions, fixed by kind.
 */
public final class GarvoLixActionConsumer implements ActionConsumer {
    public final int kind;
    public final GarvoLixDeeplinkHandler handler;

    public GarvoLixActionConsumer(GarvoLixDeeplinkHandler garvoLixDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = garvoLixDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        GarvoLixDeeplinkHandler garvoLixDeeplinkHandler = this.handler;
        // Kinds other than 0 and 1 all reach runDeepLink.
        switch (i) {
            case 0:
                GarvoLixDeeplinkHandler.runPay(garvoLixDeeplinkHandler, (String) obj);
                return;
            case 1:
                GarvoLixDeeplinkHandler.runAppInviteLegacy2(garvoLixDeeplinkHandler, (String) obj);
                return;
            default:
                GarvoLixDeeplinkHandler.runDeepLink(garvoLixDeeplinkHandler, (String) obj);
                return;
        }
    }
}
