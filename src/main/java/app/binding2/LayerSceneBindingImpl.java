/*
 * Drives a congratulation scene card from a LayerScene and routes its button clicks to a
 * CongratViewModel. setScene and setViewModel each store their value, set a dirty bit and request
 * a rebind. executeBindings then reads the scene to colour the card, show or hide the close and
 * share buttons and set the share text. Three ClickListener instances, each tagged with a source
 * id, call back into onClick, which reads the view model at click time, so a view model change
 * needs no view update.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.CompatCardView;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;

import app.dispatch2.ClickListener;
import app.ui.shared.ColorUtils;
import congrat.layerscene.CongratViewModel;
import util.ViewUtils;
import app.ui.longclick.ViewBindingsKt;

public final class LayerSceneBindingImpl extends LayerSceneBinding implements ClickListener.ClickHandler {

    /**
     * Only the bottom gradient (slot 6) and the tap-to-continue text (slot 7) are found by id.
     * Slots 0 to 5 are the root and the views whose tags the constructor clears.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bit 1 is the view model, bit 2 the scene and bit 4 a full invalidation. executeBindings adds
     * 8 or 0x10 to its local copy to pick where the card colour comes from.
     */
    public long dirtyFlags = -1L;
    public final ClickListener playClickListener;
    public final ClickListener closeClickListener;
    public final ClickListener shareClickListener;

    static {
        VIEWS_WITH_IDS.put(R.id.bottomGradient, 6);
        VIEWS_WITH_IDS.put(R.id.tapToContinue, 7);
    }

    public LayerSceneBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEWS_WITH_IDS));
    }

    private LayerSceneBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[6], (CompatCardView) bindings[1],
                (ImageButton) bindings[3], (ImageView) bindings[2], (Button) bindings[5], (TextView) bindings[7],
                (FrameLayout) bindings[4]);
        this.cardView.setTag(null);
        this.closeButton.setTag(null);
        this.logoImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shareButton.setTag(null);
        this.touchLayer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The source ids 1, 2 and 3 given here are the cases onClick switches on. The listeners
        // are attached to views only when bit 4 is set.
        this.playClickListener = new ClickListener(this, 2);
        this.closeClickListener = new ClickListener(this, 1);
        this.shareClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // 39 and 53 are the same ids this binding passes to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell it was not handled.
        if (39 == variableId) {
            setViewModel((CongratViewModel) viewModel);
        } else if (53 != variableId) {
            return false;
        } else {
            setScene((LayerScene) viewModel);
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        boolean hasViewModel = false;
        // Id 3 comes from the share button and calls onShareClicked. Ids 1 (close button) and 2
        // (touch layer) both call onCloseClicked. A null view model turns any click into a no-op.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    CongratViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        viewModel.onShareClicked();
                    }
                }
            } else {
                CongratViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.onCloseClicked();
                }
            }
        } else {
            CongratViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                viewModel.onCloseClicked();
            }
        }
    }

    @Override
    public final void setViewModel(CongratViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings. The view model is read only by onClick, so
            // this rebind changes no view.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LayerScene scene = this.scene;
        // Nonzero when the scene changed (2) or everything was invalidated (4); in both cases the
        // scene's values are read afresh.
        long sceneDirty = dirty & 6L;
        String noBackgroundColor = null;
        int cardColor = 0;
        boolean shouldShowShareButton;
        boolean shouldShowClose;
        String shareButtonText;
        boolean hasBackgroundColor;
        boolean addLogo;
        if (sceneDirty != 0L) {
            // A null scene yields all flags false and no share text, which hides both buttons and
            // picks the default card colour path.
            if (scene != null) {
                shouldShowShareButton = scene.shouldShowShareButton();
                shouldShowClose = scene.shouldShowClose();
                shareButtonText = scene.getShareButtonText();
                addLogo = scene.isAddLogo();
                hasBackgroundColor = scene.hasBackgroundColor();
            } else {
                shareButtonText = null;
                shouldShowShareButton = false;
                shouldShowClose = false;
                addLogo = false;
                hasBackgroundColor = false;
            }
            if (sceneDirty != 0L) {
                // 0x10 selects the scene's own background colour, 8 the default one.
                if (hasBackgroundColor) {
                    dirty |= 0x10L;
                } else {
                    dirty |= 8L;
                }
            }
        } else {
            shareButtonText = null;
            addLogo = false;
            shouldShowShareButton = false;
            shouldShowClose = false;
            hasBackgroundColor = false;
        }
        // The colour string is parsed only when bit 0x10 was set, that is when the scene reported
        // a background colour; otherwise backgroundColor stays 0 and is not used.
        int backgroundColor = (0x10L & dirty) != 0L
                ? ColorUtils.parseColor(0, scene != null ? scene.getBackgroundColor() : noBackgroundColor)
                : 0;
        long bindDirty = 6L & dirty;
        if (bindDirty != 0L) {
            // Example: after setScene with a scene that has a background colour, dirty is 2 and
            // becomes 0x12 above, so the card takes the parsed colour. Right after construction
            // dirty is 4 and the scene is null, so 8 is added and the card colour comes from n
            // with R.color.black.
            cardColor = !hasBackgroundColor ? ViewDataBinding.n(R.color.black, this.cardView) : backgroundColor;
        }
        if (bindDirty != 0L) {
            this.cardView.setCardBackgroundColor(cardColor);
            View view = this.closeButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            BounceInterpolator interpolator = ViewUtils.bounceInterpolator;
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no space in the
            // layout.
            view.setVisibility(shouldShowClose ? 0 : 8);
            ViewBindingsKt.setFocusableState(this.logoImage, addLogo);
            View shareView = this.shareButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareView, "view");
            shareView.setVisibility(!shouldShowShareButton ? 8 : 0);
            c5.c_2.a(this.shareButton, shareButtonText);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once;
        // later scene or view model changes keep the same listeners.
        if ((dirty & 4L) != 0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.touchLayer.setOnClickListener(this.playClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void setScene(LayerScene scene) {
        this.scene = scene;
        synchronized (this) {
            // Bit 2 is inside the 6 mask, so the next executeBindings rereads every scene value
            // and resets the views.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
