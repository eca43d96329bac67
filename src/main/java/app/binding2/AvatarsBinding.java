/*
 * Binds an avatars listener to a layout with an avatar container and a button. The button's clicks
 * go through clickListener to onClick, which calls onAvatarsClicked on whatever listener is set at
 * that moment. Bit 0x1 marks a listener change and 0x2 a full rebind, and only 0x2 touches a view.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch2.ClickListener;
import co.sylavik.app.ui.views.avatars.AvatarContainerLayout;
import co.sylavik.app.ui.views.avatars.HorizontalAvatarsView;

public final class AvatarsBinding extends AvatarsBindingBase implements ClickListener.ClickHandler {

  public final ClickListener clickListener;

  /**
   * The constructor's invalidateAll replaces this all-bits start value with 0x2.
   */
  public long dirtyFlags = -1L;

  public AvatarsBinding(DataBindingComponent bindingComponent, View[] views) {
    this(bindingComponent, views, ViewDataBinding.F(bindingComponent, views, 2, null));
  }

  private AvatarsBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
    // Of the views array, only views[0] becomes the root passed to the base class.
    super(bindingComponent, views[0], (AvatarContainerLayout) bindings[0], (Button) bindings[1]);
    this.avatarContainer.setTag(null);
    this.avatarsButton.setTag(null);
    setRootTag(views);
    this.clickListener = new ClickListener(this, 1);
        invalidateAll();
  }

  @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
  }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 39 is the only variable taken; any other id returns false.
        if (39 == variableId) {
            setAvatarsListener((HorizontalAvatarsView.AvatarsListener) value);
        } else {
            return false;
        }
        return true;
    }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    boolean avatarsListenerNonNull1 = false;
    HorizontalAvatarsView.AvatarsListener avatarsListener = this.avatarsListener;
    avatarsListenerNonNull1 = avatarsListener != null;
    // A null listener means the click is ignored.
    if (avatarsListenerNonNull1) {

        avatarsListener.onAvatarsClicked();


    }
  }

    @Override
    public final void setAvatarsListener(@Nullable HorizontalAvatarsView.AvatarsListener AvatarsListener) {
        this.avatarsListener = AvatarsListener;
  synchronized(this) {
            dirtyFlags |= 0x1L;
  }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        // A listener change alone (0x1) skips this, since onClick reads the field on each click;
        // only a full rebind attaches the click listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.avatarsButton.setOnClickListener(this.clickListener);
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
            dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

}
