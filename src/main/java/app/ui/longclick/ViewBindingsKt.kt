/*
 * Helpers that each change one view's look or state, and most delegate to shared utilities. The
 * tutorial helper posts its work to the view's message queue instead of running it at once.
 */
@file:JvmName("ViewBindingsKt")

package app.ui.longclick

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.ui.shared.ColorUtils
import app.ui.shared.HtmlFormatter
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import tooltip.TutorialBuilder
import util.ViewUtils

fun View.postTutorial(active: Boolean, builder: TutorialBuilder?) {
	if (active && builder != null) {
		// Runs 100 ms later and makes this view the builder's target; the cast throws if the
		// view's context is not an Activity.
		postDelayed({ builder.apply { targetView = this@postTutorial }.build().show(context as android.app.Activity) }, 100)
	}
}

fun setButtonTintColor(color: Int, view: MaterialButton) {
	// Replaces the background tint with a single color for every state, so pressed and disabled
	// states get no separate tint.
	ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
}

/**
 * Sets the enabled state of the given [MaterialCheckBox].
 *
 * Takes care of the opacity.
 */
fun setCheckBoxEnabled(view: MaterialCheckBox, enabled: Boolean) {
	view.isEnabled = enabled
	// Disabled boxes draw at 20% opacity, enabled ones at full opacity.
	view.alpha = if (enabled) 1F else .2F
}

fun setFocusableState(view: View, focusable: Boolean) {
	ViewUtils.setFocusable(view, focusable)
}

fun setClickableState(view: View, clickable: Boolean) {
	ViewUtils.setClickable(view, clickable)
}

fun TextView.setTextColorHex(color: String) {
	// The hex string is parsed by ColorUtils with 0 as its first argument.
	setTextColor(ColorUtils.parseColor(0, color))
}

fun setTextOrHide(textView: TextView, text: String?) {
	// A null text leaves the view's current text in place; any other text goes through
	// HtmlFormatter before it is set.
	if (text != null) {
		textView.text = HtmlFormatter.format(text)
	}
}
