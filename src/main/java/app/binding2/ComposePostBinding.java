/*
 * Binds a post-composing layout to a CreatePostView and a post text string. On a full rebind two
 * ClickListener instances, ids 1 and 2, are attached to the post button and the action container,
 * and onClick dispatches on that id to showProgress or hideProgress on the current view model.
 * Whenever the text changes, it drives the preview image's focusable state and text. Bits: 0x1
 * view model, 0x2 text, 0x4 full rebind from invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.b2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.longclick.ViewBindingsKt;
import app.dispatch2.ClickListener;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.feed.createpost.compose.PostAttachmentView;
import co.sylavik.app.ui.views.CompatCardView;
import app.feed.createpost.CreatePostView;
import app.ui.adapter.ResourceDefaults;

import com.google.android.material.button.MaterialButton;

public final class ComposePostBinding extends ComposePostBindingBase implements ClickListener.ClickHandler {

  /**
   * Maps view ids to slots 4 to 11 of the bindings array; slots 0 to 3 are not in this map.
   */
  public static final SparseIntArray bindingIndexMap = new SparseIntArray();

    static {
        bindingIndexMap.put(R.id.bottomButtonsContainer, 4);
        bindingIndexMap.put(R.id.broadcast, 5);
        bindingIndexMap.put(R.id.postText, 6);
        bindingIndexMap.put(R.id.photoView, 7);
        bindingIndexMap.put(R.id.photo, 8);
        bindingIndexMap.put(R.id.removePhotoIcon, 9);
        bindingIndexMap.put(R.id.attachmentViewCard, 10);
        bindingIndexMap.put(R.id.attachmentView, 11);
    }

  public final ClickListener primaryClickListener;
  public final ClickListener secondaryClickListener;

  public long dirtyFlags = -1L;

  public ComposePostBinding(DataBindingComponent bindingComponent, View rootView) {
    // Twelve slots, so the highest index cast in the constructor is 11.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, null, bindingIndexMap));
  }

  private ComposePostBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView, (MaterialButton) bindings[2], (PostAttachmentView) bindings[11],
            (CompatCardView) bindings[10], (MaterialButton) bindings[5], (ImageView) bindings[8],
            (CompatCardView) bindings[7], (EditText) bindings[6], (FrameLayout) bindings[3],
            (ImageView) bindings[1]);
    // These views have no field in the base binding; the casts still check the inflated layout.
    HorizontalScrollView bottomButtonsContainer = (HorizontalScrollView) bindings[4];
    ImageView removePhotoIcon = (ImageView) bindings[9];
    this.postButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.actionContainer.setTag(null);
    this.previewImage.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        // Sets only 0x4, which both attaches the listeners and, since 0x4 lies inside 0x6, binds
        // whatever post text is set by then.
        invalidateAll();
  }

  @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
  }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 39 takes the view model and 71 the text; a value of the wrong type fails its cast
        // with ClassCastException.
        if (39 == variableId) {
            setViewModel((CreatePostView) value);
        } else if (71 == variableId) {
            setPostText((java.lang.String) value);
        } else {
            return false;
        }
        return true;
    }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    boolean viewModelNonNull2 = false;
    // Source id 1 matches the listener given to postButton and 2 the one given to actionContainer;
    // any other id does nothing.
    switch(sourceId) {
          case 1: {
            CreatePostView viewModel = this.viewModel;
            viewModelNonNull2 = viewModel != null;
            if (viewModelNonNull2) {

                viewModel.showProgress();


            }
          break;
        }
          case 2: {
            CreatePostView viewModel = this.viewModel;
            viewModelNonNull2 = viewModel != null;
            if (viewModelNonNull2) {

                viewModel.hideProgress();


            }
      break;
        }
    }
  }

    @Override
    public final void setViewModel(@Nullable CreatePostView ViewModel) {
        this.viewModel = ViewModel;
  synchronized(this) {
            // This bit is never tested in executeBindings, so a view model change alters no view;
            // onClick reads the field on each click.
            dirtyFlags |= 0x1L;
  }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setPostText(@Nullable String PostText) {
        this.mPostText = PostText;
  synchronized(this) {
            dirtyFlags |= 0x2L;
  }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean postTextStringUtilsIsEmpty = false;
    String postText = this.mPostText;

    // Example: setPostText("a") sets 0x2, and 0x2 & 0x6 is nonzero, so the text is read and bound
    // below, while 0x2 & 0x4 is zero and the listeners are not set again.
    if ((dirtyFlags & 0x6L) != 0) {



        // Computed from the text alone, also when it is null, and passed on as the preview image's
        // focusable state.
        postTextStringUtilsIsEmpty = b2_2.t0(postText);
    }
        if ((dirtyFlags & 0x4L) != 0) {

            this.postButton.setOnClickListener(this.primaryClickListener);
            this.actionContainer.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingsKt.setFocusableState(this.previewImage, postTextStringUtilsIsEmpty);


            // Runs after the focusable state is set, with the same text, which may be null.
            ResourceDefaults.setText(this.previewImage, postText);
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
