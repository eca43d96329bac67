/*
 * Binds a challenge intro screen with an included badge layout. Six inputs can be set: icon value,
 * challenge, tint colour, title text, creator and accent colour. Each setter stores its value,
 * sets one bit in dirtyFlags (0x02, 0x04, 0x08, 0x10, 0x20, 0x40), notifies and requests a rebind,
 * while invalidateAll sets 0x80 and also invalidates the badge binding. executeBindings first
 * derives text, visibility and creator values and then sets only the views whose masks overlap the
 * taken bits. The badge binding shares the lifecycle owner, adds to the pending state and has k
 * called at the end of each pass.
 */
package app.binding2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.challenge3.ChallengeIntroModel;
import tn.FeedUser;
import app.ui.adapter.CreatorInfo;
import app.ui.drawable.Drawables;
import app.ui.imagetransform.ShapedBitmapTransform;
import app.ui.longclick.ImageViewsKt;
import app.ui.longclick.ViewBindingsKt;
import app.ui.text.TextBinder;
import tint.ImageViewTint;
import util.Preconditions;
import co.sylavik.app.R;
import co.sylavik.app.ui.views.TintableImageView;
import com.google.android.material.button.MaterialButton;

public final class SolneZoBadgeBinding extends ChallengeIntroBinding {

    /**
     * Declares the badge layout included in slot 14 under the layout at slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits: 0x01 from G, 0x02 icon, 0x04 challenge, 0x08 tint, 0x10 title text, 0x20 creator, 0x40
     * accent, 0x80 full rebind. All access happens under this object's lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 10 is stored here rather than passed to the base class; its focusable state follows
     * whether a creator is set.
     */
    public final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(29);
        String[] strArr = {"layout_editorial_live_challenge_badge"};
        // Slot 14 holds the included badge layout, which the constructor casts to
        // EditorialSolneZoBadgeBinding.
        includes.a(9, new int[]{14}, new int[]{R.layout.layout_editorial_live_challenge_badge}, strArr);
        // Slots 15 to 28 are views found by id. Slots 0 to 14 are filled by mapBindings from the
        // layout's own binding tags and the include.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.leftGuideline, 15);
        viewsWithIds.put(R.id.rightGuideline, 16);
        viewsWithIds.put(R.id.descriptionBackground, 17);
        viewsWithIds.put(R.id.topLabel, 18);
        viewsWithIds.put(R.id.whiteBackground, 19);
        viewsWithIds.put(R.id.spacer, 20);
        viewsWithIds.put(R.id.bodyBottomButton, 21);
        viewsWithIds.put(R.id.bodyBottomText, 22);
        viewsWithIds.put(R.id.bodyBottomTextRed, 23);
        viewsWithIds.put(R.id.errorViewContainer, 24);
        viewsWithIds.put(R.id.errorText, 25);
        viewsWithIds.put(R.id.loadingViewContainer, 26);
        viewsWithIds.put(R.id.progress, 27);
        viewsWithIds.put(R.id.closeButton, 28);
    }

    public SolneZoBadgeBinding(DataBindingComponent dataBindingComponent, View view) {
        // 29 slots in total, matching the size given to IncludedLayouts.
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 29, includes, viewsWithIds));
    }

    private SolneZoBadgeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order follows the base class parameters, so the slot indexes jump around.
        // Each cast must match the view type at that slot.
        super(
                dataBindingComponent,
                view,
                (MaterialButton) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[7],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (MaterialButton) bindings[8],
                (ImageView) bindings[2],
                (ImageButton) bindings[28],
                (TextView) bindings[4],
                (View) bindings[17],
                (ConstraintLayout) bindings[24],
                (TintableImageView) bindings[11],
                (TextView) bindings[12],
                (EditorialSolneZoBadgeBinding) bindings[14],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[26],
                (MaterialButton) bindings[13],
                (ConstraintLayout) bindings[0],
                (View) bindings[20],
                (ConstraintLayout) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[18],
                (View) bindings[19]
        );
        this.titleView.setTag(null);
        this.tintedIcon.setTag(null);
        this.tintedLabel.setTag(null);
        this.accentButton.setTag(null);
        this.backgroundImage.setTag(null);
        this.descriptionView.setTag(null);
        this.creatorImage.setTag(null);
        this.creatorLabel.setTag(null);
        // Links the included badge binding back to this one when the include was mapped.
        ViewDataBinding binding = this.badgeBinding;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.infoLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[10];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.mainLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.challengeTitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets 0x80 and invalidates the badge as well, so the first pass applies every branch.
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // Only local field 0 with field id 0 sets bit 0x01; everything else is declined.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x01L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwards the owner to the badge binding, so both layouts follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.badgeBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each known id goes to its setter, which updates its own bit. An unknown id returns false
        // and changes nothing. A null for one of the Integer ids throws when it is unboxed.
        boolean isBound = true;
        if (3 == variableId) {
            setIconRes((Integer) variable);
        } else if (14 == variableId) {
            setChallenge((ChallengeIntroModel) variable);
        } else if (7 == variableId) {
            setTintColor((Integer) variable);
        } else if (6 == variableId) {
            setTitleText((CharSequence) variable);
        } else if (20 == variableId) {
            setCreator((CreatorInfo) variable);
        } else if (1 == variableId) {
            setAccentColor((Integer) variable);
        } else {
            isBound = false;
        }
        return isBound;
    }

    @Override
    public final void setAccentColor(int accentColor) {
        // The value is stored before the bit is set, so a pass that sees 0x40 also sees the new
        // colour.
        this.accentColor = accentColor;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared atomically, so a setter racing with this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int iconRes = this.iconRes;
        ChallengeIntroModel challenge = this.challenge;
        int tintColor = this.tintColor;
        CharSequence titleText = this.titleText;
        CreatorInfo creator = this.creator;
        int accentColor = this.accentColor;

        // region Calculate
        int textVisibility;
        String description;
        String title;
        // Mask 0x94 covers a title text change, a challenge change or a full rebind, because
        // infoLayout's visibility depends on both inputs.
        if ((dirtyFlags & 0x94L) != 0L) {
            // Visible means VISIBLE and not visible means GONE, as chosen from the result of
            // Preconditions.check on whether titleText and challenge are non-null.
            boolean visible = Preconditions.check(titleText != null, challenge != null);
            if ((dirtyFlags & 0x94L) != 0L) {
                dirtyFlags |= visible ? 512L : 256L;
            }
            textVisibility = visible ? View.VISIBLE : View.GONE;
            // Example: setChallenge(c) leaves 0x04. Both 0x94 and 0x84 match, so title and
            // description are read from c, the 0x84 branch sets both text views and infoLayout's
            // visibility is refreshed. 0x90 does not match, so titleView is left alone.
            if ((dirtyFlags & 0x84L) != 0L && challenge != null) {
                title = challenge.getTitle();
                description = challenge.getDescription();
            } else {
                description = null;
                title = null;
            }
        } else {
            // Defaults used when no related bit is set; the branches that would read them are
            // skipped too.
            textVisibility = 0;
            description = null;
            title = null;
        }

        String creatorText;
        boolean hasCreator;
        String creatorImageUrl;
        // Mask 0xa0 covers a creator change or a full rebind.
        if ((dirtyFlags & 0xa0L) != 0L) {
            if (creator != null) {
                creatorImageUrl = creator.imageUrl;
                Context context = mRoot.getContext();
                String creatorName;
                // The current user is shown with the localized "you" string. Otherwise the source
                // user's name is used, or null when there is no source.
                if (creator.isCurrentUser) {
                    creatorName = context.getString(R.string.you);
                } else {
                    FeedUser source = creator.source;
                    creatorName = source != null ? source.getName() : null;
                }
                // The chosen name is formatted into the host-creator string with the root view's
                // context.
                creatorText = context.getString(R.string.host_challenge_creator, creatorName);
            } else {
                creatorText = null;
                creatorImageUrl = null;
            }
            // A null creator clears the image and the label and turns off rootLayout's focusable
            // state.
            hasCreator = creator != null;
        } else {
            hasCreator = false;
            creatorImageUrl = null;
            creatorText = null;
        }
        // endregion Calculate

        // region Set

        if ((dirtyFlags & 0x90L) != 0L) {
            // Changes only on a title text change or a full rebind, even though titleText also
            // affects visibility.
            TextBinder.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            ImageView imageView = this.tintedIcon;
            ShapedBitmapTransform shapedBitmapTransform = ImageViewsKt.circleTransformation;
            // One tintColor drives both the icon tint list and the label text colour.
            ImageViewTint.setTintList(imageView, ColorStateList.valueOf(tintColor));
            this.tintedLabel.setTextColor(tintColor);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // The accent colour sets both the button's text colour and its icon tint.
            this.accentButton.setTextColor(accentColor);
            this.accentButton.setIconTint(ColorStateList.valueOf(accentColor));
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            // The iconRes value is given to Drawables.fromColor for both backgrounds.
            this.backgroundImage.setBackground(Drawables.fromColor(iconRes));
            this.mainLayout.setBackground(Drawables.fromColor(iconRes));
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            // Null when the challenge is null, so both text views get null.
            TextBinder.setText(this.descriptionView, description);
            TextBinder.setText(this.challengeTitleView, title);
        }

        if ((dirtyFlags & 0xa0L) != 0L) {
            ImageViewsKt.loadImage(this.creatorImage, creatorImageUrl);
            TextBinder.setText(this.creatorLabel, creatorText);
            ViewBindingsKt.setFocusableState(this.rootLayout, hasCreator);
        }

        if ((dirtyFlags & 0x94L) != 0L) {
            // Set only when a related bit is present, so an unset textVisibility of 0 is never
            // applied.
            this.infoLayout.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            MaterialButton materialButton = this.actionButton;
            // Runs only on a full rebind, since no setter sets 0x80 alone; the tint comes from the
            // vanilla_ice colour resource.
            ViewBindingsKt.setButtonTintColor(
                    ViewDataBinding.n(R.color.vanilla_ice, materialButton),
                    materialButton);
        }

        // endregion Set

        this.badgeBinding.k();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own pending bits are checked under the lock, and the badge binding is checked after the
        // lock is released.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setIconRes(int iconRes) {
        // Setters follow one pattern: store the field, set the bit under the lock, notify with the
        // variable id that setVariable uses, then request a rebind.
        this.iconRes = iconRes;
        synchronized (this) {
            this.dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setTitleText(CharSequence string) {
        this.titleText = string;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            this.dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setChallenge(ChallengeIntroModel challenge) {
        this.challenge = challenge;
        synchronized (this) {
            this.dirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any partial bits, since 0x80 is included in every mask that
            // executeBindings tests.
            this.dirtyFlags = 0x80L;
        }
        badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setCreator(CreatorInfo creator) {
        this.creator = creator;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
