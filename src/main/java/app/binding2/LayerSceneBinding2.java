/*
 * Binds the scene layer screen directly on ViewDataBinding, not on LayerSceneBinding: the public
 * constructor has mapBindings fill a seven-slot array from the ids in VIEWS_WITH_IDS, and the
 * private one casts slots 1 to 6 into the fields and tags the root with the binding. setScene only
 * stores the scene, while setListener wires three click handlers to one listener at once.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;

import congrat.layerscene.CongratViewModel;

/**
 * Binds fragment_scene_layer: slot 0 is the root, 1 the container the scene's layers are added to,
 * 2 the bottom actions, 3 the tap-to-continue hint, 4 the bottom gradient, 5 the close button, 6 the
 * share buttons.
 */
public final class LayerSceneBinding2 extends ViewDataBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.layersContainer, 1);
        VIEWS_WITH_IDS.put(R.id.bottomActions, 2);
        VIEWS_WITH_IDS.put(R.id.tapToContinue, 3);
        VIEWS_WITH_IDS.put(R.id.bottomGradient, 4);
        VIEWS_WITH_IDS.put(R.id.closeButton, 5);
        VIEWS_WITH_IDS.put(R.id.shareButtons, 6);
    }

    public final FrameLayout layersContainer;
    public final LinearLayout bottomActions;
    public final TextView tapToContinue;
    /**
     * Typed as a plain View, so the cast of slot 4 succeeds whatever view class the layout uses
     * there.
     */
    public final View bottomGradient;
    public final ImageView closeButton;
    public final LinearLayout shareButtons;

    private LayerScene scene;
    private CongratViewModel listener;

    public LayerScene getScene() {
        return scene;
    }

    /** The scene the layout shows. */
    public void setScene(LayerScene scene) {
        // No view is updated here; the scene is only kept for getScene.
        this.scene = scene;
    }

    public CongratViewModel getListener() {
        return listener;
    }

    /** A tap anywhere on the scene continues; the close button closes it. */
    public void setListener(CongratViewModel listener) {
        this.listener = listener;
        // With a null listener all three handlers are removed instead of left calling a missing
        // listener; each lambda captures the listener argument itself, so the handlers keep
        // calling that object until setListener runs again.
        getRoot().setOnClickListener(listener == null ? null : view -> listener.onTapToContinue());
        closeButton.setOnClickListener(listener == null ? null : view -> listener.onCloseClicked());
        shareButtons.setOnClickListener(listener == null ? null : view -> listener.onShareClicked());
    }

    public LayerSceneBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6; an id absent from the
        // layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private LayerSceneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layersContainer = (FrameLayout) bindings[1];
        this.bottomActions = (LinearLayout) bindings[2];
        this.tapToContinue = (TextView) bindings[3];
        this.bottomGradient = (View) bindings[4];
        this.closeButton = (ImageView) bindings[5];
        this.shareButtons = (LinearLayout) bindings[6];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
