// Stand-in for Picasso's Transformation (see Picasso): changes a loaded bitmap; key() names the change.
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source);

    String key();
}
