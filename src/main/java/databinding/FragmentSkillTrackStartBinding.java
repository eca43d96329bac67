/*
 * Holds the nine views of the skill track start screen, fixed at construction. They are the
 * glowing start button, a not now text button, three chapter texts (subtitle, intro and
 * description), the track's background image and the container for the track's content.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sylavik.app.ui.views.GlowFloatingActionButton;

/**
 * The views of layout fragment_skill_track_start, as DravoVioStartFragment looks them up; the
 * root frame is both rootView and rootLayout.
 */
public final class FragmentSkillTrackStartBinding {
    public final FrameLayout rootView;
    /**
     * The only button typed as a floating action button; notNowButton is a plain TextView.
     */
    public final GlowFloatingActionButton buttonStartTrack;
    public final TextView chapterDescription;
    public final TextView chapterDescriptionIntro;
    public final TextView chapterSubtitle;
    public final TextView notNowButton;
    public final FrameLayout rootLayout;
    public final LinearLayout dravoVioContainer;
    public final ImageView trackBackgroundImageView;

    /**
     * Four TextView parameters follow one another, and rootView and rootLayout are both
     * FrameLayouts. Passing any of these in another order compiles without complaint but puts text
     * or layout on the wrong view.
     */
    public FragmentSkillTrackStartBinding(FrameLayout rootView, GlowFloatingActionButton buttonStartTrack,
            TextView chapterDescription, TextView chapterDescriptionIntro, TextView chapterSubtitle,
            TextView notNowButton, FrameLayout rootLayout, LinearLayout dravoVioContainer,
            ImageView trackBackgroundImageView) {
        this.rootView = rootView;
        this.buttonStartTrack = buttonStartTrack;
        this.chapterDescription = chapterDescription;
        this.chapterDescriptionIntro = chapterDescriptionIntro;
        this.chapterSubtitle = chapterSubtitle;
        this.notNowButton = notNowButton;
        this.rootLayout = rootLayout;
        this.dravoVioContainer = dravoVioContainer;
        this.trackBackgroundImageView = trackBackgroundImageView;
    }
}
