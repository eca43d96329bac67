/*
 * Binds the backup and restore screen, whose layout embeds a toolbar layout that has its own
 * binding. The constructor maps 13 slots, links the toolbar binding back to this one and calls
 * invalidateAll, which sets bit 1 here and also invalidates the toolbar. The next executeBindings
 * calls the container animation for that bit and then flushes the toolbar binding, so both bind in
 * the same pass. hasPendingBindings and setLifecycleOwner also cover the toolbar, so callers see
 * one combined binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import animation.ViewAnimator;
import co.sylavik.app.R;

public final class BackupRestoreBindingImpl extends BackupRestoreBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mContainer;
    public final ToolbarActionbarBinding mToolbarBinding;

    static {
        // Thirteen slots match the count given to mapBindings. The constructor reads the included
        // toolbar binding from slot 2 and its container LinearLayout from slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        String[] layouts = new String[]{"toolbar_actionbar"};
        sIncludes.a(1, new int[]{2}, new int[]{co.sylavik.app.R.layout.toolbar_actionbar}, layouts);
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 12 hold views found by these ids; slots 0 to 2 have no entry here.
        sViewsWithIds.put(co.sylavik.app.R.id.contentLayout, 3);
        sViewsWithIds.put(co.sylavik.app.R.id.backupText, 4);
        sViewsWithIds.put(co.sylavik.app.R.id.restoreNowButton, 5);
        sViewsWithIds.put(co.sylavik.app.R.id.headerLayout, 6);
        sViewsWithIds.put(co.sylavik.app.R.id.iconProgress, 7);
        sViewsWithIds.put(co.sylavik.app.R.id.textProgress, 8);
        sViewsWithIds.put(co.sylavik.app.R.id.textProgressPercentage, 9);
        sViewsWithIds.put(co.sylavik.app.R.id.textResult, 10);
        sViewsWithIds.put(co.sylavik.app.R.id.indicatorProgress, 11);
        sViewsWithIds.put(co.sylavik.app.R.id.backupResultButton, 12);
    }


    public BackupRestoreBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private BackupRestoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[12]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ProgressBar) bindings[11]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mToolbarBinding = (ToolbarActionbarBinding) bindings[2];
        if (mToolbarBinding != null) {
            // Links the toolbar binding back to this one as its containing binding.
            mToolbarBinding.mContainingBinding = this;
        }
        // rootLayout is the RelativeLayout from slot 0; its tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a write made during binding marks
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Besides the initial all-ones value, only invalidateAll sets bit 1. So ViewAnimator.apply
        // runs on the first pass after construction and after each later invalidateAll, and not
        // otherwise.
        if ((dirtyFlags & 1L) != 0L) {
            ViewAnimator.apply(mContainer, true, false, false);
        }

        // The toolbar's pending work runs in the same pass, after this binding's own step.
        mToolbarBinding.executePendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        // Invalidating the toolbar as well means the next pass rebinds both layouts.
        mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the toolbar binding also counts as pending here, even when this
        // binding's own flags are zero.
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar binding observes the same lifecycle.
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
