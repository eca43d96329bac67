/*
 * Carries a swap's two indices until the presenter delivers the action to its view, which is cast
 * to SettingsSyncView and told which rows swapped.
 */
package settings.sync;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class SwapItemsAction implements BasePresenter.ViewAction {

    public final int fromPosition;
    public final int toPosition;

    public SwapItemsAction(int fromPosition, int toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        ((SettingsSyncView) view).notifyItemsSwapped(fromPosition, toPosition);
    }
}
