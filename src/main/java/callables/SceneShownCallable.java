package callables;

import java.util.List;
import java.util.concurrent.Callable;

import app.congrat.scenes.ScenePresenterImpl;
import app.task.CancellationTokenSource;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

/**
 * Steps of the congrat screen built as {@code new SceneShownCallable(kind, presenter, screen,
 * scene)}; kind picks the body. Kind 1 (ScenePresenterImpl.onSceneShown: the view reports a
 * self-timed scene as done, by its own timer or by a tap) tracks the shown scene as "Congrat Scene
 * Viewed", as onScreenStart tracks the screen, and moves on to the next scene of the resolved
 * screen (found as TaskCallable 2 finds the current scene), dropping a pending timed show of that
 * scene; no other kind is built.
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
                ScenePresenterImpl scenePresenter = (ScenePresenterImpl) presenter;
                scenePresenter.analyticsTracker.trackCongratsScene((Scene) scene);
                List<Scene> scenes = scenePresenter.screenResolver.resolveScreen((Screen) screen).getScenes();
                int next = scenes.indexOf(scene) + 1;
                CancellationTokenSource pending = (CancellationTokenSource) scenePresenter.delayTokens.remove(next);
                if (pending != null) {
                    pending.cancel();
                }
                if (next > 0 && next < scenes.size()) {
                    scenePresenter.scheduleScene(next, scenes);
                }
                return null;
            default:
                throw new IllegalStateException("SceneShownCallable: no branch for kind " + kind);
        }
    }
}
