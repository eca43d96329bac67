/*
 * Carries one Screen and delivers it either straight to a CongratsView or as a ScreenSideEffect
 * posted to an MVI container.
 */
package app.congrats;

import co.sylavik.shared.ruleengine.data.congrat.Screen;

import app.today.ScreenSideEffect;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.mvi2.Action;
import app.mvi2.MviContainer;

public final class ShowScreenAction implements BasePresenter.ViewAction, Action {

    public final Screen screen;

    public ShowScreenAction(final Screen screen) {
        this.screen = screen;
    }

    /**
     * The view must be a CongratsView, or the cast throws ClassCastException.
     */
    @Override
    public final void accept2(ScreenNamed view) {
        ((CongratsView) view).showScreen(screen);
    }

    @Override
    public final void apply2(MviContainer mviContainer) {
        mviContainer.postSideEffect(new ScreenSideEffect(screen));
    }
}
