package co.sylavik.app.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sylavik.app.R;

/** Wraps a form field and shows an error line under it until the error is cleared. */
public class ErrorLabelLayout extends LinearLayout {

    private final TextView errorLabel;

    public ErrorLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorLabel = new TextView(context);
        errorLabel.setTextColor(context.getColor(R.color.lipstick));
        errorLabel.setTextSize(12);
        errorLabel.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The label goes under the field the layout wraps.
        addView(errorLabel);
    }

    public void setError(CharSequence error) {
        errorLabel.setText(error);
        errorLabel.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
    }

    public void clearError() {
        setError(null);
    }

    /** Clears the error as the field is edited (see {@link #clearError()}). */
    public void a() {
        clearError();
    }
}
