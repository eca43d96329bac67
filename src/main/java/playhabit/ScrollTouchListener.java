package playhabit;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback of the play-habit pages' scroll-up hint: the hint dims while it is touched. The
 * touch is not consumed, so the hint's click still goes through.
 */
public final class ScrollTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
                break;
            default:
                break;
        }
        return false;
    }
}
