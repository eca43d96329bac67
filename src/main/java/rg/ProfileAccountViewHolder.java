package rg;

import android.view.View;

import app.binding2.LayoutProfileAccountSmallBinding;
import app.ui.imagetransform.ShapeOptions;
import app.ui.imagetransform.ShapedBitmapTransform;

import com.squareup.picasso.Transformation;

import profile.adapter.ProfileAdapter;

/**
 * The profile screen's account row: the user's photo or initials, name, subtitle and upgrade
 * button, as ProfileAdapter binds them.
 */
public final class ProfileAccountViewHolder extends ProfileAdapter.BaseViewHolder<View> {
    /** The user's photo is shown as a circle. */
    public static final Transformation PHOTO_TRANSFORMATION = circle();

    public final LayoutProfileAccountSmallBinding binding;

    public ProfileAccountViewHolder(LayoutProfileAccountSmallBinding binding) {
        super(binding.h);
        this.binding = binding;
    }

    private static Transformation circle() {
        ShapeOptions options = new ShapeOptions();
        options.oval = true;
        return new ShapedBitmapTransform(options);
    }
}
