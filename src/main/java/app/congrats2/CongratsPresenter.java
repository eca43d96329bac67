/*
 * Contract for the congrats screen presenter, bound to CongratsView: it reveals a scene's layers,
 * offers save or share, stores a generated image and reacts once the scene is shown.
 */
package app.congrats2;

import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;

import presenter.BasePresenter;

import image.ImageState;

public abstract class CongratsPresenter extends BasePresenter<CongratsView> {
    public abstract void onSceneDisplayed(LayerScene layerScene);

    public abstract void saveGeneratedImage(LayerScene layerScene, byte[] bArr, ImageState generatedImage);

    public abstract void showLayers(LayerScene layerScene);

    public abstract void showSaveOrShare(LayerScene layerScene);
}
