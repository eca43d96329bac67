// Stand-in for Picasso's RequestCreator (see Picasso and o_2, its shipped-build name): one image request.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class RequestCreator extends o_2 {
    RequestCreator(Picasso picasso, Uri uri, int resourceId) {
        super(picasso, uri, resourceId);
    }

    public RequestCreator fit() {
        d = true;
        return this;
    }

    public RequestCreator centerCrop() {
        return a();
    }

    /** Center-crops, keeping the part of the image that the gravity names. */
    public RequestCreator centerCrop(int alignGravity) {
        b.a(alignGravity);
        return this;
    }

    public RequestCreator centerInside() {
        return b();
    }

    public RequestCreator noFade() {
        return this;
    }

    public RequestCreator config(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    /** No placeholder is shown while the image loads. */
    public RequestCreator noPlaceholder() {
        placeholderResId = 0;
        placeholderDrawable = null;
        return this;
    }

    public RequestCreator placeholder(int resId) {
        return o(resId);
    }

    public RequestCreator placeholder(Drawable drawable) {
        return p(drawable);
    }

    public RequestCreator error(int resId) {
        return e(resId);
    }

    public RequestCreator resizeDimen(int widthResId, int heightResId) {
        return q(widthResId, heightResId);
    }

    public RequestCreator transform(Transformation transformation) {
        return s(transformation);
    }

    public RequestCreator tag(Object tag) {
        return r(tag);
    }
}
