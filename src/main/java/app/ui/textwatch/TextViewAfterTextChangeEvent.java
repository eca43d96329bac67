/*
 * Immutable value for one after-change of a TextView's text, holding the view and its Editable.
 * Equality and hash use both fields, and the Editable may be null.
 */
package app.ui.textwatch;

import android.text.Editable;
import android.widget.TextView;

public final class TextViewAfterTextChangeEvent extends TextViewTextChangeEvent {
    public final TextView view;
    public final Editable editable;

    public TextViewAfterTextChangeEvent(TextView view, Editable editable) {
        // Only the view is required; a null editable is kept and handled by equals and hashCode.
        if (view == null) {
            throw new NullPointerException("Null view");
        } else {
            this.view = view;
            this.editable = editable;
        }
    }

    @Override
    public final TextView view() {
        return view;
    }

    @Override
    public final Editable editable() {
        return editable;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TextViewTextChangeEvent) {
            TextViewTextChangeEvent other = (TextViewTextChangeEvent) o;
            return view.equals(other.view()) && (editable == null ? other.editable() == null : editable.equals(other.editable()));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as ((1 * 1000003) ^ viewHash) * 1000003 ^ editableHash; a null
        // editable adds 0.
        int h = 1;
        h = h * 1000003 ^ view.hashCode();
        h = h * 1000003 ^ (editable == null ? 0 : editable.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        return "TextViewAfterTextChangeEvent{view=" + view + ", editable=" + editable + "}";
    }
}
