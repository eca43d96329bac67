/*
 * Observable of after-change events for one EditText. Its listener, a TextWatcher, turns each
 * afterTextChanged call into a TextViewAfterTextChangeEvent and passes it to the observer through
 * e.
 */
package app.ui.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import observable.EventObservable;

import ui.textwatch.TextWatcherUnbinder;

public final class TextViewAfterTextChangeObservable extends EventObservable<TextViewTextChangeEvent> {
    public final TextView view;

    public TextViewAfterTextChangeObservable(EditText view) {
        this.view = view;
    }

    /**
     * Watcher that forwards only after-change calls to its observer.
     */
    public static final class TextViewAfterTextChangeListener extends TextWatcherUnbinder implements TextWatcher {
        public final TextView view;
        public final sd0.b_2<? super TextViewTextChangeEvent> observer;

        public TextViewAfterTextChangeListener(TextView view, sd0.b_2<? super TextViewTextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        /**
         * Left empty so that only after-change events are sent.
         */
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // Each change builds a new event carrying the view's current Editable.
            this.observer.e(new TextViewAfterTextChangeEvent(this.view, editable));
        }

    }
}
