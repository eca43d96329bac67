/*
 * Binds a today-plan card with an included completion-animation layout from a single
 * TodayPlanEntry. setItem stores the entry and sets bit 0x02, invalidateAll sets 0x04 and
 * invalidates the child, and G sets 0x01. executeBindings takes and clears the flags, and when
 * 0x02 or 0x04 is present it reads three entry strings and applies the card tint, an image, a text
 * and a focusable state. Lifecycle owner, pending state and invalidation are all passed on to the
 * included child, and its k is called after every pass.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.longclick.ImageViewsKt;
import app.ui.longclick.ViewBindingsKt;
import app.ui.shared.ColorUtils;
import app.ui.text.TextBinder;
import co.sylavik.app.R;
import com.google.android.material.card.MaterialCardView;
import todayplan.TodayPlanEntry;

public final class TodayPlanCardBinding extends TodayPlanCardBindingBase {

    /**
     * One include, the completion animation layout, placed in slot 3 under the root in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits: 0x01 from G, 0x02 item, 0x04 full rebind; guarded by this object's lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Slots 0 to 2 are kept here rather than passed to the base class.
     */
    public final MaterialCardView cardView;
    public final ImageView titleView;
    public final TextView subtitleView;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        String[] layoutIds = new String[]{"layout_today_plan_completion_animation"};
        includes.a(0, new int[]{3}, new int[]{R.layout.layout_today_plan_completion_animation}, layoutIds);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.inProgressCardContent, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.subtitle, 6);
    }

    public TodayPlanCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: root, two tagged views, the include in slot 3 and three views by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, viewsWithIds));
    }

    private TodayPlanCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
                dataBindingComponent,
                view,
                (TodayPlanCompletionAnimationBinding) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5]
        );
        // Links the included child back to this binding when the include was mapped.
        ViewDataBinding binding = this.completionAnimation;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (ImageView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // Only local field 0 with field id 0 is accepted; everything else is declined.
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included animation binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.completionAnimation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean isBound = true;
        // Only id 35 is handled; any other id returns false.
        if (35 == variableId) {
            setItem((TodayPlanEntry) variable);
        } else {
            isBound = false;
        }
        return isBound;
    }

    @Override
    public final void setItem(TodayPlanEntry item) {
        // Stored before the bit is set, so a pass that sees 0x02 reads the new entry.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int tint;
        TodayPlanEntry todayPlanEntryItem;
        String textColor;
        String subtitle;
        String image;
        boolean enableLeadMagnet;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        todayPlanEntryItem = this.item;
        textColor = null;
        subtitle = null;
        image = null;
        enableLeadMagnet = false;
        tint = 0;

        // Mask 0x06 covers an item change or a full rebind. Example: setItem(e) leaves 0x02, 0x02
        // & 0x06 is nonzero, so the values are recomputed and all four view updates run.
        if ((dirtyFlags & 0x06L) != 0) {
            if (todayPlanEntryItem != null) {
                // extra provides both the text shown in subtitleView and the input that decides
                // its focusability.
                textColor = todayPlanEntryItem.extra;
                image = todayPlanEntryItem.category; // category refers to todayplan tint
                subtitle = todayPlanEntryItem.subtitle;
            }

            // The result of t0 on that same string sets subtitleView's focusable state.
            enableLeadMagnet = androidx.compose.ui.platform.b2_2.t0(textColor);

            // parseColor gets 0 and the category string; with a null item the string is null.
            tint = ColorUtils.parseColor(0, image);
        }


        if ((dirtyFlags & 0x06L) != 0) {

            // setBackgroundTintList needs API 21, so older devices keep their existing card tint.
            if (ViewDataBinding.SDK_INT >= 21) this.cardView.setBackgroundTintList(ColorStateList.valueOf(tint));
            // The subtitle string is loaded as an image into titleView, which is an ImageView.
            ImageViewsKt.loadImage(this.titleView, subtitle);
            TextBinder.setText(this.subtitleView, textColor);
            ViewBindingsKt.setFocusableState(this.subtitleView, enableLeadMagnet);
        }

        // The child's k runs after every pass, whatever bits were dirty.
        this.completionAnimation.k();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either this binding or the included child counts.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (completionAnimation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with 0x04, which the only mask in executeBindings
            // includes.
            this.dirtyFlags = 0x04L;
        }
        this.completionAnimation.invalidateAll();
        requestRebind();
    }
}
