/*
 * Holds an InterceptingDeeplinkHandler but forwards to subtype-specific actions, downcasting it
 * per kind. Kind 0 needs a ContentLetterDeeplinkHandler for the custom dialog; any other kind
 * needs an OnboardingWebViewDeeplinkHandler for skipping a step.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

public final class InterceptingDeeplinkConsumer implements ActionConsumer {
    public final int kind;
    public final InterceptingDeeplinkHandler handler;

    public InterceptingDeeplinkConsumer(InterceptingDeeplinkHandler interceptingDeeplinkHandler, int i) {
        this.kind = i;
        this.handler = interceptingDeeplinkHandler;
    }

    @Override // app.util.ActionConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        InterceptingDeeplinkHandler interceptingDeeplinkHandler = this.handler;
        // Pairing a kind with the wrong handler type fails with ClassCastException at accept time,
        // not at construction.
        switch (i) {
            case 0:
                ContentLetterDeeplinkHandler.dispatchCustomDialog((ContentLetterDeeplinkHandler) interceptingDeeplinkHandler, (String) obj);
                return;
            default:
                OnboardingWebViewDeeplinkHandler.runSkipStep((OnboardingWebViewDeeplinkHandler) interceptingDeeplinkHandler, (String) obj);
                return;
        }
    }
}
