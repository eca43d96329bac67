package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binds fragment_scene_layer: slot 0 is the root, 1 the container the scene's layers are added to,
 * 2 the bottom actions.
 */
public final class LayerSceneBinding2 extends ViewDataBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.layersContainer, 1);
        VIEWS_WITH_IDS.put(R.id.bottomActions, 2);
    }

    public final FrameLayout layersContainer;
    public final LinearLayout bottomActions;

    public LayerSceneBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private LayerSceneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layersContainer = (FrameLayout) bindings[1];
        this.bottomActions = (LinearLayout) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
