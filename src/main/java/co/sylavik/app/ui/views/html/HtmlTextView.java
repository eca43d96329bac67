/*
 * Parses HTML into styled text and swaps each link span for a clickable span. That span first asks
 * the client, and it opens the link in the platform's default way when there is no client or the
 * client returns false.
 */
package co.sylavik.app.ui.views.html;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A TextView that shows HTML content; its links go to the client when one is set. */
public class HtmlTextView extends TextView {

    /** Handles a link of the HTML text; true when it was handled. */
    public interface HtmlTextViewClient {
        boolean onLinkClicked(String url);
    }

    private HtmlTextViewClient client;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtmlTextViewClient(HtmlTextViewClient client) {
        this.client = client;
    }

    public void setHtmlFromString(String html) {
        // Null text is treated as empty.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            final String url = span.getURL();
            // The old span is removed before the replacement is set on the same start and end, so
            // each link keeps a single click span.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // client is read at tap time, so a client set after the text still handles its
                    // links.
                    if (client == null || !client.onLinkClicked(url)) {
                        new URLSpan(url).onClick(widget);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        // Without this movement method, taps on the spans are not delivered to onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
