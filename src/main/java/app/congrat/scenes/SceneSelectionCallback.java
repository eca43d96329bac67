/*
 * Receives the outcome of a scene's readiness chain and, together with the Boolean held in the
 * shared Capture, decides what happens next. A true outcome shows the scene through SceneRouter. A
 * false outcome either sends SwitchCallback 17 to the view or schedules the next scene after a
 * delay.
 */
package app.congrat.scenes;

import co.sylavik.shared.ruleengine.data.congrat.Scene;

import actions.SceneRouter;

import app.callbacks.SwitchCallback;

import app.functional.Callback;

import app.task.Capture;

import java.util.List;

public final class SceneSelectionCallback implements Callback {
    /**
     * Copied from scheduleScene's hasOwnDuration: it is true for a
     * SceneWithSelfDeterminingDuration, and then no delayed advance follows a shown scene.
     */
    public final boolean hasNext;
    public final int index;
    public final ScenePresenterImpl presenter;
    public final Scene scene;
    public final List scenes;
    public final Capture sceneResolver;

    public SceneSelectionCallback(ScenePresenterImpl scenePresenterImpl, Capture capture, List list, int index, Scene scene, boolean hasNext) {
        this.presenter = scenePresenterImpl;
        this.sceneResolver = capture;
        this.scenes = list;
        this.index = index;
        this.scene = scene;
        this.hasNext = hasNext;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        ScenePresenterImpl scenePresenterImpl = this.presenter;
        scenePresenterImpl.getClass();
        boolean boolValue = ((Boolean) this.sceneResolver.getValue()).booleanValue();
        List list = this.scenes;
        int index = this.index;
        Scene scene = this.scene;
        if (bool.booleanValue()) {
            scenePresenterImpl.withView(new SceneRouter(scenePresenterImpl, scene, boolValue, 1));
            // Example with 3 scenes at index 0, a true outcome, a false capture and an ordinary
            // scene: scene 0 is shown and scene 1 is scheduled after scene 0's duration. At index
            // 2 nothing is scheduled.
            if (!boolValue && !this.hasNext && index < list.size() - 1) {
                scenePresenterImpl.scheduleDelayedScene(list, index, scene);
                return;
            }
            return;
        }
        // A false outcome ignores hasNext and the index.
        if (boolValue) {
            scenePresenterImpl.withView(new SwitchCallback(17));
        } else {
            scenePresenterImpl.scheduleDelayedScene(list, index, scene);
        }
    }
}
