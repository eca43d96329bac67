/*
 * Rebuilds the row on each setAvatars call. Each shown member gets a 32 dp round placeholder,
 * filled by an image loaded through one Picasso that every instance shares, and the call-to-action
 * label always comes last. Clicks on an avatar or on the label go to the listener. After each
 * measure pass, the label's width is checked against its text, so the listener can react when the
 * label would be cut.
 */
package co.sylavik.app.ui.views.avatars;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A row of round member avatars followed by a call-to-action label (e.g. "Invite"). When the row
 * is too narrow for the label, the listener hears onNotEnoughWidth.
 */
public class HorizontalAvatarsView extends LinearLayout {

    /** Hears the row's clicks. */
    public interface AvatarsListener {
        void onNotEnoughWidth();

        void onInvite();

        default void onAvatarsClicked() {
        }
    }

    /** Avatars shown when not all members are asked for. */
    private static final int MAX_AVATARS = 5;

    /** The placeholder circles' grey where no accent color is given. */
    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

    /**
     * Static, so all rows share one loader. It is built on the application context, so it keeps no
     * single screen's context alive.
     */
    private static Picasso picasso;

    private AvatarsListener listener;
    private final TextView ctaView;

    public HorizontalAvatarsView(Context context) {
        this(context, null);
    }

    public HorizontalAvatarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ctaView = new TextView(context);
        ctaView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInvite();
            }
        });
    }

    public void setListener(AvatarsListener listener) {
        this.listener = listener;
    }

    /** Every given avatar, on grey placeholders, with no call to action (the daily pledge's members). */
    public void setAvatars(List<String> avatarUrls) {
        setAvatars(avatarUrls, PLACEHOLDER_COLOR, null, true);
    }

    /**
     * A null list shows only the label. Unless showAllMembers is TRUE (null counts as false), at
     * most MAX_AVATARS avatars are shown: 8 urls give 5 avatars, and 3 urls give 3.
     */
    public void setAvatars(List<String> avatarUrls, int accentColor, String ctaText, Boolean showAllMembers) {
        // This also detaches ctaView, which is why it can be added again below without an
        // already-has-a-parent error.
        removeAllViews();
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        int count = avatarUrls == null ? 0
                : Boolean.TRUE.equals(showAllMembers) ? avatarUrls.size() : Math.min(MAX_AVATARS, avatarUrls.size());
        for (int i = 0; i < count; i++) {
            ImageView avatar = new ImageView(getContext());
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setShape(GradientDrawable.OVAL);
            placeholder.setColor(accentColor);
            avatar.setImageDrawable(placeholder);
            avatar.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAvatarsClicked();
                }
            });
            addView(avatar, new LayoutParams(size, size));
            String url = avatarUrls.get(i);
            // A null or empty url keeps the coloured placeholder; otherwise the placeholder stays
            // until the image has loaded.
            if (url != null && !url.isEmpty()) {
                picasso().load(url).placeholder(placeholder).into(avatar);
            }
        }
        ctaView.setText(ctaText);
        ctaView.setTextColor(accentColor);
        addView(ctaView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        requestLayout();
    }

    private Picasso picasso() {
        if (picasso == null) {
            picasso = new Picasso.Builder(getContext().getApplicationContext()).build();
        }
        return picasso;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Checked only when the parent set a width limit. The label counts as cut when its
        // measured width is less than its text's drawn width, and the listener can hear this on
        // every measure pass.
        if (listener != null && ctaView.getParent() == this && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && ctaView.getMeasuredWidth() < ctaView.getPaint().measureText(String.valueOf(ctaView.getText()))) {
            listener.onNotEnoughWidth();
        }
    }
}
