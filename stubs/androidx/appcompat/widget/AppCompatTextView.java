// Stand-in for androidx.appcompat.widget.AppCompatTextView: the platform TextView, auto-sizing included.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.widget.AutoSizeableTextView;

public class AppCompatTextView extends TextView implements AutoSizeableTextView {
    public AppCompatTextView(Context context) {
        super(context);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        // Reads only the android: auto-size attributes, not AppCompat's app: ones.
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
