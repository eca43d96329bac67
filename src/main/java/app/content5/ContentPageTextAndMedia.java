/*
 * Immutable text-and-media page whose equality, hashing and string form cover all seven fields.
 * Every field except id may be null, or 0 for mediaType, and equals and hashCode treat those as an
 * empty value instead of dereferencing them. The id is dereferenced unchecked and so must be
 * non-null. Comparison works against any TextMediaContentPageBase through its getters.
 */
package app.content5;

import media.MediaTypes;

import app.callbacks3.IntHelper;

public final class ContentPageTextAndMedia extends TextMediaContentPageBase {
    public final String id;
    public final String media;
    public final String mediaDeeplink;
    // 0 stands for no media type.
    public final int mediaType;
    public final String overlayText;
    public final boolean shouldAutoFullScreen;
    public final String text;

    public ContentPageTextAndMedia(String id, String text, String overlayText, int mediaType, String media, String mediaDeeplink, boolean shouldAutoFullScreen) {
        this.id = id;
        this.text = text;
        this.overlayText = overlayText;
        this.mediaType = mediaType;
        this.media = media;
        this.mediaDeeplink = mediaDeeplink;
        this.shouldAutoFullScreen = shouldAutoFullScreen;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getMedia() {
        return this.media;
    }

    @Override
    public final String getMediaDeeplink() {
        return this.mediaDeeplink;
    }

    @Override
    public final int getMediaType() {
        return this.mediaType;
    }

    @Override
    public final String getOverlayText() {
        return this.overlayText;
    }

    @Override // java.lang.Object
    public final String toString() {
        // mediaType is printed through MediaTypes.nameOf instead of being concatenated as a raw
        // int.
        return "ContentPageTextAndMedia{id=" + this.id + ", text=" + this.text + ", overlayText=" + this.overlayText + ", mediaType=" + MediaTypes.nameOf(this.mediaType) + ", media=" + this.media + ", mediaDeeplink=" + this.mediaDeeplink + ", shouldAutoFullScreen=" + this.shouldAutoFullScreen + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TextMediaContentPageBase) {
            TextMediaContentPageBase that = (TextMediaContentPageBase) o;
            // Fields are checked in declaration order and the check stops at the first mismatch. A
            // mediaType of 0 matches only another 0, and any other value is compared by
            // IntHelper.areEqual.
            if (this.id.equals(that.getId()) && ((this.text == null ? that.getText() == null : this.text.equals(that.getText())) && ((this.overlayText == null ? that.getOverlayText() == null : this.overlayText.equals(that.getOverlayText())) && ((this.mediaType == 0 ? that.getMediaType() == 0 : IntHelper.areEqual(this.mediaType, that.getMediaType())) && ((this.media == null ? that.getMedia() == null : this.media.equals(that.getMedia())) && ((this.mediaDeeplink == null ? that.getMediaDeeplink() == null : this.mediaDeeplink.equals(that.getMediaDeeplink())) && this.shouldAutoFullScreen == that.shouldAutoFullScreen())))))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean shouldAutoFullScreen() {
        return this.shouldAutoFullScreen;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i;
        int i2;
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003,
        // with int overflow wrapping. A null string contributes 0, which matches the null handling
        // in equals.
        int hashCode = (((this.id.hashCode() ^ 1000003) * 1000003) ^ (this.text == null ? 0 : this.text.hashCode())) * 1000003;
        if (this.overlayText == null) {
            i = 0;
        } else {
            i = this.overlayText.hashCode();
        }
        int mediaType = this.mediaType;
        // A mediaType of 0 contributes 0, in line with equals; any other value is hashed by
        // IntHelper.hash.
        if (mediaType == 0) {
            i2 = 0;
        } else {
            i2 = IntHelper.hash(mediaType);
        }
        // The boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses.
        return ((((((((hashCode ^ i) * 1000003) ^ i2) * 1000003) ^ (this.media == null ? 0 : this.media.hashCode())) * 1000003) ^ (this.mediaDeeplink == null ? 0 : this.mediaDeeplink.hashCode())) * 1000003) ^ (this.shouldAutoFullScreen ? 1231 : 1237);
    }
}
