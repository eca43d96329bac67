/*
 * Declares the congratulation scene's views, stored unchanged from a subclass's constructor call,
 * and two variables, viewModel and scene, that only the subclass sets through the abstract
 * setters. The base keeps both as protected fields and never reads them itself.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.ui.views.CompatCardView;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;
import congrat.layerscene.CongratViewModel;

/**
 * Data-binding base of its layout: the views it binds and its variables. LayerSceneBindingImpl fills them.
 */
public abstract class LayerSceneBinding extends ViewDataBinding {

    public final ImageView bottomGradient;
    public final CompatCardView cardView;
    public final ImageButton closeButton;
    public final ImageView logoImage;
    public final Button shareButton;
    public final TextView tapToContinue;
    public final FrameLayout touchLayer;
    protected CongratViewModel viewModel;
    protected LayerScene scene;

    protected LayerSceneBinding(Object bindingComponent, View root, ImageView bottomGradient, CompatCardView cardView, ImageButton closeButton, ImageView logoImage, Button shareButton, TextView tapToContinue, FrameLayout touchLayer) {
        // Passes 0 observable local fields, so changes inside the view model or scene are not
        // observed here.
        super(bindingComponent, root, 0);
        this.bottomGradient = bottomGradient;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.shareButton = shareButton;
        this.tapToContinue = tapToContinue;
        this.touchLayer = touchLayer;
    }

    /**
     * Implementations decide when a new value reaches the views; nothing in this base rebinds.
     */
    public abstract void setViewModel(CongratViewModel viewModel);

    public abstract void setScene(LayerScene scene);
}
