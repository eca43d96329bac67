// Stand-in for Picasso (its current releases ship as an AAR): loads local images (resources, files,
// content and asset URIs, and those of the RequestHandlers added to its Builder) and nothing over the network;
// a network request completes with its placeholder.
package com.squareup.picasso;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Picasso {
    public enum LoadedFrom { MEMORY, DISK, NETWORK }

    final Context context;
    public final Stats stats = new Stats();
    /** The added handlers, asked in their order before the stand-in's own local loading. */
    final List<RequestHandler> requestHandlers;

    Picasso(Context context, List<RequestHandler> requestHandlers) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.requestHandlers = requestHandlers;
    }

    public static class Builder {
        private final Context context;
        private final List<RequestHandler> requestHandlers = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addRequestHandler(RequestHandler requestHandler) {
            requestHandlers.add(requestHandler);
            return this;
        }

        public Picasso build() {
            return new Picasso(context, new ArrayList<>(requestHandlers));
        }
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path == null || path.trim().isEmpty() ? null : Uri.parse(path), 0);
    }

    public RequestCreator load(Uri uri) {
        return new RequestCreator(this, uri, 0);
    }

    public RequestCreator load(File file) {
        return new RequestCreator(this, file == null ? null : Uri.fromFile(file), 0);
    }

    public RequestCreator load(int resourceId) {
        return new RequestCreator(this, null, resourceId);
    }

    /** load(String) of the shipped build. */
    public RequestCreator i(String path) {
        return load(path);
    }

    /** load(Uri) of the shipped build. */
    public RequestCreator g(Uri uri) {
        return load(uri);
    }

    /** cancelRequest(ImageView) of the shipped build. */
    public void b(ImageView view) {
        cancelRequest(view);
    }

    /** invalidate(String) of the shipped build: nothing is cached, so nothing to drop. */
    public void f(String path) {
    }

    public void cancelRequest(ImageView view) {
    }

    public void cancelRequest(Target target) {
    }

    public void invalidate(String path) {
    }

    public void invalidate(Uri uri) {
    }

    public void invalidate(File file) {
    }
}
