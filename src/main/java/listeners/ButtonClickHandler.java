package listeners;

import android.view.View;

import ui.mainscreen.MainDialogs;

/**
 * Click listeners chosen by kind. Kind 2 is the new-language dialog's positive button
 * (MainDialogs.showNewLanguageDialog): it closes that dialog, which cannot be cancelled otherwise.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final View button;

    public ButtonClickHandler(int kind, Object owner, View button) {
        this.kind = kind;
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((MainDialogs) owner).dismissLanguageDialog();
                return;
            default:
                throw new IllegalStateException("ButtonClickHandler: no branch for kind " + kind);
        }
    }
}
