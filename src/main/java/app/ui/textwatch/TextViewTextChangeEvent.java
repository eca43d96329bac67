/*
 * Abstract text-change event that gives access to its TextView and Editable.
 */
package app.ui.textwatch;

import android.text.Editable;
import android.widget.TextView;

public abstract class TextViewTextChangeEvent {
    public abstract Editable editable();

    public abstract TextView view();
}
