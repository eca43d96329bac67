/*
 * On gaining focus, shows the soft keyboard for the focused view and launches a FocusJob in the
 * host fragment's lifecycle scope; losing focus does nothing.
 */
package postdetails;

import android.view.View;

import scope.LifecycleScopes;

import app.ui.shared.KeyboardUtils;

public final class FocusListener implements View.OnFocusChangeListener {

    public final PostDetailsFragment host;

    public FocusListener(PostDetailsFragment host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PostDetailsFragment host = this.host;
        if (hasFocus) {
            KeyboardUtils.showKeyboard(host.requireContext(), v);
            LifecycleScopes.of(host).launch(new FocusJob(host, null));
        }
    }
}
