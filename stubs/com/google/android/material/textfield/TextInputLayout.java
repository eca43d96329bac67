// Stand-in for Material's TextInputLayout: a vertical layout around a text field that shows an
// error text under it while errors are enabled.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private final TextView errorView;
    private CharSequence error;
    private boolean errorEnabled;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(0xFFB00020);
        errorView.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(errorView);
    }

    public CharSequence getError() {
        return errorEnabled ? error : null;
    }

    /** Sets the error text; a non-empty error turns errors on. */
    public void setError(CharSequence error) {
        this.error = error;
        if (error != null && error.length() > 0) {
            setErrorEnabled(true);
        }
        errorView.setText(error);
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        errorView.setVisibility(enabled && error != null && error.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
