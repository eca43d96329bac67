/*
 * Wraps the ritual end screen: eight views are mapped, the root frame and journey container are
 * kept as fields here and four others go to the base class. The only binding work is an animation
 * of the journey container, run on each full rebind that invalidateAll requests, including the
 * first one the constructor schedules.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import animation.ViewAnimator;
import co.sylavik.app.R;
import co.sylavik.app.ui.views.TintableImageView;

public final class RitualEndBinding extends RitualEndBindingBase {

    public static final SparseIntArray bindingIndexMap = new SparseIntArray();

    static {
        // Slots 0 and 1 are not in this map; the constructor reads them as the root frame and the
        // journey container.
        bindingIndexMap.put(R.id.trackBackgroundImageView, 2);
        bindingIndexMap.put(R.id.endTitleTextView, 3);
        bindingIndexMap.put(R.id.endTextTextView, 4);
        bindingIndexMap.put(R.id.showNextJourneyButton, 5);
        bindingIndexMap.put(R.id.nextJourneyTextView, 6);
        bindingIndexMap.put(R.id.endTextBisTextView, 7);
    }

    public final FrameLayout rootFrame;
    public final RelativeLayout journeyContainer;

    public long dirtyFlags = -1L;

    public RitualEndBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, bindingIndexMap));
    }

    private RitualEndBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (TextView) bindings[7], (TextView) bindings[4], (Button) bindings[5],
                (TintableImageView) bindings[2]);
        // These views have no field in the base binding; the casts still check the inflated layout.
        TextView endTitleTextView = (TextView) bindings[3];
        TextView nextJourneyTextView = (TextView) bindings[6];
        // Kept as fields in this class, unlike the views handed to the base class.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.journeyContainer = (RelativeLayout) bindings[1];
        this.journeyContainer.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Nothing is stored, and every id is reported as handled.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the animation runs once per full rebind and on
        // no other change.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewAnimator.animate(this.journeyContainer, true, false, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
