/*
 * Binds a clickable row with an image and a caption to an InviteOption and an ImageTextViewModel.
 * setVariable stores the two variables and marks their bits in dirtyFlags. j() takes and clears
 * those bits under the lock, then sets the image resource and text from the option, falling back
 * from overrideDrawable to drawable. It also attaches the row's click listener on the first pass.
 * A click runs onClick, which passes the current option to the view model's onImageClick.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import app.dispatch2.ClickListener;
import circles.InviteOption;
import app.ui.longclick.ImageViewsKt;
import app.viewmodels.ImageTextViewModel;

public final class ImageTextBinding extends ImageTextBase implements ClickListener.ClickHandler {

    /**
     * Bit 0x1 means the view model changed, 0x2 the option changed and 0x4 a full rebind. Bits 0x8
     * and 0x10 are set only inside j(), to record which drawable source was chosen.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final ImageView imageView;

    public final TextView textView;

    /**
     * Created with source id 1 and routes clicks back to onClick on this binding.
     */
    public final ClickListener clickListener;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots with no id table: the root and two children mapped by mapBindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);

        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared after mapping, before the root is tagged with the
        // binding.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Built after the views are assigned and before s(), so the listener exists when the first
        // pass attaches it.
        this.clickListener = new ClickListener(this, 1);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // Sets only the full-rebind bit. With the 0x6 mask used in j(), this also refreshes
            // the image and text. For example, 0x4 & 0x6 = 0x4, which is non-zero.
            this.dirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, Object variable) {
        // Id 39 takes the view model and id 14 takes the option; any other id returns false. The
        // view model bit 0x1 falls outside the 0x6 mask in j(), so a new view model alone does not
        // redraw the image or text. onClick reads the current view model each time instead.
        if (39 == variableId) {
            this.viewModel = (ImageTextViewModel) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            this.h(39);
            this.I();
        } else {
            if (14 != variableId) {
                return false;
            }
            this.image = (InviteOption) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            this.h(14);
            this.I();
        }
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change marked after the
            // copy is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InviteOption image = this.image;
        // Mask 0x6 means either the option changed (0x2) or a full rebind is due (0x4).
        long imageDirtyFlags = dirtyFlags & 0x6L;
        int imageResource = 0;
        Integer defaultDrawable = null;
        Integer imageDrawable;
        String imageText;
        boolean hasOverrideDrawable;
        if (imageDirtyFlags != 0L) {
            if (image != null) {
                imageDrawable = image.overrideDrawable;
                imageText = image.getText();
            } else {
                imageDrawable = null;
                imageText = null;
            }
            // A non-null override adds bit 0x10, and no override adds bit 0x8. Only 0x8 leads to
            // reading image.drawable below.
            hasOverrideDrawable = imageDrawable != null;
            if (imageDirtyFlags != 0L) {
                if (hasOverrideDrawable) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            hasOverrideDrawable = false;
            imageDrawable = null;
            imageText = null;
        }
        // Example: an option with a null overrideDrawable under flags 0x2 gains 0x8, so its
        // drawable becomes the resource. With a null option both values stay null, and resource 0
        // reaches setImageResource.
        if ((dirtyFlags & 0x8L) != 0L && image != null) {
            defaultDrawable = image.drawable;
        }
        long bindDirtyFlags = dirtyFlags & 0x6L;
        if (bindDirtyFlags != 0L) {
            // Fall back to the default drawable when no override is set
            if (!hasOverrideDrawable) {
                imageDrawable = defaultDrawable;
            }
            if (imageDrawable != null) {
                // Unboxes the chosen Integer. A null choice leaves imageResource at 0.
                imageResource = imageDrawable;
            }
        }

        if ((dirtyFlags & 0x4L) != 0L) {
            // Bit 0x4 is set only by s(), so the click listener is attached on full rebinds and
            // not on ordinary option updates.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (bindDirtyFlags != 0L) {
            ImageView view = this.imageView;
            qc0.c_2 holder = ImageViewsKt.holder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "imageView");
            view.setImageResource(imageResource);
            c5.c_2.a(this.textView, imageText);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads both variables when the click happens. A null option is still passed on; nothing
        // happens only when the view model is null.
        ImageTextViewModel viewModel = this.viewModel;
        InviteOption image = this.image;
        boolean viewModelIsPresent = (viewModel != null);
        if(viewModelIsPresent) {
            viewModel.onImageClick(image);
        }
    }
}
