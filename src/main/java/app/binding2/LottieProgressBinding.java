/*
 * Wraps a progress overlay layout: mapBindings locates nine views, slot 0 being the root container
 * and slots 1 to 8 found through bindingIndexMap, and the constructor hands them to the base
 * class. No variables are bound, so a binding pass only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.AnimateHorizontalProgressBar;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieProgressBinding extends LottieProgressBindingBase {

  public static final SparseIntArray bindingIndexMap = new SparseIntArray();

    static {
        bindingIndexMap.put(R.id.background, 1);
        bindingIndexMap.put(R.id.darkScrim, 2);
        bindingIndexMap.put(R.id.lottieLayout, 3);
        bindingIndexMap.put(R.id.lottieProgress, 4);
        bindingIndexMap.put(R.id.lottie, 5);
        bindingIndexMap.put(R.id.containerProgress, 6);
        bindingIndexMap.put(R.id.mainProgress, 7);
        bindingIndexMap.put(R.id.title, 8);
    }

  public long dirtyFlags = -1L;

  public LottieProgressBinding(DataBindingComponent bindingComponent, View rootView) {
    // Nine slots, indexes 0 to 8, matching the casts in the constructor.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, bindingIndexMap));
  }

  private LottieProgressBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView, (ImageView) bindings[1], (FrameLayout) bindings[6],
            (ConstraintLayout) bindings[0], (View) bindings[2], (LottieAnimationView) bindings[5],
            (FrameLayout) bindings[3], (ProgressBar) bindings[4],
            (AnimateHorizontalProgressBar) bindings[7], (TextView) bindings[8]);
    this.container.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
  }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Stores nothing and reports every id as handled.
        return true;
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
      // Clearing under the lock makes hasPendingBindings return false after the pass, though no
      // view changes.
      this.dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // The only bit in use; it just marks one pending pass.
            dirtyFlags = 0x1L;
    }
    super.requestRebind();
  }

}
