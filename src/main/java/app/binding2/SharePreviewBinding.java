/*
 * Binds the share-preview screen, with a loading layout included at slot 1 and twenty-one views
 * found by id, and passes them to SharePreviewBase. The included binding follows this one at each
 * step. s() marks both, and o() reports pending when either has work. j() clears this binding and
 * then calls k() on the include. The lifecycle owner given to K is also passed down to the
 * include. G reacts only to local field 0, field 0, by setting bit 0x1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.CompatCardView;

public final class SharePreviewBinding extends SharePreviewBase {

    /**
     * Sized for 23 slots, the same count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(23);

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        // The three arrays line up by position: the include named layout_loading_share goes with
        // slot 1 and with R.layout.layout_loading_share.
        String[] includeLayouts = {"layout_loading_share"};
        int[] includeIds = {1};
        int[] layouts = {R.layout.layout_loading_share};
        INCLUDES.a(0, includeIds, layouts, includeLayouts);
        VIEW_IDS = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 is the include.
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.container, 3);
        VIEW_IDS.put(R.id.previewCard, 4);
        VIEW_IDS.put(R.id.preview, 5);
        VIEW_IDS.put(R.id.picturePreview, 6);
        VIEW_IDS.put(R.id.captionView, 7);
        VIEW_IDS.put(R.id.caption, 8);
        VIEW_IDS.put(R.id.pictureLoadingIndicator, 9);
        VIEW_IDS.put(R.id.optionsLayout, 10);
        VIEW_IDS.put(R.id.firstOptionIcon, 11);
        VIEW_IDS.put(R.id.firstOptionTitle, 12);
        VIEW_IDS.put(R.id.secondOptionIcon, 13);
        VIEW_IDS.put(R.id.secondOptionTitle, 14);
        VIEW_IDS.put(R.id.thirdOptionIcon, 15);
        VIEW_IDS.put(R.id.thirdOptionTitle, 16);
        VIEW_IDS.put(R.id.fourthOptionIcon, 17);
        VIEW_IDS.put(R.id.fourthOptionTitle, 18);
        VIEW_IDS.put(R.id.copyLinkView, 19);
        VIEW_IDS.put(R.id.copyLinkIcon, 20);
        VIEW_IDS.put(R.id.copyLinkTitle, 21);
        VIEW_IDS.put(R.id.copyLinkButton, 22);
    }

    public SharePreviewBinding(DataBindingComponent bindingComponent, View root) {
        // 23 slots cover the root, the include and ids 2 through 22. An added id needs index 23
        // and a larger count both here and in INCLUDES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEW_IDS));
    }

    private SharePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 1 arrives already as
        // a LayoutLoadingShareBinding, not as a View.
        super(bindingComponent, root, (TextView) bindings[8], (FrameLayout) bindings[7], (ConstraintLayout) bindings[3], (FrameLayout) bindings[22], (ImageView) bindings[20], (TextView) bindings[21], (ConstraintLayout) bindings[19], (ImageView) bindings[11], (TextView) bindings[12], (ImageView) bindings[17], (TextView) bindings[18], (LayoutLoadingShareBinding) bindings[1], (ConstraintLayout) bindings[10], (ProgressBar) bindings[9], (ImageView) bindings[6], (ConstraintLayout) bindings[5], (CompatCardView) bindings[4], (ImageView) bindings[13], (TextView) bindings[14], (ImageView) bindings[15], (TextView) bindings[16], (Toolbar) bindings[2]);
        TextView caption = (TextView) bindings[8];
        FrameLayout captionView = (FrameLayout) bindings[7];
        ConstraintLayout container = (ConstraintLayout) bindings[3];
        FrameLayout copyLinkButton = (FrameLayout) bindings[22];
        ImageView copyLinkIcon = (ImageView) bindings[20];
        TextView copyLinkTitle = (TextView) bindings[21];
        ConstraintLayout copyLinkView = (ConstraintLayout) bindings[19];
        ImageView firstOptionIcon = (ImageView) bindings[11];
        TextView firstOptionTitle = (TextView) bindings[12];
        ImageView fourthOptionIcon = (ImageView) bindings[17];
        TextView fourthOptionTitle = (TextView) bindings[18];
        LayoutLoadingShareBinding loadingLayout = (LayoutLoadingShareBinding) bindings[1];
        ConstraintLayout optionsLayout = (ConstraintLayout) bindings[10];
        ProgressBar pictureLoadingIndicator = (ProgressBar) bindings[9];
        ImageView picturePreview = (ImageView) bindings[6];
        ConstraintLayout preview = (ConstraintLayout) bindings[5];
        CompatCardView previewCard = (CompatCardView) bindings[4];
        ImageView secondOptionIcon = (ImageView) bindings[13];
        TextView secondOptionTitle = (TextView) bindings[14];
        ImageView thirdOptionIcon = (ImageView) bindings[15];
        TextView thirdOptionTitle = (TextView) bindings[16];
        Toolbar toolbar = (Toolbar) bindings[2];
        // Link the included layout back to this binding
        ViewDataBinding binding = this.loadingLayout;
        // Guarded against a null include, although s(), o(), j() and K all call into loadingLayout
        // without a check.
        if (binding != null) {
            binding.o = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // Sets bit 0x2 for a full pass. Bit 0x1 is left for changes reported by G.
            this.dirtyFlags = 2L;
        }
        // Passes the call to the included binding as well, so a rebind of this screen also marks
        // the loading layout.
        this.loadingLayout.s();
        this.I();
    }

    @Override
    public final boolean o() {
        synchronized(this) {
            // This binding's own bits are checked first. Pending work inside the include also
            // counts, so the parent reports true while either one is dirty.
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        if(this.loadingLayout.o()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        // The include is handled after this binding's flags are cleared.
        this.loadingLayout.k();
    }

    @Override
    public final void K(androidx.lifecycle.s_2 owner) {
        // The base call runs first, then the same owner is given to the included binding.
        super.K(owner);
        this.loadingLayout.K(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, the included loading binding, is tracked. Any other id returns false
        // at once.
        if (localFieldId != 0) {
            return false;
        }
        LayoutLoadingShareBinding loadingLayout = (LayoutLoadingShareBinding) object;
        // Example: (0, 0) sets bit 0x1 and returns true, while (0, 3) leaves the flags unchanged
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
