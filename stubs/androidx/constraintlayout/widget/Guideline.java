// Stand-in for androidx.constraintlayout.widget.Guideline: an invisible line inside a
// ConstraintLayout that other children may be constrained to.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * In this stub, setting the value a guideline already holds still calls setLayoutParams, unlike
 * ConstraintLayout's Guideline, which by default skips such repeated calls.
 */
public class Guideline extends View {
    public Guideline(Context context) {
        super(context);
        super.setVisibility(GONE);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
    }

    public void setGuidelineBegin(int margin) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getLayoutParams();
        lp.guideBegin = margin;
        setLayoutParams(lp);
    }

    public void setGuidelinePercent(float ratio) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getLayoutParams();
        lp.guidePercent = ratio;
        setLayoutParams(lp);
    }
}
