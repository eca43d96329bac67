/*
 * Binds a RelativeLayout video screen and passes five mapped views to VideoBase: a player view, a
 * bottom layout, a clickable frame, a slide-down text and a Compose view. The views are passed in
 * the base constructor's order, which differs from their slot order. The constructor clears the
 * root tag, tags the root with this binding and calls s(). Dirty bits are kept under the lock, and
 * setVariable and G ignore their input.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoBinding extends VideoBase {

    /**
     * Player in slot 1, bottom layout in 2, clickable frame in 3, text in 4 and Compose view in 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1 and is set to 1 by s() during construction.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.video, 1);
        VIEW_IDS.put(R.id.bottomLayout, 2);
        VIEW_IDS.put(R.id.clickableLayout, 3);
        VIEW_IDS.put(R.id.slideDownText, 4);
        VIEW_IDS.put(R.id.doneBlock, 5);
    }

    public VideoBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private VideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is bottom layout, clickable frame, Compose view, text, then player. Reordering
        // would cast a slot to the wrong type or put it in the wrong field.
        super(bindingComponent, root, (LinearLayout) bindings[2], (FrameLayout) bindings[3], (ComposeView) bindings[5], (TextView) bindings[4], (StyledPlayerView) bindings[1]);
        LinearLayout bottomLayout = (LinearLayout) bindings[2];
        FrameLayout clickableLayout = (FrameLayout) bindings[3];
        ComposeView doneBlock = (ComposeView) bindings[5];
        TextView slideDownText = (TextView) bindings[4];
        StyledPlayerView video = (StyledPlayerView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // Marks bit 1 so o() reports pending.
            this.dirtyFlags = 1L;
        }
        this.I();
    }

    @Override
    public final boolean o() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            // No data is bound, so the pass only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // No observed fields, so the result is always false.
        return false;
    }
}
