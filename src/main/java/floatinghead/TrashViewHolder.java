package floatinghead;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The views of the trash target: a fixed icon, and an action icon shown while the head is over it.
 */
public final class TrashViewHolder {
    public final FrameLayout root;
    public final ImageView fixedIcon;
    public final ImageView actionIcon;
    public int actionIconWidth;
    public int actionIconHeight;

    public TrashViewHolder(Context context) {
        root = new FrameLayout(context);
        fixedIcon = new ImageView(context);
        actionIcon = new ImageView(context);
        FrameLayout.LayoutParams centered = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(fixedIcon, centered);
        root.addView(actionIcon, new FrameLayout.LayoutParams(centered));
        actionIcon.setVisibility(ImageView.INVISIBLE);
    }
}
