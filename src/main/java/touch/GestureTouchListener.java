package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Kind 1: hands the touches of a view to a gesture detector (the bottom navigation's touch area). */
public final class GestureTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public final GestureDetector detector;

    public GestureTouchListener(int kind, Object target, GestureDetector detector) {
        this.kind = kind;
        this.target = target;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                return detector.onTouchEvent(event);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
