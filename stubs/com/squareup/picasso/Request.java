// Stand-in for Picasso's Request (see Picasso): only the Builder that RequestCreator keeps as field b.
package com.squareup.picasso;

import android.view.Gravity;

public final class Request {
    private Request() {
    }

    public static final class Builder {
        int targetWidth;
        int targetHeight;
        boolean centerCrop;
        int centerCropGravity = Gravity.CENTER;
        boolean centerInside;

        /** centerCrop(alignGravity) of the shipped build. */
        public Builder a(int alignGravity) {
            centerCrop = true;
            centerCropGravity = alignGravity;
            return this;
        }
    }
}
