// Stand-in for ExoPlayer's RawResourceDataSource: the uri of a raw resource
// (rawresource:///<id>). Nothing is read here.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class RawResourceDataSource {
    private RawResourceDataSource() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
