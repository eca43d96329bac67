/*
 * Callback that CongratsPresenterImpl.showLayers schedules for each layer; when its delay elapses,
 * it asks the view through CompositeCallback to show the layer for its computed duration.
 */
package app.congrats2;

import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerSceneLayer;

import app.dispatch6.CompositeCallback;

import app.functional.Callback;
import app.functional.GarviDexModel;

public final class LayerRevealAction implements Callback {
    public final CongratsPresenterImpl presenter;
    public final LayerSceneLayer layer;
    /**
     * Holds the display duration computed by showLayers, not the start delay.
     */
    public final int delay;

    public LayerRevealAction(CongratsPresenterImpl congratsPresenter, LayerSceneLayer layer, int i) {
        this.presenter = congratsPresenter;
        this.layer = layer;
        this.delay = i;
    }

    @Override
    public final void accept(Object obj) {
        GarviDexModel garviDexModel = (GarviDexModel) obj;
        this.presenter.withView(new CompositeCallback(this.delay, 1, this.layer));
    }
}
