/*
 * Holds one final reference for each view of the membership card, all handed in through the single
 * constructor and never reassigned, so every reader of the binding sees the same view objects for
 * its whole life. Nothing here looks views up or checks them; whatever the caller passes, null
 * included, is stored as given.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.sylavik.app.ui.views.circularreveal.RevealFrameLayout;

/**
 * The views of the Sphere membership card in layout fragment_sphere_benefits, as
 * SphereBenefitsFragment looks them up.
 */
public final class MembershipCardBinding {
    public final LinearLayout contentLayout;
    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    public final View divider;
    public final TextView membershipCardDescription;
    public final TextView privilegedMemberTextView;
    public final ImageView productIcon;
    public final RevealFrameLayout revealLayout;
    public final RelativeLayout revealView;
    public final Button showUpgradeCardButton;
    public final ImageView sphereMemberPlanImageView;
    public final TextView upgradeCardDescription;
    public final TextView upgradeCardTitle;
    public final ImageView upgradeMeImage;
    public final Button upgradeToAnnualButton;
    public final TextView username;

    /**
     * Five TextView, three ImageView and two Button parameters sit side by side, so passing two of
     * the same type in swapped order still compiles and silently binds the wrong view; keep each
     * argument in its parameter's position.
     */
    public MembershipCardBinding(LinearLayout contentLayout, View divider, TextView membershipCardDescription,
                                 TextView privilegedMemberTextView, ImageView productIcon, RevealFrameLayout revealLayout,
                                 RelativeLayout revealView, Button showUpgradeCardButton, ImageView sphereMemberPlanImageView,
                                 TextView upgradeCardDescription, TextView upgradeCardTitle, ImageView upgradeMeImage,
                                 Button upgradeToAnnualButton, TextView username) {
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.membershipCardDescription = membershipCardDescription;
        this.privilegedMemberTextView = privilegedMemberTextView;
        this.productIcon = productIcon;
        this.revealLayout = revealLayout;
        this.revealView = revealView;
        this.showUpgradeCardButton = showUpgradeCardButton;
        this.sphereMemberPlanImageView = sphereMemberPlanImageView;
        this.upgradeCardDescription = upgradeCardDescription;
        this.upgradeCardTitle = upgradeCardTitle;
        this.upgradeMeImage = upgradeMeImage;
        this.upgradeToAnnualButton = upgradeToAnnualButton;
        this.username = username;
    }
}
