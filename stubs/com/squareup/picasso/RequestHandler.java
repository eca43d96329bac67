// Stand-in for Picasso's RequestHandler (see Picasso): loads the requests it can handle (added with
// Picasso.Builder.addRequestHandler, asked before the stand-in's own loading); its Result is a drawable,
// which an ImageView shows as it is (as Picasso 3's Result.Drawable) and a Target or get() as a bitmap.
package com.squareup.picasso;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public abstract class RequestHandler {

    public static final class Result {
        private final Drawable drawable;

        /** Where it was loaded from is not kept: the stand-in does not report it. */
        public Result(Drawable drawable, Picasso.LoadedFrom loadedFrom) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public abstract boolean canHandleRequest(Request data);

    public abstract Result load(Request request, int networkPolicy) throws IOException;
}
