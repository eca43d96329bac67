/*
 * Collects the share screen's views: the preview card with its caption and picture, the loading
 * layout, four option rows and a copy-link row (each an icon with a title), and the toolbar. Most
 * arrive through the constructor from the subclass. The blurred background and the overlay are
 * instead found by id under root, after the passed-in fields are set.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;
import co.sylavik.app.ui.views.CompatCardView;

/**
 * Data-binding base of layout activity_generic_share: the views it binds. SharePreviewBinding fills them.
 */
public abstract class SharePreviewBase extends ViewDataBinding {

    public final TextView caption;
    public final FrameLayout captionView;
    public final ConstraintLayout container;
    public final FrameLayout copyLinkButton;
    public final ImageView copyLinkIcon;
    public final TextView copyLinkTitle;
    public final ConstraintLayout copyLinkView;
    /**
     * The four options are separate icon and title pairs, not a list, so a fifth option needs its
     * own pair of fields and constructor parameters.
     */
    public final ImageView firstOptionIcon;
    public final TextView firstOptionTitle;
    public final ImageView fourthOptionIcon;
    public final TextView fourthOptionTitle;
    /**
     * This is the included loading layout's binding, not a view, so its own views are reached
     * through it.
     */
    public final LayoutLoadingShareBinding loadingLayout;
    public final ConstraintLayout optionsLayout;
    /**
     * This indicator covers only the picture preview and is separate from loadingLayout.
     */
    public final ProgressBar pictureLoadingIndicator;
    public final ImageView picturePreview;
    public final ConstraintLayout preview;
    /**
     * This is a CompatCardView from the app's views package.
     */
    public final CompatCardView previewCard;
    public final ImageView secondOptionIcon;
    public final TextView secondOptionTitle;
    public final ImageView thirdOptionIcon;
    public final TextView thirdOptionTitle;
    public final Toolbar toolbar;
    /** Shows the blurred snapshot of the preview; looked up by id (SharePreviewBinding does not bind it). */
    public final View blurredBackground;
    /** Tinted over the blurred background. */
    public final View overlay;

    /**
     * Parameters follow alphabetical order by name, so fourthOption comes before secondOption.
     * Neighbouring parameters share types, so a swapped argument still compiles and binds the
     * wrong view.
     */
    protected SharePreviewBase(Object bindingComponent, View root, TextView caption, FrameLayout captionView, ConstraintLayout container, FrameLayout copyLinkButton, ImageView copyLinkIcon, TextView copyLinkTitle, ConstraintLayout copyLinkView, ImageView firstOptionIcon, TextView firstOptionTitle, ImageView fourthOptionIcon, TextView fourthOptionTitle, LayoutLoadingShareBinding loadingLayout, ConstraintLayout optionsLayout, ProgressBar pictureLoadingIndicator, ImageView picturePreview, ConstraintLayout preview, CompatCardView previewCard, ImageView secondOptionIcon, TextView secondOptionTitle, ImageView thirdOptionIcon, TextView thirdOptionTitle, Toolbar toolbar) {
        // The 0 means ViewDataBinding tracks no observable fields here.
        super(bindingComponent, root, 0);
        this.caption = caption;
        this.captionView = captionView;
        this.container = container;
        this.copyLinkButton = copyLinkButton;
        this.copyLinkIcon = copyLinkIcon;
        this.copyLinkTitle = copyLinkTitle;
        this.copyLinkView = copyLinkView;
        this.firstOptionIcon = firstOptionIcon;
        this.firstOptionTitle = firstOptionTitle;
        this.fourthOptionIcon = fourthOptionIcon;
        this.fourthOptionTitle = fourthOptionTitle;
        this.loadingLayout = loadingLayout;
        this.optionsLayout = optionsLayout;
        this.pictureLoadingIndicator = pictureLoadingIndicator;
        this.picturePreview = picturePreview;
        this.preview = preview;
        this.previewCard = previewCard;
        this.secondOptionIcon = secondOptionIcon;
        this.secondOptionTitle = secondOptionTitle;
        this.thirdOptionIcon = thirdOptionIcon;
        this.thirdOptionTitle = thirdOptionTitle;
        this.toolbar = toolbar;
        // These two views are taken from root by id instead of through a parameter. findViewById
        // returns null when root holds no view with that id, so either field can be null.
        this.blurredBackground = root.findViewById(R.id.blurredBackground);
        this.overlay = root.findViewById(R.id.overlay);
    }
}
