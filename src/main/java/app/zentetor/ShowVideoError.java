/*
 * Immutable value carrying the title, message and two button texts of a video error event. The
 * constructor checks the fields in order title, message, positiveText, negativeText and throws a
 * NullPointerException naming the first null one, which lets equals, hashCode and toString use
 * every field without null checks. equals accepts any VideoErrorEvent whose getters return equal
 * strings.
 */
package app.zentetor;

import app.camera.impl.ToStringHelper;

public final class ShowVideoError extends ZenteTorEvent.VideoErrorEvent {
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;

    public ShowVideoError(String title, String message, String positiveText, String negativeText) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        if (positiveText == null) {
            throw new NullPointerException("Null positiveText");
        }
        this.positiveText = positiveText;
        if (negativeText == null) {
            throw new NullPointerException("Null negativeText");
        }
        this.negativeText = negativeText;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final String getNegativeText() {
        return negativeText;
    }

    @Override
    public final String getPositiveText() {
        return positiveText;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ZenteTorEvent.VideoErrorEvent) {
            ZenteTorEvent.VideoErrorEvent other = (ZenteTorEvent.VideoErrorEvent) o;
            return title.equals(other.getTitle())
                && message.equals(other.getMessage())
                && positiveText.equals(other.getPositiveText())
                && negativeText.equals(other.getNegativeText());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from title's hash XOR 0xf4243, then for each further field multiplies by 1000003
        // and XORs its hash, so field order matters; int overflow just wraps.
        return (((title.hashCode() ^ 0xf4243) * 1000003 ^ message.hashCode()) * 1000003 ^ positiveText.hashCode())
            * 1000003 ^ negativeText.hashCode();
    }

    @Override
    public final String toString() {
        // Produces ShowVideoError{title=..., message=..., positiveText=..., negativeText=...},
        // with the last field and brace added by ToStringHelper.
        return ToStringHelper.appendAndClose(new StringBuilder("ShowVideoError{title=").append(title)
            .append(", message=").append(message)
            .append(", positiveText=").append(positiveText)
            .append(", negativeText="), negativeText, "}");
    }
}
