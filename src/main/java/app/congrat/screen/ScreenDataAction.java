/*
 * Binds one CongratsScreenPresenter to two roles: as a view action it shows the presenter's scene
 * on the ScreenView, and as a callback it takes a loaded CircleConfig and queues ActionDispatcher
 * 12 on the same presenter.
 */
package app.congrat.screen;

import app.camera.CallbackDispatcher;

import app.camera.impl.ActionDispatcher;

import app.circle2.CircleConfig;

import app.functional.Callback;

import content.ContentItem;

import presenter.BasePresenter;

import presenter.ScreenNamed;

public final class ScreenDataAction implements BasePresenter.ViewAction, Callback {

    public final CongratsScreenPresenter presenter;

    public ScreenDataAction(CongratsScreenPresenter congratsScreenPresenter) {
        this.presenter = congratsScreenPresenter;
    }

    @Override
    public final void accept2(ScreenNamed obj) {
        ScreenView screenView = (ScreenView) obj;
        CongratsScreenPresenter congratsScreenPresenter = this.presenter;
        ContentItem scene = congratsScreenPresenter.scene;
        // With no scene set, the presenter queues CallbackDispatcher 24 instead of showing page
        // data.
        if (scene != null) {
            screenView.showPageData(scene);
        } else {
            congratsScreenPresenter.withView(new CallbackDispatcher(24));
        }
    }

    @Override
    public final void accept(Object obj) {
        CircleConfig circleConfig = (CircleConfig) obj;
        BasePresenter basePresenter = this.presenter;
        basePresenter.getClass();
        basePresenter.withView(new ActionDispatcher(12, basePresenter, circleConfig));
    }
}
