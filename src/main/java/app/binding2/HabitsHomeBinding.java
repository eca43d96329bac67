/*
 * Wraps the habits home screen layout: 23 views are located once, slots 1 to 22 through
 * bindingIndexMap and slot 0 as the coordinator layout, and handed to the base class as fields. No
 * variables or expressions are bound, so executeBindings only consumes the dirty flag and
 * setVariable accepts any id without storing anything. The one flag bit, 0x1, only marks that a
 * pass is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.DrawShadowFrameLayout;
import co.sylavik.app.ui.views.RippleAnimatedTextView;
import co.sylavik.app.ui.views.TintableImageView;
import co.sylavik.app.ui.views.WrapContentViewPager;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class HabitsHomeBinding extends HabitsHomeBindingBase {

    /**
     * Slot numbers here must match the indexes cast in the constructor; slot 0 is not in the map
     * and is read as the coordinator layout.
     */
    public static final SparseIntArray bindingIndexMap = new SparseIntArray();

    static {
        bindingIndexMap.put(R.id.contentContainer, 1);
        bindingIndexMap.put(R.id.observableScrollView, 2);
        bindingIndexMap.put(R.id.fakeHeaderView, 3);
        bindingIndexMap.put(R.id.fakeHabitsListHeader, 4);
        bindingIndexMap.put(R.id.habitsPager, 5);
        bindingIndexMap.put(R.id.header, 6);
        bindingIndexMap.put(R.id.headerBackground, 7);
        bindingIndexMap.put(R.id.alarmTimeTextView, 8);
        bindingIndexMap.put(R.id.ritualDuration, 9);
        bindingIndexMap.put(R.id.habitsListHeader, 10);
        bindingIndexMap.put(R.id.habitsListHeaderBar, 11);
        bindingIndexMap.put(R.id.goPreviousDayButton, 12);
        bindingIndexMap.put(R.id.goNextDayButton, 13);
        bindingIndexMap.put(R.id.goTodayButton, 14);
        bindingIndexMap.put(R.id.addHabitImageButton, 15);
        bindingIndexMap.put(R.id.actionsMenuImageButton, 16);
        bindingIndexMap.put(R.id.habitCountAndDayViewLayout, 17);
        bindingIndexMap.put(R.id.userHabitsCount, 18);
        bindingIndexMap.put(R.id.dayTextView, 19);
        bindingIndexMap.put(R.id.launchRitualButton, 20);
        bindingIndexMap.put(R.id.toolbar, 21);
        bindingIndexMap.put(R.id.bottomSheetLayout, 22);
    }

    public long dirtyFlags = -1L;

    public HabitsHomeBinding(DataBindingComponent bindingComponent, View rootView) {
        // Twenty-three slots, one more than the highest index cast, 22.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 23, null, bindingIndexMap));
    }

    private HabitsHomeBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (ImageButton) bindings[16], (ImageButton) bindings[15],
                (RippleAnimatedTextView) bindings[8], (ComposeView) bindings[22], (FrameLayout) bindings[1],
                (CoordinatorLayout) bindings[0], (TextView) bindings[19], (Space) bindings[4], (View) bindings[3],
                (ImageButton) bindings[13], (ImageButton) bindings[12], (Button) bindings[14],
                (LinearLayout) bindings[17], (DrawShadowFrameLayout) bindings[10],
                (WrapContentViewPager) bindings[5], (FrameLayout) bindings[6], (TintableImageView) bindings[7],
                (ExtendedFloatingActionButton) bindings[20], (ObservableScrollView) bindings[2],
                (RippleAnimatedTextView) bindings[9], (Toolbar) bindings[21], (TextView) bindings[18]);
        // This view has no field in the base binding; the cast still checks the inflated layout.
        RelativeLayout habitsListHeaderBar = (RelativeLayout) bindings[11];
        this.coordinatorLayout.setTag(null);
        // Lets this binding be found later from its root view.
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
        // The flags are still cleared under the lock so hasPendingBindings turns false after the
        // pass, though no view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
