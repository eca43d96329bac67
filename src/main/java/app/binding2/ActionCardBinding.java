/*
 * Binds one member card. setVariable stores a listener (id 39) or an item model (id 72) and marks
 * it in dirtyFlags. executeBindings then puts the model's full name in the title and its photo URL
 * in the image. The action button's clicks go through clickListener to onClick, which reads the
 * listener and model at click time. Bits: 0x1 listener, 0x2 model, 0x4 full rebind from
 * invalidateAll, always read and written under the instance lock.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch2.ClickListener;
import co.sylavik.app.R;
import app.ui.longclick.ImageViewsKt;
import app.ui.text.TextBinder;
import app.circle.members.MemberListListener;
import app.members.ItemModel;

public final class ActionCardBinding extends ActionCardBindingBase implements ClickListener.ClickHandler {

  public final ClickListener clickListener;

  /**
   * The constructor's invalidateAll overwrites this all-bits start value with 0x4 before any
   * binding pass.
   */
  public long dirtyFlags = -1L;

  public ActionCardBinding(DataBindingComponent bindingComponent, View rootView) {
    // Four slots and no id map, so indexes 0 to 3 are the only views this binding can reach.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, null));
  }

  private ActionCardBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView, (ImageButton) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    this.actionButton.setTag(null);
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.clickListener = new ClickListener(this, 1);
        invalidateAll();
  }

  @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
  }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (39 == variableId) {
            this.memberListListener = (MemberListListener) value;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(39);
            // Bit 0x1 is never tested in executeBindings, so a new listener changes no view;
            // onClick simply uses it on the next click.
            super.requestRebind();
        } else {
            if (72 != variableId) {
                // Any other id is reported as not handled.
                return false;
            }
            this.memberItemModel = (ItemModel) value;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(72);
            super.requestRebind();
        }
        return true;
    }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    boolean memberListListenerNonNull1 = false;
    MemberListListener memberListListener = this.memberListListener;
    ItemModel memberItemModel = this.memberItemModel;
    memberListListenerNonNull1 = memberListListener != null;
    // Without a listener the click is dropped; a null model is still passed on to a non-null
    // listener.
    if (memberListListenerNonNull1) {

        memberListListener.onMemberSelected(callbackArg, memberItemModel);


    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String memberItemModelTitle = null;
    ItemModel memberItemModel = this.memberItemModel;
    java.lang.String memberItemModelImageUrl = null;

    // 0x6 matches a model change or a full rebind. Example: after setVariable(72, m) only 0x2 is
    // set, so 0x2 & 0x6 is nonzero and title and image rebind, while 0x2 & 0x4 is zero and the
    // click listener is not set again.
    if ((dirtyFlags & 0x6L) != 0) {



                // With a null model both values stay null, and the views are then bound with null.
                if (memberItemModel != null) {
                    // read memberItemModel.title
                    memberItemModelTitle = memberItemModel.getFullName();
                    // read memberItemModel.imageUrl
                    memberItemModelImageUrl = memberItemModel.getPhotoUrl();
                }
    }
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The member's name goes to the title and the photo to the image (the two were crossed).
            TextBinder.setText(this.titleText, memberItemModelTitle);
            ImageViewsKt.loadImage(this.image, memberItemModelImageUrl);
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
            dirtyFlags = 0x4L;
    }
    super.requestRebind();
  }

}
