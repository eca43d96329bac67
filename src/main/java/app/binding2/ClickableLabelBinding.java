/*
 * Binds one selectable circle-value row: the item supplies an image URL and a title, a Boolean
 * sets whether the action view is focusable, and a listener receives the item when that view is
 * clicked. setVariable stores each input and sets its own bit in dirtyFlags (item 0x01, action
 * 0x02, canAction 0x04), and invalidateAll sets 0x08. executeBindings takes and clears the whole
 * word under the lock, then updates only the views whose masks overlap the taken bits. Clicks
 * reach onClick through the ClickListener built in the constructor, and onClick reads the fields
 * at the moment of the click.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.circle3.CircleCreateValueItem;
import app.circle3.CircleCreateValueViewModel;
import app.dispatch2.ClickListener;
import app.ui.longclick.ImageViewsKt;
import app.ui.longclick.ViewBindingsKt;
import app.ui.shared.TextFormatter;
import app.ui.text.TextBinder;
import co.sylavik.app.R;

public final class ClickableLabelBinding extends ClickableLabelBindingBase implements ClickListener.ClickHandler {

    /**
     * Read and written only under this object's lock; the constructor's invalidateAll replaces the
     * initial -1 with 0x08.
     */
    public long dirtyFlags = -1L;
    public final TextView label;
    /**
     * Built with this binding as its handler and the id 1. It is attached to actionView only
     * during a full rebind.
     */
    public final ClickListener clickListener;

    public ClickableLabelBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots, with no id table and no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ClickableLabelBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
                (View) bindings[3],
                (ImageView) bindings[1]
        );
        this.actionView.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // label is held here rather than in the base class, which receives only actionView and
        // imageView.
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the slot that setVariable registers for item, together with field id
        // 0 marks the item bit. Anything else is reported as unhandled.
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
    public final boolean setVariable(int variableId, Object variable) {
        // Id 39 sets action. Its bit 0x02 matches none of the masks in executeBindings, because
        // onClick reads this.action when the click happens.
        if (39 == variableId) {
            this.action = (CircleCreateValueViewModel.CircleListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x02L;
            }
            notifyPropertyChanged(39);
            requestRebind();
        } else if (27 == variableId) {
            // The Boolean may be null. executeBindings unboxes it with safeUnbox, which yields
            // false for null.
            this.canAction = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x04L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        } else {
            // Any id other than 39, 27 and 72 returns false and changes nothing.
            if (72 != variableId) {
                return false;
            }
            CircleCreateValueItem item = (CircleCreateValueItem) variable;
            // Moves the observation in slot 0 from the previous item to this one, so later change
            // reports come from the current item.
            updateRegistration(0, item);
            this.item = item;
            synchronized (this) {
                this.dirtyFlags |= 0x01L;
            }
            notifyPropertyChanged(72);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Boolean canAction;
        CircleCreateValueItem item;
        CharSequence labelText;
        String itemImage;
        String itemTitle;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        canAction = this.canAction;
        item = this.item;
        labelText = null;
        itemImage = null;
        itemTitle = null;
        // canAction is unboxed only when bit 0x04 or 0x08 is set. Otherwise the value stays false
        // and is never applied.
        boolean canActionBoolean = (dirtyFlags & 0x0CL) != 0 ? ViewDataBinding.safeUnbox(canAction) : false;

        // Mask 0x09 covers an item change or a full rebind. With a null item, the image and the
        // title stay null, but the formatter still runs and the views are still updated with those
        // values.
        if ((dirtyFlags & 0x09L) != 0) {
            if (item != null) {
                itemImage = item.getImage();
                itemTitle = item.getName();
            }
            labelText = TextFormatter.INSTANCE.format(itemTitle);
        }

        // Only invalidateAll sets 0x08, so the listener is attached on the first bind and after
        // each full invalidation.
        if ((dirtyFlags & 0x08L) != 0) this.actionView.setOnClickListener(clickListener);
        // Example: setVariable(27, true) leaves dirtyFlags at 0x04. 0x04 & 0x0C is nonzero, so
        // only this call runs, with true. The 0x08 and 0x09 branches are skipped.
        if ((dirtyFlags & 0x0CL) != 0) ViewBindingsKt.setFocusableState(actionView, canActionBoolean);
        if ((dirtyFlags & 0x09L) != 0) {
            ImageViewsKt.loadCircleImage(imageView, itemImage);
            TextBinder.setText(this.label, labelText);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked. The current item, possibly null, goes to the listener, and
        // nothing happens while no listener is set.
        CircleCreateValueViewModel.CircleListener circleListener = this.action;
        CircleCreateValueItem circleCreateValueItem = this.item;

        if ((circleListener != null ? 1 : 0) != 0) {
            circleListener.onItemSelected(circleCreateValueItem);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-rebind bit, which every mask in
            // executeBindings includes.
            this.dirtyFlags = 0x08L;
        }
        requestRebind();
    }
}
