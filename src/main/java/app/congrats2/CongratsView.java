/*
 * Receives congrats screen updates: layers loaded, a generated image, a single layer with a
 * number, and a message.
 */
package app.congrats2;

import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerSceneLayer;

import presenter.ScreenNamed;

import image.ImageState;

public interface CongratsView extends ScreenNamed {
    void onLayersLoaded();

    void showImage(ImageState generatedImage);

    void showLayer(LayerSceneLayer layerSceneLayer, int i);

    void showMessage(String str);
}
