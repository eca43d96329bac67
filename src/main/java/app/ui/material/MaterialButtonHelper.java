/*
 * Builds a button background as a RippleDrawable whose content is an InsetDrawable around a
 * LayerDrawable, surface layer below and main background above, with a ShapedDrawable as the
 * ripple mask. updateBackground rebuilds that whole stack from the fields and installs it. The
 * other methods reach the existing layers by index, so they depend on the layer order
 * updateBackground creates. Before the first rebuild those lookups return null and the updates
 * skip them.
 */
package app.ui.material;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import shape.ShapeAppearance;
import shape.ShapeAppearanceTarget;
import shape.ShapedDrawable;

import tint.DrawableTinting;

import t4.SessionData;
import t4.ViewPropertyState;

import widget.color.ColorStateLists;

/**
 * Builds and updates the layered background of a {@link MaterialButton}.
 */
public final class MaterialButtonHelper {

	public final MaterialButton button;
	public ShapeAppearance shapeAppearanceModel;

	/**
	 * When true, the surface layer's stroke takes the value b2_2.d0 returns for
	 * R.attr.colorSurface; otherwise it is transparent.
	 */
	public boolean useSurfaceColor = false;

	public RippleDrawable rippleDrawable;
	/**
	 * When true, updateInsets keeps the current background and only shifts padding.
	 */
	public boolean backgroundOverwritten = false;
	public boolean isToggled = false;

	public boolean isCheckable;

	/**
	 * Applied to the InsetDrawable on each rebuild; top and bottom also drive the padding shift in
	 * updateInsets.
	 */
	public int insetBottom;
	public int insetTop;
	public int insetRight;
	public int insetLeft;

	public int cornerRadius;

	public int elevation;

	public int strokeWidth;
	public ColorStateList strokeColor;
	public ColorStateList tintList;
	public PorterDuff.Mode tintMode;
	public ColorStateList rippleColor;

	public ShapedDrawable rippleMask;

	public MaterialButtonHelper(MaterialButton button, ShapeAppearance shapeAppearanceModel) {
		this.button = button;

		this.shapeAppearanceModel = shapeAppearanceModel;
	}

	/**
	 * Layer 0 of the ripple is the InsetDrawable; in its LayerDrawable, index 0 is the surface and
	 * index 1 the main background, so surface true picks 0.
	 */
	public final ShapedDrawable getShapeDrawable(boolean surface) {
		if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
			return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
		} else {
			return null;
		}
	}

	/**
	 * With the two-layer ripple updateBackground builds, content plus mask, this returns layer 1,
	 * the mask.
	 */
	public final ShapeAppearanceTarget getForegroundShape() {
		if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
			if (rippleDrawable.getNumberOfLayers() > 2) {
				return (ShapeAppearanceTarget) rippleDrawable.getDrawable(2);
			} else {
				return (ShapeAppearanceTarget) rippleDrawable.getDrawable(1);
			}
		}
		return null;
	}

	/**
	 * The model is stored first so the next rebuild uses it, then pushed to whichever layers
	 * exist.
	 */
	public final void setShapeAppearance( ShapeAppearance shapeAppearanceModel) {
		this.shapeAppearanceModel = shapeAppearanceModel;

		if (getShapeDrawable(false) != null) {
			getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
		}

		if (getShapeDrawable(true) != null) {
			getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
		}

		if (getForegroundShape() != null) {
			getForegroundShape().setShapeAppearanceModel(shapeAppearanceModel);
		}
	}

	/**
	 * Example: top padding 20, old inset 6, new top 10 gives 20 + 10 - 6 = 24; start and end
	 * padding are written back unchanged.
	 */
	public final void updateInsets(int top, int bottom) {
		// Touches SessionData's static state before the padding calls
		WeakHashMap<View, ViewPropertyState> animatorMap = SessionData.animatorMap;
		int START = SessionData.Padding.getPaddingStart(button);
		int TOP = button.getPaddingTop();
		int END = SessionData.Padding.getPaddingEnd(button);
		int BOTTOM = button.getPaddingBottom();

		int oldInsetTop = this.insetTop;
		int oldInsetBottom = this.insetBottom;
		// Set before updateBackground, which reads them for the InsetDrawable.
		this.insetBottom = bottom;
		this.insetTop = top;

		if (!backgroundOverwritten) {
			updateBackground();
		}

		SessionData.Padding.setPaddingRelative(button, START, TOP + top - oldInsetTop, END, BOTTOM + bottom - oldInsetBottom);
	}

	public final void updateBackground() {
		ShapedDrawable buttonBackground =
				new ShapedDrawable(shapeAppearanceModel);
		buttonBackground.initializeForContext(button.getContext());
		DrawableTinting.Compat.setTintList(buttonBackground, tintList);
		PorterDuff.Mode tintMode = this.tintMode;
		if (tintMode != null) {
			DrawableTinting.Compat.setTintMode(buttonBackground, tintMode);
		}
		ColorStateList strokeColor = this.strokeColor;
		buttonBackground.state.strokeWidth = strokeWidth;
		buttonBackground.invalidateSelf();
		ShapedDrawable.State backgroundState = buttonBackground.state;
		// Compared by reference, so onStateChange runs only when a different ColorStateList object
		// is assigned.
		if (backgroundState.strokeColor != strokeColor) {
			backgroundState.strokeColor = strokeColor;
			buttonBackground.onStateChange(buttonBackground.getState());
		}

		ShapedDrawable buttonSurfaceBackground =
				new ShapedDrawable(shapeAppearanceModel);

		buttonSurfaceBackground.setTint(Color.TRANSPARENT);
		final int surfaceColor = useSurfaceColor ?
				b2_2.d0(R.attr.colorSurface, button) : Color.TRANSPARENT;
		buttonSurfaceBackground.state.strokeWidth = strokeWidth;
		buttonSurfaceBackground.invalidateSelf();
		ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
		ShapedDrawable.State surfaceState = buttonSurfaceBackground.state;
		if (surfaceState.strokeColor != surfaceStrokeColor) {
			surfaceState.strokeColor = surfaceStrokeColor;
			buttonSurfaceBackground.onStateChange(buttonSurfaceBackground.getState());
		}

		rippleMask = new ShapedDrawable(shapeAppearanceModel);
		DrawableTinting.Compat.setTint(rippleMask, Color.WHITE);
		ColorStateList rippleColor = ColorStateLists.ensureVisible(this.rippleColor);

		InsetDrawable rippleBackground = new InsetDrawable(new LayerDrawable(new Drawable[] {buttonSurfaceBackground, buttonBackground}), insetLeft, insetTop, insetRight, insetBottom);

		rippleDrawable = new RippleDrawable(rippleColor, rippleBackground, rippleMask);
		button.setInternalBackground(rippleDrawable);
		// Looked up only after rippleDrawable is assigned, because getShapeDrawable reads from it;
		// earlier it would find the previous stack or null.
		ShapedDrawable materialShapeDrawable = getShapeDrawable(false);
		if (materialShapeDrawable != null) {
			materialShapeDrawable.setElevation(elevation);
		}
	}

	/**
	 * Reapplies stroke width and colors to the existing layers without rebuilding; the surface
	 * layer is touched only when the main background exists.
	 */
	public final void updateTintColors() {
		final ShapedDrawable buttonBackground = getShapeDrawable(false);
		final ShapedDrawable buttonSurfaceBackground = getShapeDrawable(true);

		if (buttonBackground != null) {
			ColorStateList strokeColor = this.strokeColor;
			buttonBackground.state.strokeWidth = strokeWidth;
			buttonBackground.invalidateSelf();
			ShapedDrawable.State backgroundState = buttonBackground.state;
			if (backgroundState.strokeColor != strokeColor) {
				backgroundState.strokeColor = strokeColor;
				buttonBackground.onStateChange(buttonBackground.getState());
			}
			if (buttonSurfaceBackground != null) {
				final int surfaceColor = useSurfaceColor
						? b2_2.d0(R.attr.colorSurface, button)
						: Color.TRANSPARENT;
				buttonSurfaceBackground.state.strokeWidth = strokeWidth;
				buttonSurfaceBackground.invalidateSelf();
				ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
				ShapedDrawable.State surfaceState = buttonSurfaceBackground.state;
				if (surfaceState.strokeColor != surfaceStrokeColor) {
					surfaceState.strokeColor = surfaceStrokeColor;
					buttonSurfaceBackground.onStateChange(buttonSurfaceBackground.getState());
				}
			}
		}
	}
}
