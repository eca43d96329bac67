// Stand-in for Picasso's Request (see Picasso): the image's address or resource, as a RequestHandler reads
// them, and the Builder that RequestCreator keeps as field b.
package com.squareup.picasso;

import android.net.Uri;
import android.view.Gravity;

public final class Request {
    public final Uri uri;
    public final int resourceId;

    Request(Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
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
