package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The stack of training cards: the first card added (the start card, or the step playing) lies in
 * front, each later one behind the ones before it (TrainingFragment styles them smaller and lower).
 */
public class QueueFrameLayout extends FrameLayout {

    public QueueFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return childCount - 1 - drawingPosition;
    }
}
