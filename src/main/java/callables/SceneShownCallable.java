package callables;

import java.util.concurrent.Callable;

import app.congrat.scenes.ScenePresenterImpl;
import co.sylavik.shared.ruleengine.data.congrat.Scene;

/**
 * Steps of the congrat screen built as {@code new SceneShownCallable(kind, presenter, screen,
 * scene)}; kind picks the body. Kind 1 (ScenePresenterImpl.onSceneShown) tracks the shown scene
 * as "Congrat Scene Viewed", as onScreenStart tracks the screen; no other kind is built.
 */
public final class SceneShownCallable implements Callable<Object> {
    public final int kind;
    public final Object presenter;
    public final Object screen;
    public final Object scene;

    public SceneShownCallable(int kind, Object presenter, Object screen, Object scene) {
        this.kind = kind;
        this.presenter = presenter;
        this.screen = screen;
        this.scene = scene;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1:
                ((ScenePresenterImpl) presenter).analyticsTracker.trackCongratsScene((Scene) scene);
                return null;
            default:
                throw new IllegalStateException("SceneShownCallable: no branch for kind " + kind);
        }
    }
}
