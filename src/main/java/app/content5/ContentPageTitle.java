/*
 * Immutable title page holding an id, caption, title and bottom text. It compares by value with
 * any TitleContentPageBase through its getters and is hashed consistently with that equality.
 */
package app.content5;

public final class ContentPageTitle extends TitleContentPageBase {
    public final String id;
    public final String caption;
    public final String title;
    public final String bottomText;

    public ContentPageTitle(String id, String caption, String title, String bottomText) {
        this.id = id;
        this.caption = caption;
        this.title = title;
        this.bottomText = bottomText;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getBottomText() {
        return this.bottomText;
    }

    @Override
    public final String getCaption() {
        return this.caption;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ContentPageTitle{id=" + this.id + ", caption=" + this.caption + ", title=" + this.title + ", bottomText=" + this.bottomText + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TitleContentPageBase) {
            TitleContentPageBase that = (TitleContentPageBase) o;
            // Only this object's four fields are dereferenced, so a null field here throws
            // NullPointerException. A null returned by the other object's getters only yields
            // false.
            if (!this.id.equals(that.getId()) || !this.caption.equals(that.getCaption()) || !this.title.equals(that.getTitle()) || !this.bottomText.equals(that.getBottomText())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are folded in the order id, caption, title, bottomText, so the result depends on
        // that order; int overflow wraps.
        return ((((((this.id.hashCode() ^ 1000003) * 1000003) ^ this.caption.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.bottomText.hashCode();
    }
}
