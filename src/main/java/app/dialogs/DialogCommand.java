package app.dialogs;

import app.ritual.detail.RitualDetailView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view command that opens a dialog; {@code kind} selects which. Kind 6 is the habit uncheck
 * dialog RitualDetailPresenter shows on the first uncheck attempt and then on every fourth.
 */
public final class DialogCommand implements BasePresenter.ViewAction {
    public final int kind;

    public DialogCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 6:
                ((RitualDetailView) view).showHabitUncheckDialog();
                return;
            default:
                throw new IllegalStateException("Unknown dialog command kind " + kind);
        }
    }
}
