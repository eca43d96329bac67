package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Data-binding base of layout fragment_scene_video: the player in its aspect-ratio frame, the
 * loading spinner and the controls with the action button. FragmentSceneVideoBinding fills them.
 */
public abstract class VideoSceneBinding extends ViewDataBinding {

    public final AspectRatioFrameLayout aspectRatioFrame;
    public final StyledPlayerView videoPlayer;
    public final ProgressBar loadingView;
    public final LinearLayout controls;
    public final Button actionButton;

    protected VideoSceneBinding(Object bindingComponent, View root, AspectRatioFrameLayout aspectRatioFrame,
            StyledPlayerView videoPlayer, ProgressBar loadingView, LinearLayout controls, Button actionButton) {
        super(bindingComponent, root, 0);
        this.aspectRatioFrame = aspectRatioFrame;
        this.videoPlayer = videoPlayer;
        this.loadingView = loadingView;
        this.controls = controls;
        this.actionButton = actionButton;
    }
}
