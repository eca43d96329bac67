/*
 * Deferred callback for when the share chooser is dismissed: it hands the source activity and the
 * media-selected flag c, which ShareActionHandler sets to true when a target is picked, to
 * DeepLinkConfig.onChooserDismissed.
 */
package app.sharing;

import co.sylavik.app.ui.screen.BaseActivity;

import app.util.SimpleAction;

import ze0.a0_2;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredMediaAction implements SimpleAction {

    public final DeepLinkConfig presenter;
    public final BaseActivity sourceActivity;
    public final a0_2 mediaSelected;

    public DeferredMediaAction(DeepLinkConfig presenter, BaseActivity sourceActivity, a0_2 mediaSelected) {
        this.presenter = presenter;
        this.sourceActivity = sourceActivity;
        this.mediaSelected = mediaSelected;
    }

    @Override
    public final void onAction() {
        // Each captured value is checked in turn, and a null throws before the call is made.
        Intrinsics.checkNotNullParameter(this.presenter, "this$0");
        BaseActivity activity = this.sourceActivity;
        Intrinsics.checkNotNullParameter(activity, "$sourceActivity");
        a0_2 selectedRef = this.mediaSelected;
        Intrinsics.checkNotNullParameter(selectedRef, "$mediaSelected");
        DeepLinkConfig.onChooserDismissed(activity, selectedRef.c);
    }
}
