/*
 * Runs after a scene's delay ends: if the presenter's view is still attached, it schedules the
 * stored index from the stored scene list; otherwise it does nothing. The finished task's result
 * is not read.
 */
package app.congrat.scenes;

import app.task.Continuation2;

import app.task.Task2;

import java.util.List;

public final class SceneAdvanceAction implements Continuation2 {
    public final ScenePresenterImpl presenter;
    public final List scenes;
    public final int index;

    public SceneAdvanceAction(ScenePresenterImpl scenePresenterImpl, List list, int index) {
        this.presenter = scenePresenterImpl;
        this.scenes = list;
        this.index = index;
    }

    @Override
    public final Object continueWith(Task2 task2) {
        ScenePresenterImpl scenePresenterImpl = this.presenter;
        if (scenePresenterImpl.isViewAttached()) {
            scenePresenterImpl.scheduleScene(this.index, this.scenes);
            return null;
        }
        return null;
    }
}
