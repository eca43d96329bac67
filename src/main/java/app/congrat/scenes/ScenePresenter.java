/*
 * Abstract presenter for a congrat screen's scene flow: the start of a screen with its first
 * scene, each scene shown, the continue action, and the closing of a scene.
 */
package app.congrat.scenes;

import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import presenter.BasePresenter;

public abstract class ScenePresenter extends BasePresenter<SceneView> {

    public abstract void onScreenStart(Screen screen, Scene firstScene);

    public abstract void onSceneShown(Screen screen, Scene scene);

    public abstract void onContinue(Scene uiScene);

    public abstract void onSceneClosed(Scene scene, boolean userTriggered);
}
