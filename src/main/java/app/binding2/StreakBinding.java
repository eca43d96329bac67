/*
 * Binds the streak screen and passes the FrameLayout in slot 1 to StreakBase as
 * streakViewContainer. The streak view, texts, missed image and return button are mapped by id but
 * not kept. j() reads and clears dirtyFlags under the lock, and on a full rebind it runs
 * ViewAnimator.apply on the container. No variables or observed fields are handled.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import animation.ViewAnimator;
import co.sylavik.app.R;
import co.sylavik.app.ui.views.StreakView;

public final class StreakBinding extends StreakBase {

    /**
     * Ids start at slot 2. Slot 1, the container, is not in this table but is still read from the
     * mapped array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * All bits are set until the constructor's call to s() sets only bit 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.streakView, 2);
        VIEW_IDS.put(R.id.keepItTextView, 3);
        VIEW_IDS.put(R.id.commentTextView, 4);
        VIEW_IDS.put(R.id.missedImageView, 5);
        VIEW_IDS.put(R.id.returnHome, 6);
    }

    public StreakBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, the container and ids 2 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private StreakBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        TextView commentTextView = (TextView) bindings[4];
        TextView keepItTextView = (TextView) bindings[3];
        ImageView missedImageView = (ImageView) bindings[5];
        Button returnHome = (Button) bindings[6];
        StreakView streakView = (StreakView) bindings[2];
        FrameLayout streakViewContainer = (FrameLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // streakViewContainer is the base field filled from slot 1, so this clears that view's
        // tag.
        this.streakViewContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // Setting exactly 1 replaces any other bits and arms the animation check in j().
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
        long localDirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so the test below uses a
            // stable copy.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x1 comes only from s() or the initial -1, so ViewAnimator.apply runs once per full
        // rebind and is skipped on other passes.
        if((localDirtyFlags & 0x1L) != 0L) {
            // The same three flags are passed on every full rebind: true, false, false.
            ViewAnimator.apply(this.streakViewContainer, true, false, false);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is kept.
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
