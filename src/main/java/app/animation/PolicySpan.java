/*
 * Clickable span that, on tap, calls ActivityUtils.openUrlOrDefault without a URL and draws its
 * text bold with no underline. buildTermsText places it over the policy text.
 */
package app.animation;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.shared.ActivityUtils;

import java.util.Optional;

public final class PolicySpan extends ClickableSpan {
    public final Activity activity;

    public PolicySpan(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An empty Optional is passed, so what opens depends on openUrlOrDefault alone.
        ActivityUtils.openUrlOrDefault(this.activity, Optional.empty());
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setUnderlineText(false);
    }
}
