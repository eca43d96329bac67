// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's MediaItem: built by a_2 (b the
// uri, c the MIME type, or none to tell it from the uri); d holds where the media is (h_2: its uri and c, the DRM configuration, none here), null
// without a uri.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class r_2 {
    public final h_2 d;

    private r_2(h_2 localConfiguration) {
        this.d = localConfiguration;
    }

    /** DRM settings of a media item. */
    public static final class f_2 {
        public final Uri licenseUri;

        public f_2(Uri licenseUri) {
            this.licenseUri = licenseUri;
        }
    }

    /** Where the media is. */
    public static final class h_2 {
        public final Uri uri;
        public final f_2 c;
        /** The MIME type the builder was given, or null. */
        public final String mimeType;

        public h_2(Uri uri, f_2 drmConfiguration) {
            this(uri, drmConfiguration, null);
        }

        public h_2(Uri uri, f_2 drmConfiguration, String mimeType) {
            this.uri = uri;
            this.c = drmConfiguration;
            this.mimeType = mimeType;
        }
    }

    public static final class a_2 {
        public Uri b;
        public String c;

        public r_2 a() {
            return new r_2(b == null ? null : new h_2(b, null, c));
        }
    }
}
