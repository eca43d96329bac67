/*
 * Turns a GarvoLixDeeplinkHandler into an ActionConsumer for backup, mailto or plain http/https
 * handling. Unlike the other branches, the last one calls the handler's instance method
 * processHttpOrHttps rather than a static runner that takes the handler as its first argument.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

/**
 * Sends a string to one of three GarvoLixDeeplinkHandler actions, fixed by kind.
 */
public final class GarvoLixHttpConsumer implements ActionConsumer {
    public final int kind;
    public final GarvoLixDeeplinkHandler handler;

    public GarvoLixHttpConsumer(GarvoLixDeeplinkHandler garvoLixDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = garvoLixDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        GarvoLixDeeplinkHandler garvoLixDeeplinkHandler = this.handler;
        // Any kind outside 0 and 1 is treated as an http or https link.
        switch (i) {
            case 0:
                GarvoLixDeeplinkHandler.runBackup(garvoLixDeeplinkHandler, (String) obj);
                return;
            case 1:
                GarvoLixDeeplinkHandler.runMailTo(garvoLixDeeplinkHandler, (String) obj);
                return;
            default:
                garvoLixDeeplinkHandler.processHttpOrHttps((String) obj);
                return;
        }
    }
}
