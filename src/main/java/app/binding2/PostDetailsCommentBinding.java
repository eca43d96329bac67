/*
 * Binds a CommentViewState, a resending flag and an ActionHandler to a comment row built around an
 * included core binding, with a progress bar, a clear icon and two status texts. Setters set bits
 * in dirtyFlags. j() swaps the flags out, pushes the comment, the resending flag and the alpha
 * into the core, and switches between the pending views and the failed views. The core receives
 * the lifecycle owner, s() and a k() call on every pass. A click on the status text hands the
 * current view state to the handler.
 */
package app.binding2;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dispatch2.ClickListener;
import app.ui.adapter.ActionHandler;
import app.ui.adapter.CommentContent;
import app.ui.adapter.CommentViewState;

import co.sylavik.app.R;

public final class PostDetailsCommentBinding extends PostDetailsCommentBindingBase implements ClickListener.ClickHandler {
    /**
     * Six slots: slot 0, the root, includes layout_post_details_comment_core mapped to slot 5,
     * which the constructor casts to the core binding.
     */
    public static final ViewDataBinding.g_2 includes;

    public long dirtyFlags = -1;

    /**
     * Source id 1 is attached to statusText only on a pass after s(), because bit 0x10 comes only
     * from s().
     */
    public final ClickListener mlistener_clickListener;

    static {
        includes = new ViewDataBinding.g_2(6);
        final String[] includeArray = new String[] {"layout_post_details_comment_core"};
        final int[] resources = new int[] {R.layout.layout_post_details_comment_core};
        includes.a(0, new int[] {5}, resources, includeArray);
    }

    public PostDetailsCommentBinding(final androidx.databinding.f_2 bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.E(bindingComponent, root, 6, includes, null));
    }

    private PostDetailsCommentBinding(final androidx.databinding.f_2 bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (LayoutPostDetailsCommentCoreBinding) bindings[5],
                (ImageView) bindings[3],
                (ProgressBar) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4]);

        final ViewDataBinding binding = this.core;
        if (binding != null) {
            binding.o = this;
        }
        this.clearIcon.setTag(null);
        this.progress.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusDescription.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.mlistener_clickListener = new ClickListener(this, 1);
        s();
    }

    @Override
    public final void K(final androidx.lifecycle.s_2 lifecycleOwner) {
        super.K(lifecycleOwner);
        this.core.K(lifecycleOwner);
    }

    @Override
    public final boolean R(final int variableId, final Object variable) {
        // Each accepted id stores its value and sets its own bit: 33 sets isResending (0x2), 39
        // sets actionHandler (0x4) and 72 sets viewState (0x8). Any other id returns false. Bit
        // 0x4 is in no mask in j(), because the handler is read only on click.
        if (33 == variableId) {
            this.isResending = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            h(33);
            I();
        } else if (39 == variableId) {
            this.actionHandler = (ActionHandler) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            h(39);
            I();
        } else {
            if (72 != variableId) {
                return false;
            }
            this.viewState = (CommentViewState) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            h(72);
            I();
        }
        return true;
    }

    @Override
    public final boolean G(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeCore((LayoutPostDetailsCommentCoreBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 of the core sets bit 0x1, which makes o() report pending work.
     */
    private boolean onChangeCore(final LayoutPostDetailsCommentCoreBinding javaLangObjectNull, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // Both fields are read at click time. A null handler means the click does nothing, while a
        // null viewState is still passed on.
        final ActionHandler actionHandler = this.actionHandler;
        final CommentViewState viewState = this.viewState;

        if (actionHandler != null ? true : false) {
            actionHandler.onOutgoingComment(viewState);
        }
    }

    @Override
    public final void j() {
        // Copied and cleared under the lock, so bits set during this pass wait for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Boolean isResending = this.isResending;
        final CommentViewState viewState = this.viewState;

        // 0x18 is a new view state (0x8) or s() (0x10).
        final long viewStateDirty = dirtyFlags & 0x18L;
        // Starts at 0, which is View.VISIBLE, so only the not-failed branch has to change it.
        int failedVisibility = 0;
        CommentContent comment = null;
        int progressColor;
        int pendingVisibility;
        if (viewStateDirty != 0) {
            boolean failed;
            if (viewState != null) {
                progressColor = viewState.progressColor;
                failed = viewState.failed;
                comment = viewState.comment;
            } else {
                progressColor = 0;
                failed = false;
            }
            if (viewStateDirty != 0) {
                if (failed) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            // When failed, the progress bar and description are hidden and the clear icon and
            // status text stay visible. Otherwise it is the reverse. A null
            // viewState counts as not failed.
            pendingVisibility = failed ? View.GONE : View.VISIBLE;
            if (!failed) {
                failedVisibility = View.GONE;
            }
        } else {
            progressColor = 0;
            pendingVisibility = 0;
        }

        // Bit 0x10 comes only from s(), so the core alpha of 0.3 and the listener are set once per
        // full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.core.setContentAlpha(0.3F);
            this.statusText.setOnClickListener(this.mlistener_clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.core.setComment(comment);
            this.clearIcon.setVisibility(failedVisibility);
            this.progress.setVisibility(pendingVisibility);
            // The indeterminate drawable is tinted with progressColor in SRC_IN mode.
            // checkNotNullParameter throws if the bar is null, and a null viewState leaves the
            // colour at 0.
            final ProgressBar bar = this.progress;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bar, "progressBar");
            bar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            this.statusDescription.setVisibility(pendingVisibility);
            this.statusText.setVisibility(failedVisibility);
        }
        // 0x12 is a new isResending value or s(). The Boolean, null included, goes to the core as
        // it is.
        if ((dirtyFlags & 0x12L) != 0) {
            this.core.setIsResending(isResending);
        }
        // k() is called on the core on every pass, whatever the flags.
        this.core.k();
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.core.o()) {
            return true;
        }
        return false;
    }

    @Override
    public final void s() {
        synchronized (this) {
            // 16 (0x10) is in every mask in j() (0x10, 0x18, 0x12). s() is then called on the core
            // as well.
            this.dirtyFlags = 16L;
        }
        this.core.s();
        I();
    }

}
