/*
 * Mirrors a switch's checked state onto a button. When checked, the button is fully opaque,
 * enabled and activated; when unchecked, it fades to 20% alpha and is disabled.
 */
package app.clicks;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

public final class ButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final InAppDialogs dialogs;
    public final Button button;

    public ButtonToggleListener(InAppDialogs inAppDialogs, Button button) {
        this.dialogs = inAppDialogs;
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        View view = this.button;
        view.setAlpha(z ? 1.0F : 0.2F);
        view.setEnabled(z);
        view.setActivated(z);
    }
}
