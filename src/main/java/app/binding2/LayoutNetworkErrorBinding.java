package app.binding2;

import android.view.View;

/**
 * Binding of the included layout layout_network_error: the error view a feed screen shows or
 * hides.
 */
public final class LayoutNetworkErrorBinding {

    public final View errorView;

    public LayoutNetworkErrorBinding(View errorView) {
        this.errorView = errorView;
    }
}
