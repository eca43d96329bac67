/*
 * Applies styles in nested order: openSpan records the current length, closeSpan styles from there
 * to the end of the text, and build closes any that are still open.
 */
package app.ui.shared;

import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import java.util.ArrayDeque;

public final class SpanBuilder {
    public final SpannableStringBuilder text;
    public final ArrayDeque<SpanMark> spanStack = new ArrayDeque<>();

    public static final class SpanMark {
        public final Object span;
        public final int start;

        public SpanMark(int start, CharacterStyle span) {
            this.start = start;
            this.span = span;
        }
    }

    public SpanBuilder() {
        this.text = new SpannableStringBuilder();
    }

    public SpanBuilder(SpannableStringBuilder text) {
        this.text = text;
    }

    public final void openSpan(CharacterStyle span) {
        this.spanStack.addLast(new SpanMark(this.text.length(), span));
    }

    /**
     * Closes the innermost open span: after openSpan(bold) at length 0 and appending "Hi", bold
     * covers 0 to 2. With no span open, removeLast throws NoSuchElementException.
     */
    public final void closeSpan() {
        SpanMark spanMark = this.spanStack.removeLast();
        this.text.setSpan(spanMark.span, spanMark.start, this.text.length(), 17);
    }

    public final SpannableStringBuilder build() {
        boolean z;
        do {
            z = !this.spanStack.isEmpty();
            if (z) {
                closeSpan();
            }
        } while (z);
        return this.text;
    }
}
