/*
 * Gives the video content screen's bindings typed access to an ExoPlayer StyledPlayerView, a
 * ComposeView done block, a bottom layout, a clickable frame and a slide-down text. The subclass
 * passes all of them in, and they are fixed after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Data-binding base of layout fragment_content_video: the views it binds. VideoBinding fills them.
 */
public abstract class VideoBase extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final FrameLayout clickableLayout;
    /**
     * This is a ComposeView, so its content is set through Compose rather than through this
     * binding.
     */
    public final ComposeView doneBlock;
    public final TextView slideDownText;
    public final StyledPlayerView video;

    protected VideoBase(Object bindingComponent, View root, LinearLayout bottomLayout, FrameLayout clickableLayout, ComposeView doneBlock, TextView slideDownText, StyledPlayerView video) {
        // The 0 means ViewDataBinding tracks no observable fields, since the layout declares no
        // variables.
        super(bindingComponent, root, 0);
        this.bottomLayout = bottomLayout;
        this.clickableLayout = clickableLayout;
        this.doneBlock = doneBlock;
        this.slideDownText = slideDownText;
        this.video = video;
    }
}
