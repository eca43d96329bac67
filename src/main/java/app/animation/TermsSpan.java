/*
 * Clickable span for the terms link that, on tap, calls ActivityUtils.openUrlOrDefault with no
 * URL. buildTermsText places it over the inserted terms text.
 */
package app.animation;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Optional;

public final class TermsSpan extends ClickableSpan {
    public final Activity activity;

    public TermsSpan(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An empty Optional is passed, so the page that opens is decided by openUrlOrDefault,
        // exactly as for PolicySpan.
        app.ui.shared.ActivityUtils.openUrlOrDefault(this.activity, Optional.empty());
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The link is shown bold and without an underline.
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setUnderlineText(false);
    }
}
