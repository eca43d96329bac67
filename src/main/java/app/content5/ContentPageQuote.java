/*
 * Immutable quote page that holds an id and a text. Equality and hashing are defined against any
 * QuoteContentPageBase through its getters, so it equals any other implementation that carries the
 * same two values.
 */
package app.content5;

public final class ContentPageQuote extends QuoteContentPageBase {
    public final String id;
    public final String text;

    public ContentPageQuote(String id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ContentPageQuote{id=" + this.id + ", text=" + this.text + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof QuoteContentPageBase) {
            QuoteContentPageBase that = (QuoteContentPageBase) o;
            // Only this object's fields are dereferenced, here and in hashCode, so a null id or
            // text here throws NullPointerException. A null from the other object's getters just
            // makes the match fail.
            if (!this.id.equals(that.getId()) || !this.text.equals(that.getText())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ((this.id.hashCode() ^ 1000003) * 1000003) ^ this.text.hashCode();
    }
}
