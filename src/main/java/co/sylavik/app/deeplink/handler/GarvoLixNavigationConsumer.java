/*
 * Presents a GarvoLixDeeplinkHandler as an ActionConsumer over three static runners: legacy app
 * invite, backup, and pay-web deep link. runBackup is also reached through GarvoLixHttpConsumer
 * with kind 0, so the same action has two entry points.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

/**
 * Sends a string to one of three GarvoLixDeeplinkHandler actions, fixed by kind.
 */
public final class GarvoLixNavigationConsumer implements ActionConsumer {
    public final int kind;
    public final GarvoLixDeeplinkHandler handler;

    public GarvoLixNavigationConsumer(GarvoLixDeeplinkHandler garvoLixDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = garvoLixDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        GarvoLixDeeplinkHandler garvoLixDeeplinkHandler = this.handler;
        // Kind 1 means backup here; every kind beyond 1 goes to runPayWebDeepLink.
        switch (i) {
            case 0:
                GarvoLixDeeplinkHandler.runAppInviteLegacy(garvoLixDeeplinkHandler, (String) obj);
                return;
            case 1:
                GarvoLixDeeplinkHandler.runBackup(garvoLixDeeplinkHandler, (String) obj);
                return;
            default:
                GarvoLixDeeplinkHandler.runPayWebDeepLink(garvoLixDeeplinkHandler, (String) obj);
                return;
        }
    }
}
