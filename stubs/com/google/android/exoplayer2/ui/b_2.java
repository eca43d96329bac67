// Stand-in for a shipped-build (obfuscated) view of ExoPlayer's UI: a view drawn from a scrubbing
// amount (H) within a bounds rectangle (c).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class b_2 extends View {
    public float H;
    public final Rect c = new Rect();

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
