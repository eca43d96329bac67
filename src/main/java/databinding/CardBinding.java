package databinding;

import android.view.View;

import co.sylavik.app.ui.views.CardProgressView;

/** The views of a ritual card that ClickDispatcher's dismiss click changes. */
public final class CardBinding {
    public final View rootView;
    public final CardProgressView progress;
    public final View dismissButton;

    public CardBinding(View rootView, CardProgressView progress, View dismissButton) {
        this.rootView = rootView;
        this.progress = progress;
        this.dismissButton = dismissButton;
    }
}
