package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout layout_skill_track_list_skill_track, a skill track row of the track
 * list: the track's title and subtitle in journeyInfo, and over them the reveal layout with the
 * row's description, shown while the row is marked in progress. LayoutDravoVioListDravoVioBinding
 * fills them.
 */
public abstract class JourneyItemBinding extends ViewDataBinding {

    public final View journeyInfo;
    public final TextView trackTitle;
    public final TextView trackSubtitle;
    public final FrameLayout revealLayout;
    public final TextView journeyDescription;

    protected JourneyItemBinding(Object bindingComponent, View root, View journeyInfo, TextView trackTitle,
            TextView trackSubtitle, FrameLayout revealLayout, TextView journeyDescription) {
        super(bindingComponent, root, 0);
        this.journeyInfo = journeyInfo;
        this.trackTitle = trackTitle;
        this.trackSubtitle = trackSubtitle;
        this.revealLayout = revealLayout;
        this.journeyDescription = journeyDescription;
    }
}
