/*
 * Adapts an InterceptingDeeplinkHandler to ActionConsumer for either login dispatch or an
 * onboarding web-view deep link. The stored handler is downcast inside accept, so its runtime type
 * must match the kind: InterstitialDeeplinkHandler for 0, OnboardingWebViewDeeplinkHandler
 * otherwise.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

public final class InterceptingHandlerConsumer implements ActionConsumer {
    public final int kind;
    public final InterceptingDeeplinkHandler handler;

    public InterceptingHandlerConsumer(InterceptingDeeplinkHandler interceptingDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = interceptingDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        InterceptingDeeplinkHandler interceptingDeeplinkHandler = this.handler;
        // The constructor does not check this pairing; a mismatch surfaces as ClassCastException.
        switch (i) {
            case 0:
                InterstitialDeeplinkHandler.dispatchLogin((InterstitialDeeplinkHandler) interceptingDeeplinkHandler, (String) obj);
                return;
            default:
                OnboardingWebViewDeeplinkHandler.runDeepLink((OnboardingWebViewDeeplinkHandler) interceptingDeeplinkHandler, (String) obj);
                return;
        }
    }
}
