/*
 * Builds the video scene binding: mapBindings walks the inflated tree once and fills six slots by
 * view id, and the five view slots are cast and passed, in order, to VideoSceneBinding's
 * constructor.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import co.sylavik.app.R;

/**
 * Binds fragment_scene_video: slot 0 is the root, 1 the aspect-ratio frame, 2 the player, 3 the
 * loading spinner, 4 the controls, 5 the action button.
 */
public final class FragmentSceneVideoBinding extends VideoSceneBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.aspectRatioFrame, 1);
        VIEWS_WITH_IDS.put(R.id.videoPlayer, 2);
        VIEWS_WITH_IDS.put(R.id.loadingView, 3);
        VIEWS_WITH_IDS.put(R.id.controls, 4);
        VIEWS_WITH_IDS.put(R.id.actionButton, 5);
    }

    public FragmentSceneVideoBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five ids mapped to slots 1 to 5 above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private FragmentSceneVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, and the order must match
        // the parent constructor's parameters.
        super(bindingComponent, root, (AspectRatioFrameLayout) bindings[1], (StyledPlayerView) bindings[2],
                (ProgressBar) bindings[3], (LinearLayout) bindings[4], (Button) bindings[5]);
        // The root's plain tag is cleared, then the root is tagged with this binding under
        // R.id.dataBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
