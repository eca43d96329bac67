// Stand-in for the androidx media library's android.support.v4.media.MediaMetadataCompat: the
// metadata (title, subtitle, duration, art) of a media session, held in a Bundle and turned into the
// platform's android.media.MediaMetadata. The Builder's field a is its Bundle and b(value, key) puts a
// text, as the shipped build calls them.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.os.Bundle;

/**
 * The library's Builder throws IllegalArgumentException when a known key gets a value of the wrong
 * type; these putters accept any key. toPlatform copies only text, long and bitmap values and
 * drops every other type.
 */
public final class MediaMetadataCompat {
    public static final String METADATA_KEY_TITLE = "android.media.metadata.TITLE";
    public static final String METADATA_KEY_DURATION = "android.media.metadata.DURATION";
    public static final String METADATA_KEY_ART = "android.media.metadata.ART";
    public static final String METADATA_KEY_ALBUM_ART = "android.media.metadata.ALBUM_ART";
    public static final String METADATA_KEY_DISPLAY_TITLE = "android.media.metadata.DISPLAY_TITLE";
    public static final String METADATA_KEY_DISPLAY_SUBTITLE = "android.media.metadata.DISPLAY_SUBTITLE";

    final Bundle bundle;

    public MediaMetadataCompat(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public String getString(String key) {
        CharSequence text = bundle.getCharSequence(key);
        return text == null ? null : text.toString();
    }

    public long getLong(String key) {
        return bundle.getLong(key, 0);
    }

    public Bitmap getBitmap(String key) {
        return bundle.getParcelable(key);
    }

    public MediaMetadata toPlatform() {
        MediaMetadata.Builder b = new MediaMetadata.Builder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof CharSequence) {
                b.putText(key, (CharSequence) value);
            } else if (value instanceof Long) {
                b.putLong(key, (Long) value);
            } else if (value instanceof Bitmap) {
                b.putBitmap(key, (Bitmap) value);
            }
        }
        return b.build();
    }

    public static final class Builder {
        public final Bundle a = new Bundle();

        public Builder b(String value, String key) {
            a.putCharSequence(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            return b(value, key);
        }

        public Builder putLong(String key, long value) {
            a.putLong(key, value);
            return this;
        }

        public Builder putBitmap(String key, Bitmap value) {
            if (value == null) {
                // A null bitmap removes the key here; the library puts null under it.
                a.remove(key);
            } else {
                a.putParcelable(key, value);
            }
            return this;
        }

        public MediaMetadataCompat build() {
            return new MediaMetadataCompat(a);
        }
    }
}
