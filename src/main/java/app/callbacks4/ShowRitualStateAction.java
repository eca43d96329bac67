/*
 * Shows the ritual header for the given LorviTroState's identifier. Both kind branches make the
 * same call, so kind does not change the outcome.
 */
package app.callbacks4;

import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class ShowRitualStateAction implements BasePresenter.ViewAction {
    public final int kind;
    public final LorviTroState state;

    public ShowRitualStateAction(LorviTroState lorviTroState, int kind) {
        this.kind = kind;
        state = lorviTroState;
    }

    /**
     * The screen is cast to LorviTroView, so only a LorviTroView can be passed here.
     */
    @Override
    public final void accept2(ScreenNamed screen) {
        switch (kind) {
            case 0:
                ((LorviTroView) screen).showRitualHeader(state.getRitualIdentifier());
                break;
            default:
                ((LorviTroView) screen).showRitualHeader(state.getRitualIdentifier());
                break;
        }
    }
}
