/*
 * Builds either a triangle or two bars in one reused Path, centred in the bounds and scaled to 40%
 * of their smaller side. setPlaying and toggle flip isPlay, then call invalidateSelf so the host
 * redraws. Alpha and colour filter both go to the single paint.
 */
package co.sylavik.app.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A play triangle (isPlay) or two pause bars, in one colour. */
public class PlayPauseDrawable extends Drawable {

    /** True while it shows the play sign, that is while the audio is paused. */
    public boolean isPlay = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PlayPauseDrawable() {
        paint.setColor(Color.WHITE);
    }

    /** playing: the audio plays, so the pause sign shows. */
    public void setPlaying(boolean playing) {
        // The flag is the inverse of the argument: playing true sets isPlay false, so the pause
        // bars show.
        isPlay = !playing;
        invalidateSelf();
    }

    public void toggle() {
        // Passing the current isPlay as "playing" flips the sign: while play shows,
        // setPlaying(true) switches to pause, and the reverse.
        setPlaying(isPlay);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // For 100x80 bounds, size is 32 px.
        float size = Math.min(b.width(), b.height()) * 0.4f;
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        // The path is reused between draws, so without this reset each draw would add its shapes
        // on top of the last ones.
        path.reset();
        if (isPlay) {
            // The triangle points right, with its flat side at cx - size/2 and its tip at cx +
            // size/2; for size 32 it spans 32 px across.
            path.moveTo(cx - size / 2, cy - size / 2);
            path.lineTo(cx + size / 2, cy);
            path.lineTo(cx - size / 2, cy + size / 2);
            path.close();
        } else {
            // Each bar is a third of size wide, which leaves a third as the gap between them; size
            // 32 gives bars and gap of about 10.7 px each.
            float bar = size / 3;
            path.addRect(cx - size / 2, cy - size / 2, cx - size / 2 + bar, cy + size / 2, Path.Direction.CW);
            path.addRect(cx + size / 2 - bar, cy - size / 2, cx + size / 2, cy + size / 2, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, because the shape leaves most of the bounds unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
