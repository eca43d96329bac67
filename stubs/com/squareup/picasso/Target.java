// Stand-in for Picasso's Target (the Picasso stand-in loads nothing over the network).
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface Target {
    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

    void onBitmapFailed(Exception e, Drawable errorDrawable);

    default void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
