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

        /** resize(targetWidth, targetHeight) of the shipped build: the size the image is decoded to. */
        public Builder c(int targetWidth, int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            return this;
        }

        /** centerCrop(alignGravity) of the shipped build. */
        public Builder a(int alignGravity) {
            centerCrop = true;
            centerCropGravity = alignGravity;
            return this;
        }
    }
}
