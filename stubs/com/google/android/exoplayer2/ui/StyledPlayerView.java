// Stand-in for ExoPlayer's StyledPlayerView: a frame holding the video surface (f, a black view,
// as no video is decoded here), the player it shows and its resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class StyledPlayerView extends FrameLayout {
    public final View f;
    private com.google.android.exoplayer2.x_2 player;
    private boolean keepContentOnPlayerReset;
    private int resizeMode;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        f = new View(context);
        f.setBackgroundColor(Color.BLACK);
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(com.google.android.exoplayer2.x_2 player) {
        this.player = player;
    }

    public void setKeepContentOnPlayerReset(boolean keepContentOnPlayerReset) {
        this.keepContentOnPlayerReset = keepContentOnPlayerReset;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    /** The view the video is drawn on. */
    public View getVideoSurfaceView() {
        return f;
    }

    /** The colour shown before the first frame (the surface view's colour). */
    public void setShutterBackgroundColor(int color) {
        f.setBackgroundColor(color);
    }
}
