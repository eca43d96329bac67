/*
 * Immutable quiz description made of six strings: id, title, subtitle, image URI, content and
 * accent colour. Equality accepts any QuizModelBase and compares all six values through its
 * getters. hashCode folds the same six, so equal objects hash alike.
 */
package app.content5;

public final class QuizModel extends QuizModelBase {
    public final String id;
    public final String title;
    public final String subtitle;
    public final String imageUri;
    public final String content;
    public final String accentColor;

    public QuizModel(String id, String title, String subtitle, String imageUri, String content, String accentColor) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUri = imageUri;
        this.content = content;
        this.accentColor = accentColor;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getAccentColor() {
        return this.accentColor;
    }

    @Override
    public final String getContent() {
        return this.content;
    }

    @Override
    public final String getImageUri() {
        return this.imageUri;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "QuizModel{id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", imageUri=" + this.imageUri + ", content=" + this.content + ", accentColor=" + this.accentColor + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof QuizModelBase) {
            QuizModelBase that = (QuizModelBase) o;
            // Fields are compared in declaration order and the comparison stops at the first
            // difference. This object's fields are dereferenced unchecked, so a null here throws
            // NullPointerException, while a null from the other side only fails the match.
            if (!this.id.equals(that.getId()) || !this.title.equals(that.getTitle()) || !this.subtitle.equals(that.getSubtitle()) || !this.imageUri.equals(that.getImageUri()) || !this.content.equals(that.getContent()) || !this.accentColor.equals(that.getAccentColor())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each step XORs in the next field's hash and multiplies by 1000003. For example, an id
        // hash of 0 gives (0 ^ 1000003) * 1000003, which wraps to -721379959 before the title hash
        // is mixed in.
        return ((((((((((this.id.hashCode() ^ 1000003) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.subtitle.hashCode()) * 1000003) ^ this.imageUri.hashCode()) * 1000003) ^ this.content.hashCode()) * 1000003) ^ this.accentColor.hashCode();
    }
}
