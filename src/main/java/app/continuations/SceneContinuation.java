package app.continuations;

import app.congrat.scenes.ScenePresenterImpl;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.ruleengine.data.congrat.Scene;

/**
 * Kind 10 (ScenePresenterImpl.scheduleScene): the readiness task's result says whether the
 * scene is the last one that can continue; it is kept in the capture for SceneSelectionCallback,
 * and the scene's own check (canContinueScene) decides whether it is shown.
 */
public final class SceneContinuation implements Continuation2 {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public SceneContinuation(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object continueWith(Task2 task) {
        switch (kind) {
            case 10: {
                ScenePresenterImpl presenter = (ScenePresenterImpl) target;
                Capture capture = (Capture) first;
                Scene scene = (Scene) second;
                Boolean lastContinuableScene = (Boolean) task.getResult();
                capture.setValue(lastContinuableScene);
                return presenter.canContinueScene(scene, lastContinuableScene.booleanValue());
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
