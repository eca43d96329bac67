/*
 * Keeps CreatePostFragment's broadcast button label and background in line with its checked state.
 * Checked shows the on string over the fragment's enabled text color, while unchecked shows the
 * off string over the brown_grey_four color read from the button's own resources.
 */
package app.feed.createpost;

import android.content.Context;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment;

import com.google.android.material.button.MaterialButton;

import app.binding2.ComposePostBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcastToggleListener implements MaterialButton.OnCheckedChangeListener {
    public final CreatePostFragment fragment;

    public BroadcastToggleListener(CreatePostFragment createPostFragment) {
        this.fragment = createPostFragment;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean isChecked) {
        CreatePostFragment createPostFragment = this.fragment;
        // Each callback needs the fragment reference, and a null one throws before any binding is
        // read.
        Intrinsics.checkNotNullParameter(createPostFragment, "this$0");
        if (isChecked) {
            ComposePostBindingBase binding = createPostFragment.binding;
            if (binding != null) {
                MaterialButton broadcastButton = binding.broadcast;
                broadcastButton.setText(R.string.circles_post_broadcast_on);
                // The on state takes its background from the fragment's enabledTextColor.
                broadcastButton.setBackgroundColor(createPostFragment.getEnabledTextColor());
                return;
            }
            // Reached only when the fragment's binding is null: an uninitialized-property
            // exception is thrown and the button keeps its old text and color.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ComposePostBindingBase binding = createPostFragment.binding;
        if (binding != null) {
            MaterialButton broadcastButton = binding.broadcast;
            broadcastButton.setText(R.string.circles_post_broadcast_off);
            // The off color is resolved through the button's own context, so it follows that
            // context's resources.
            Context context = broadcastButton.getContext();
            Intrinsics.checkNotNull(context, "context");
            broadcastButton.setBackgroundColor(context.getResources().getColor(R.color.brown_grey_four));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
