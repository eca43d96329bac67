// Stand-in for the shipped build's obfuscated name of Picasso's RequestCreator (see Picasso). Field
// and method names follow the shipped build: b the request data, c noFade (the stand-in never fades), d deferred (fit), a centerCrop,
// b centerInside, e/f error, j into, l memoryPolicy, o/p placeholder, q resizeDimen, r tag, s transform.
package com.squareup.picasso;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class o_2 {
    final Picasso picasso;
    final Uri uri;
    final int resourceId;
    public final Request.Builder b = new Request.Builder();
    public boolean c;
    public boolean d;
    int placeholderResId;
    Drawable placeholderDrawable;
    int errorResId;
    Drawable errorDrawable;
    Object tag;
    Bitmap.Config config;
    final List<Transformation> transformations = new ArrayList<>();

    o_2(Picasso picasso, Uri uri, int resourceId) {
        this.picasso = picasso;
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public RequestCreator a() {
        b.centerCrop = true;
        return self();
    }

    public RequestCreator b() {
        b.centerInside = true;
        return self();
    }

    public RequestCreator e(int resId) {
        errorResId = resId;
        return self();
    }

    public RequestCreator f(Drawable drawable) {
        errorDrawable = drawable;
        return self();
    }

    /**
     * Runs the whole load on the calling thread before returning, unlike Picasso, which checks for
     * the main thread and loads in the background.
     */
    public void j(ImageView target, Callback callback) {
        if (target == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        if (uri == null && resourceId == 0) {
            setDrawable(target, placeholder(target));
            return;
        }
        if (placeholderResId != 0 || placeholderDrawable != null) {
            setDrawable(target, placeholder(target));
        }
        // A handler's drawable is shown as it is only when no resize or transform is asked of it (fit
        // alone leaves it to the view's own scaling); else it is decoded, resized and transformed.
        boolean asIs = b.targetWidth == 0 && b.targetHeight == 0 && transformations.isEmpty();
        // Fit reads the view's size at once, so a view not yet laid out gives 0 by 0 and no
        // resize. Picasso instead waits for layout, and it throws when fit is combined with
        // resize.
        if (d) {
            b.targetWidth = target.getWidth();
            b.targetHeight = target.getHeight();
        }
        try {
            Drawable handled = asIs ? handled() : null;
            if (handled != null) {
                setDrawable(target, handled);
            } else {
                target.setImageBitmap(decode(b.targetWidth, b.targetHeight));
            }
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (IOException | RuntimeException e) {
            Drawable error = error();
            if (error != null) {
                setDrawable(target, error);
            }
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public void into(ImageView target) {
        j(target, null);
    }

    public void into(ImageView target, Callback callback) {
        j(target, callback);
    }

    public void into(Target target) {
        if (target == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        if (d) {
            throw new IllegalStateException("Fit cannot be used with a Target.");
        }
        target.onPrepareLoad(placeholder(null));
        if (uri == null && resourceId == 0) {
            return;
        }
        try {
            // The source is always reported as DISK, unlike Picasso, which reports memory, disk or
            // network.
            target.onBitmapLoaded(decode(b.targetWidth, b.targetHeight), Picasso.LoadedFrom.DISK);
        } catch (IOException | RuntimeException e) {
            target.onBitmapFailed(e, error());
        }
    }

    /**
     * Picasso throws here when called on the main thread or after fit; this stub checks neither.
     */
    public Bitmap get() throws IOException {
        if (uri == null && resourceId == 0) {
            return null;
        }
        return decode(b.targetWidth, b.targetHeight);
    }

    /**
     * The policies are ignored, unlike Picasso, which records them to skip reading or writing its
     * memory cache.
     */
    public RequestCreator l(int policy, int... more) {
        return self();
    }

    public RequestCreator memoryPolicy(int policy, int... more) {
        return self();
    }

    public RequestCreator o(int resId) {
        placeholderResId = resId;
        return self();
    }

    public RequestCreator p(Drawable drawable) {
        placeholderDrawable = drawable;
        return self();
    }

    public RequestCreator q(int widthResId, int heightResId) {
        return resize(picasso.context.getResources().getDimensionPixelSize(widthResId),
                picasso.context.getResources().getDimensionPixelSize(heightResId));
    }

    public RequestCreator r(Object tag) {
        this.tag = tag;
        return self();
    }

    public RequestCreator s(Transformation transformation) {
        transformations.add(transformation);
        return self();
    }

    public RequestCreator resize(int targetWidth, int targetHeight) {
        b.targetWidth = targetWidth;
        b.targetHeight = targetHeight;
        return self();
    }

    private RequestCreator self() {
        return (RequestCreator) this;
    }

    private Drawable placeholder(ImageView view) {
        if (placeholderDrawable != null) {
            return placeholderDrawable;
        }
        return placeholderResId != 0 ? picasso.context.getResources().getDrawable(placeholderResId, null) : null;
    }

    private Drawable error() {
        if (errorDrawable != null) {
            return errorDrawable;
        }
        return errorResId != 0 ? picasso.context.getResources().getDrawable(errorResId, null) : null;
    }

    private static void setDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /** Decodes the local image; a network address is not loaded. */
    private Bitmap decode(int width, int height) throws IOException {
        try {
            Bitmap bitmap = decodeLocal(width, height);
            picasso.stats.decoded.incrementAndGet();
            return bitmap;
        } catch (IOException | RuntimeException e) {
            picasso.stats.failed.incrementAndGet();
            throw e;
        }
    }

    private Bitmap decodeLocal(int width, int height) throws IOException {
        Bitmap bitmap;
        Drawable handled = handled();
        if (handled != null) {
            bitmap = toBitmap(handled);
        } else if (resourceId != 0) {
            Drawable drawable = picasso.context.getResources().getDrawable(resourceId, null);
            bitmap = toBitmap(drawable);
        } else {
            String scheme = uri.getScheme();
            // Picasso fetches http and https images over the network; this stub fails them.
            if (scheme == null || "http".equals(scheme) || "https".equals(scheme)) {
                throw new IOException("Not loaded: network images are not fetched (" + uri + ")");
            }
            InputStream in;
            if (ContentResolver.SCHEME_FILE.equals(scheme) && uri.getPath() != null
                    && uri.getPath().startsWith("/android_asset/")) {
                in = picasso.context.getAssets().open(uri.getPath().substring("/android_asset/".length()));
            } else {
                in = picasso.context.getContentResolver().openInputStream(uri);
            }
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                if (config != null) {
                    options.inPreferredConfig = config;
                }
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
        }
        // Scales to the exact size and ignores the centerCrop and centerInside flags, unlike
        // Picasso, which crops or fits while keeping the aspect ratio.
        if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        for (Transformation transformation : transformations) {
            bitmap = transformation.transform(bitmap);
        }
        return bitmap;
    }

    /** The drawable that the first added handler able to handle the request loads; null when none can. */
    private Drawable handled() throws IOException {
        Request request = new Request(uri, resourceId);
        for (RequestHandler handler : picasso.requestHandlers) {
            if (handler.canHandleRequest(request)) {
                RequestHandler.Result result = handler.load(request, 0);
                if (result == null || result.getDrawable() == null) {
                    throw new IOException("Not loaded: " + uri);
                }
                return result.getDrawable();
            }
        }
        return null;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
