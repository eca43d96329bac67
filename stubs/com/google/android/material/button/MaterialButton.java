// Stand-in for com.google.android.material.button.MaterialButton: a Button with an icon, corner
// radius, stroke, background tint and a checkable state.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

import java.util.LinkedHashSet;

public class MaterialButton extends Button implements Checkable {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MaterialButton button, boolean isChecked);
    }

    public static final int ICON_GRAVITY_START = 0x1;
    public static final int ICON_GRAVITY_TEXT_START = 0x2;
    public static final int ICON_GRAVITY_END = 0x3;
    public static final int ICON_GRAVITY_TEXT_END = 0x4;
    public static final int ICON_GRAVITY_TOP = 0x10;

    private Drawable icon;
    private ColorStateList iconTint;
    private int iconGravity = ICON_GRAVITY_START;
    private int iconPadding;
    private int iconSize;
    private int cornerRadius;
    private int strokeWidth;
    private ColorStateList strokeColor;
    private boolean checkable;
    private boolean checked;
    private final LinkedHashSet<OnCheckedChangeListener> checkedListeners = new LinkedHashSet<>();

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateIcon() {
        Drawable d = icon == null ? null : icon.mutate();
        if (d != null) {
            if (iconTint != null) {
                d.setTintList(iconTint);
            }
            int size = iconSize != 0 ? iconSize : d.getIntrinsicWidth();
            d.setBounds(0, 0, size, iconSize != 0 ? iconSize : d.getIntrinsicHeight());
        }
        setCompoundDrawablePadding(iconPadding);
        // TEXT_END is drawn like END, and TEXT_START like START, at the view's edge. The Material
        // button places those icons beside the label.
        if (iconGravity == ICON_GRAVITY_END || iconGravity == ICON_GRAVITY_TEXT_END) {
            setCompoundDrawablesRelative(null, null, d, null);
        } else if (iconGravity == ICON_GRAVITY_TOP) {
            setCompoundDrawablesRelative(null, d, null, null);
        } else {
            setCompoundDrawablesRelative(d, null, null, null);
        }
    }

    private void updateShape() {
        // When radius and stroke are both 0, the background is left untouched. Otherwise a new
        // plain GradientDrawable replaces it, unlike the Material button, which keeps its own
        // shape drawable.
        if (cornerRadius == 0 && strokeWidth == 0) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(cornerRadius);
        ColorStateList tint = getBackgroundTintList();
        if (tint != null) {
            shape.setColor(tint);
        }
        if (strokeWidth > 0 && strokeColor != null) {
            shape.setStroke(strokeWidth, strokeColor);
        }
        setBackground(shape);
    }

    /** Puts the drawable the button's shape helper made as its background. */
    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        updateIcon();
    }

    public void setIconResource(int iconResourceId) {
        setIcon(iconResourceId == 0 ? null : getContext().getDrawable(iconResourceId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIconTint(ColorStateList iconTint) {
        this.iconTint = iconTint;
        updateIcon();
    }

    public void setIconTintResource(int iconTintResourceId) {
        setIconTint(getContext().getColorStateList(iconTintResourceId));
    }

    public ColorStateList getIconTint() {
        return iconTint;
    }

    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
        updateIcon();
    }

    public int getIconGravity() {
        return iconGravity;
    }

    public void setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
        updateIcon();
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        updateIcon();
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateShape();
    }

    public void setCornerRadiusResource(int cornerRadiusResource) {
        setCornerRadius(getResources().getDimensionPixelSize(cornerRadiusResource));
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        updateShape();
    }

    public void setStrokeWidthResource(int strokeWidthResourceId) {
        setStrokeWidth(getResources().getDimensionPixelSize(strokeWidthResourceId));
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        this.strokeColor = strokeColor;
        updateShape();
    }

    public void setStrokeColorResource(int strokeColorResourceId) {
        setStrokeColor(getContext().getColorStateList(strokeColorResourceId));
    }

    public ColorStateList getStrokeColor() {
        return strokeColor;
    }

    /**
     * This does nothing in this stub, unlike the Material button, which applies the ripple color.
     */
    public void setRippleColor(ColorStateList rippleColor) {
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checkable && isEnabled() && this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            for (OnCheckedChangeListener l : new java.util.ArrayList<>(checkedListeners)) {
                l.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, new int[]{android.R.attr.state_checked});
        }
        return state;
    }

    public void addOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListeners.add(listener);
    }

    public void removeOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListeners.remove(listener);
    }

    public void clearOnCheckedChangeListeners() {
        checkedListeners.clear();
    }
}
