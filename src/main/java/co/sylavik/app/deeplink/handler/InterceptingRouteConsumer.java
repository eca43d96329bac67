/*
 * Routes a string to static runners on three handler subtypes: onboarding pay, TypeForm event
 * tracking, or web-view letter deep link. The stored InterceptingDeeplinkHandler is cast to the
 * type each kind requires. One consumer class therefore serves different handler classes, and the
 * kind must agree with the handler passed in.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

public final class InterceptingRouteConsumer implements ActionConsumer {
    public final int kind;
    public final InterceptingDeeplinkHandler handler;

    public InterceptingRouteConsumer(InterceptingDeeplinkHandler interceptingDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = interceptingDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        InterceptingDeeplinkHandler interceptingDeeplinkHandler = this.handler;
        // Kinds 2 and up, and negative kinds, expect a WebViewDeeplinkHandler.
        switch (i) {
            case 0:
                OnboardingWebViewDeeplinkHandler.runPay((OnboardingWebViewDeeplinkHandler) interceptingDeeplinkHandler, (String) obj);
                return;
            case 1:
                TypeFormDeeplinkHandler.runTrackEvent((TypeFormDeeplinkHandler) interceptingDeeplinkHandler, (String) obj);
                return;
            default:
                WebViewDeeplinkHandler.runLetterDeepLink((WebViewDeeplinkHandler) interceptingDeeplinkHandler, (String) obj);
                return;
        }
    }
}
