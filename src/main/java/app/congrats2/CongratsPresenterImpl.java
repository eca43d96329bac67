/*
 * Drives a congrats layer scene on a CongratsView. showLayers schedules the visible layers to
 * appear one after another, and showSaveOrShare picks one follow-up action. saveGeneratedImage
 * stores the rendered image through a Task, and onSceneDisplayed branches on shareEnabled.
 */
package app.congrats2;

import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerSceneLayer;

import app.pairs2.ContentPair;

import dispatch.CallbackDispatcher;

import app.journal2.ActionRouter;

import coaching2.ActionDispatcher;

import app.dispatch6.TaskDispatcher;

import app.onboarding.OnboardingTask;

import app.task.Task;

import image.ImageState;

import app.scene.SceneImageFileNameProvider;

import java.util.ArrayList;

public final class CongratsPresenterImpl extends CongratsPresenter {
    public final ContentPair layerSource;
    public final SceneImageFileNameProvider sceneTracker;
    /**
     * Starts false and is not assigned here, so onSceneDisplayed takes the ActionRouter path until
     * something sets it.
     */
    public boolean shareEnabled;

    public CongratsPresenterImpl(ContentPair contentPair, SceneImageFileNameProvider sceneImageFileNameProvider) {
        this.layerSource = contentPair;
        this.sceneTracker = sceneImageFileNameProvider;
    }

    @Override
    public final void showLayers(LayerScene layerScene) {
        int delay;
        int duration;
        ArrayList arrayList = new ArrayList(layerScene.getLayers());
        if (!arrayList.isEmpty()) {
            // The first layer is never scheduled; only the layers after it are revealed.
            arrayList.remove(0);
        }
        // Keeps at most getVisibleLayersCount() of the remaining layers, e.g. 5 remaining with a
        // count of 3 keeps the first 3.
        if (!arrayList.isEmpty() && arrayList.size() > layerScene.getVisibleLayersCount()) {
            arrayList.subList(layerScene.getVisibleLayersCount(), arrayList.size()).clear();
        }
        if (!arrayList.isEmpty()) {
            int i = 0;
            for (LayerSceneLayer layerSceneLayer : (ArrayList<LayerSceneLayer>) arrayList) {
                if (layerSceneLayer.getDelay() >= 0) {
                    delay = layerSceneLayer.getDelay();
                } else {
                    delay = layerScene.getLayerDelay() != null ? layerScene.getLayerDelay().intValue() : 0;
                }
                // Delays accumulate, so each layer's start is measured from the scene start:
                // delays of 100, unset with a scene delay of 200, and 50 give start times of 100,
                // 300 and 350.
                i += delay;
                if (layerSceneLayer.getDuration() >= 0) {
                    duration = layerSceneLayer.getDuration();
                } else {
                    // A negative layer value means unset; the scene value applies instead, then
                    // 300 if the scene has none.
                    duration = layerScene.getLayerDuration() != null ? layerScene.getLayerDuration().intValue() : 300;
                }
                Task.delay(i).subscribe(new LayerRevealAction(this, layerSceneLayer, duration));
            }
        }
    }

    @Override
    public final void showSaveOrShare(LayerScene layerScene) {
        // Saving the image takes precedence; the share button is considered only when saving is
        // off, and it is possible that neither applies.
        if (layerScene.shouldSaveGeneratedImage()) {
            withView(new ActionDispatcher(18));
        } else if (layerScene.shouldShowShareButton()) {
            withView(new ActionRouter(7));
        }
    }

    @Override
    public final void saveGeneratedImage(LayerScene layerScene, byte[] bArr, ImageState generatedImage) {
        Task.call(new OnboardingTask(1, this.layerSource, layerScene, bArr)).peek(new CallbackDispatcher(15, this, generatedImage, layerScene));
    }

    @Override
    public final void onSceneDisplayed(LayerScene layerScene) {
        if (this.shareEnabled) {
            withView(new TaskDispatcher(4, this, layerScene));
        } else {
            withView(new ActionRouter(8));
        }
    }

}
