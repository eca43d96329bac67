package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import audio.Releasable;

/**
 * The ringtone chooser's list of rows. Its rows share one preview player: picking a row stops the
 * preview that plays and starts the row's own.
 */
public class RingtoneListView extends LinearLayout implements RingtoneItem.RingtoneListener {

    public static final int DEFAULT_INDEX = 0;

    /** The preview that plays, or null. */
    public Releasable mediaPlayer;
    /** Ringtone names by their file or resource name, as the chooser lists them. */
    public com.google.common.collect.b0_2<String, String> ringtones;

    public RingtoneListView(Context context) {
        this(context, null);
    }

    public RingtoneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Checks the row of that ringtone and unchecks the others. */
    public void setCheckedRingtone(String ringtone) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RingtoneItem) {
                RingtoneItem item = (RingtoneItem) child;
                item.setChecked(ringtone != null && ringtone.equals(item.getRingtone()));
            }
        }
    }

    /** The row that is checked, or null when none is. */
    public RingtoneItem getCheckedItem() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RingtoneItem && ((RingtoneItem) child).radioView.isChecked()) {
                return (RingtoneItem) child;
            }
        }
        return null;
    }

    /** Whether the row is a locked premium ringtone: only those show their icon. */
    public static boolean isLocked(RingtoneItem item) {
        return item.iconView.getVisibility() == View.VISIBLE;
    }

    /** After a purchase: hides the lock icon of every row, so no row counts as locked. */
    public void unlockPremium() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RingtoneItem) {
                ((RingtoneItem) child).iconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
