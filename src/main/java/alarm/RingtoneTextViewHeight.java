package alarm;

import android.view.View;
import android.view.ViewGroup;

import co.sylavik.app.R;

import kotlin.jvm.functions.Function0;

/**
 * The full height, in pixels, of an alarm styles block's ringtone row: the row measured at its
 * content's height within the block's width, however far it is collapsed now.
 */
public final class RingtoneTextViewHeight implements Function0<Integer> {
    public final ViewGroup block;

    public RingtoneTextViewHeight(ViewGroup block) {
        this.block = block;
    }

    @Override
    public Integer invoke() {
        View row = block.findViewById(R.id.ringtoneTextView);
        int widthSpec = block.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(block.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return row.getMeasuredHeight();
    }
}
