// Stand-in for androidx.cardview.widget.CardView: a FrameLayout drawn on a rounded card background
// of its own colour, with elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();
    private float radius;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Always white to start; CardView picks a light or dark default colour from the theme.
        background.setColor(Color.WHITE);
        if (attrs != null) {
            float density = context.getResources().getDisplayMetrics().density;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                try {
                    if ("cardCornerRadius".equals(name)) {
                        radius = dimension(context, attrs, i, value, density);
                    } else if ("cardElevation".equals(name)) {
                        setElevation(dimension(context, attrs, i, value, density));
                    } else if ("cardBackgroundColor".equals(name)) {
                        int ref = attrs.getAttributeResourceValue(i, 0);
                        background.setColor(ref != 0 ? context.getColor(ref) : attrs.getAttributeIntValue(i, Color.WHITE));
                    }
                } catch (RuntimeException e) {
                    // An attribute in a form this card does not read keeps the default.
                }
            }
        }
        background.setCornerRadius(radius);
        setBackground(background);
        setClipToOutline(true);
    }

    private static float dimension(Context context, AttributeSet attrs, int i, String value, float density) {
        int ref = attrs.getAttributeResourceValue(i, 0);
        if (ref != 0) {
            return context.getResources().getDimension(ref);
        }
        if (value.endsWith("dip")) {
            return Float.parseFloat(value.substring(0, value.length() - 3)) * density;
        }
        if (value.endsWith("dp")) {
            return Float.parseFloat(value.substring(0, value.length() - 2)) * density;
        }
        if (value.endsWith("px")) {
            return Float.parseFloat(value.substring(0, value.length() - 2));
        }
        return Float.parseFloat(value);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setCardBackgroundColor(ColorStateList color) {
        background.setColor(color);
        invalidate();
    }

    public ColorStateList getCardBackgroundColor() {
        return background.getColor();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        background.setCornerRadius(radius);
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }

    /**
     * Ignored here; CardView uses it to size the room kept for shadows.
     */
    public void setMaxCardElevation(float maxElevation) {
    }

    /**
     * Ignored here; CardView then pads its content so shadows fit.
     */
    public void setUseCompatPadding(boolean useCompatPadding) {
    }

    /**
     * Ignored here; CardView pads content away from the rounded corners on older platforms.
     */
    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}
