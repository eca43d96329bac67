/*
 * Declares the views of the challenge intro screen and six bound variables. The constructor only
 * stores views that the subclass has already found. The accessors and setters below map the names
 * the activity uses onto those fields and the abstract setters. For example, setPrimaryColor ends
 * in the subclass's setAccentColor, and bindIntro ends in setChallenge. The variable fields hold
 * the values those setters store, and the subclass decides how each one reaches the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.challenge3.ChallengeIntroModel;
import app.ui.adapter.CreatorInfo;
import co.sylavik.app.ui.views.TintableImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base of layout activity_challenge_intro_activity: the views it binds and its
 * variables. SolneZoBadgeBinding fills them and implements the setters.
 */
public abstract class ChallengeIntroBinding extends ViewDataBinding {

    public final MaterialButton bodyBottomButton;
    public final TextView bodyBottomText;
    public final TextView bodyBottomTextRed;
    public final TextView challengeTitleView;
    public final ImageView creatorImage;
    public final TextView creatorLabel;
    public final MaterialButton actionButton;
    public final ImageView backgroundImage;
    public final ImageButton closeButton;
    public final TextView descriptionView;
    public final View descriptionBackground;
    public final ConstraintLayout errorViewContainer;
    public final TintableImageView tintedIcon;
    public final TextView tintedLabel;
    /**
     * badgeBinding is a nested binding for an included layout, not a single view.
     */
    public final EditorialSolneZoBadgeBinding badgeBinding;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout loadingViewContainer;
    public final MaterialButton accentButton;
    public final ConstraintLayout mainLayout;
    public final View spacer;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final TextView topLabel;
    public final View whiteBackground;

    /**
     * The subclass fills these variable fields when the abstract setters are called and reads them
     * when it rebinds.
     */
    public int iconRes;
    public ChallengeIntroModel challenge;
    public int tintColor;
    public CharSequence titleText;
    public CreatorInfo creator;
    public int accentColor;

    /**
     * Every view comes in already found, and all must belong to the same inflated root; nothing is
     * looked up here.
     */
    protected ChallengeIntroBinding(Object bindingComponent, View root, MaterialButton bodyBottomButton,
            TextView bodyBottomText, TextView bodyBottomTextRed, TextView challengeTitleView,
            ImageView creatorImage, TextView creatorLabel, MaterialButton actionButton,
            ImageView backgroundImage, ImageButton closeButton, TextView descriptionView,
            View descriptionBackground, ConstraintLayout errorViewContainer, TintableImageView tintedIcon,
            TextView tintedLabel, EditorialSolneZoBadgeBinding badgeBinding, ConstraintLayout infoLayout,
            ConstraintLayout loadingViewContainer, MaterialButton accentButton, ConstraintLayout mainLayout,
            View spacer, ConstraintLayout contentLayout, TextView titleView, TextView topLabel,
            View whiteBackground) {
        // The 1 is the count of observable local fields given to ViewDataBinding, so the subclass
        // has one slot for tracking changes.
        super(bindingComponent, root, 1);
        this.bodyBottomButton = bodyBottomButton;
        this.bodyBottomText = bodyBottomText;
        this.bodyBottomTextRed = bodyBottomTextRed;
        this.challengeTitleView = challengeTitleView;
        this.creatorImage = creatorImage;
        this.creatorLabel = creatorLabel;
        this.actionButton = actionButton;
        this.backgroundImage = backgroundImage;
        this.closeButton = closeButton;
        this.descriptionView = descriptionView;
        this.descriptionBackground = descriptionBackground;
        this.errorViewContainer = errorViewContainer;
        this.tintedIcon = tintedIcon;
        this.tintedLabel = tintedLabel;
        this.badgeBinding = badgeBinding;
        this.infoLayout = infoLayout;
        this.loadingViewContainer = loadingViewContainer;
        this.accentButton = accentButton;
        this.mainLayout = mainLayout;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.topLabel = topLabel;
        this.whiteBackground = whiteBackground;
    }

    // The names ChallengeIntroActivity reads these views and variables under.

    public final ImageView getChallengeImage() {
        // The challenge image is the background image view.
        return backgroundImage;
    }

    public final TextView getDescription() {
        return descriptionView;
    }

    public final EditorialSolneZoBadgeBinding getSolneZoBadge() {
        return badgeBinding;
    }

    /** The close button (its listener closes the screen; setJoinEnabled shows or hides it). */
    public final ImageButton getJoinContainer() {
        // getJoinContainer hands out the close button itself, so callers get an ImageButton, not a
        // container.
        return closeButton;
    }

    public final MaterialButton getHelpButton() {
        // The help button is the button at the bottom of the body.
        return bodyBottomButton;
    }

    public final ConstraintLayout getLoadingView() {
        return loadingViewContainer;
    }

    public final ConstraintLayout getContentView() {
        return contentLayout;
    }

    public final ConstraintLayout getErrorView() {
        return errorViewContainer;
    }

    public final TintableImageView getStatusIcon() {
        return tintedIcon;
    }

    public final TextView getStatusText() {
        return tintedLabel;
    }

    public final TextView getTypeLabel() {
        return topLabel;
    }

    public final MaterialButton getInviteButton() {
        return accentButton;
    }

    public final TextView getBannerText() {
        return bodyBottomText;
    }

    /**
     * getBannerIcon returns bodyBottomTextRed, which is a TextView, not an image view.
     */
    public final TextView getBannerIcon() {
        return bodyBottomTextRed;
    }

    /** The description text is the binding's titleText (shown with the challenge's texts). */
    public final void setDescriptionText(CharSequence text) {
        // Text set here goes into the titleText variable, not straight into descriptionView.
        setTitleText(text);
    }

    /** Tints the status icon and colours the status text. */
    public final void setStatusTextColor(int color) {
        setTintColor(color);
    }

    /** The call-to-action colour: the invite button's text and icon. */
    public final void setPrimaryColor(int color) {
        setAccentColor(color);
    }

    /** The background colour of the image and the main layout (bound as iconRes). */
    public final void setSecondaryColor(int color) {
        // The colour int is passed to setIconRes unchanged. No resource lookup happens on this
        // path.
        setIconRes(color);
    }

    public final void bindIntro(ChallengeIntroModel intro) {
        setChallenge(intro);
    }

    /** The host shown as the challenge's creator; null clears it. */
    public final void setHostingState(CreatorInfo hostingState) {
        // This only forwards the value; clearing on null depends on the subclass's setCreator.
        setCreator(hostingState);
    }

    /**
     * Implemented by the subclass. Each delegating setter above ends in one of these six.
     */
    public abstract void setIconRes(int iconRes);

    public abstract void setChallenge(ChallengeIntroModel challenge);

    public abstract void setTintColor(int tintColor);

    public abstract void setTitleText(CharSequence titleText);

    public abstract void setCreator(CreatorInfo creator);

    public abstract void setAccentColor(int accentColor);
}
