package tooltip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Builds a tutorial: a text card over a dimmed overlay on the activity's window, either next to a
 * highlighted target view or, full screen, at a given top offset. Color fields are resource ids;
 * textSize is in sp, targetPadding and topOffset in pixels.
 */
class TutorialBuilder(val activity: Activity) {
    @JvmField var targetView: View? = null
    @JvmField var targetPadding: Int = 0
    @JvmField var textSize: Int = 14
    @JvmField var backgroundColorRes: Int = 0
    @JvmField var overlayColorRes: Int = 0
    @JvmField var textColorRes: Int = 0
    @JvmField var highlightTarget: Boolean = false
    @JvmField var targetClickable: Boolean = false
    @JvmField var dismissOnTargetClick: Boolean = false
    @JvmField var cancelOnTouchOutside: Boolean = true
    @JvmField var fullScreen: Boolean = false
    @JvmField var useTopOffset: Boolean = false
    @JvmField var topOffset: Int = 0
    @JvmField var listener: TutorialSteps.StepListener? = null
    @JvmField var textRes: Int = 0
    @JvmField var text: CharSequence? = null
    /** Milliseconds between show() and the tutorial appearing. */
    @JvmField var delay: Long = 0
    /** When set, the highlighted target is outlined in this color. */
    @JvmField var highlightColorRes: Int = 0
    /** Whether the card points at its target; the card drawn here has no pointer either way. */
    @JvmField var showPointer: Boolean = true

    fun build(): Tutorial = Tutorial(this)

    /** One built tutorial; show() puts it on an activity's window, dismiss() takes it away. */
    class Tutorial(private val config: TutorialBuilder) {
        private var overlay: ViewGroup? = null
        private var pending: Runnable? = null
        private var pendingView: View? = null

        fun show(activity: Activity) {
            if (config.delay > 0) {
                val view = activity.window.decorView
                val r = Runnable { pending = null; pendingView = null; showNow(activity) }
                pending = r
                pendingView = view
                view.postDelayed(r, config.delay)
            } else {
                showNow(activity)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun showNow(activity: Activity) {
            // Showing again replaces the layer a hidden tutorial still holds.
            overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
            val decor = activity.window.decorView as ViewGroup
            val target = if (config.fullScreen) null else config.targetView
            // One tip per target: another tutorial's layer still shown over the same target goes.
            if (target != null) {
                (0 until decor.childCount).mapNotNull { decor.getChildAt(it).tag as? Tutorial }
                        .filter { it !== this && !it.config.fullScreen && it.config.targetView === target }
                        .forEach { it.dismiss() }
            }
            val targetRect = target?.let { paddedRect(it, decor) }

            val layer = OverlayLayout(activity, colorOf(activity, config.overlayColorRes, Color.TRANSPARENT),
                    if (config.highlightTarget) targetRect else null,
                    colorOf(activity, config.highlightColorRes, Color.TRANSPARENT))
            val card = TextView(activity)
            card.text = config.text ?: if (config.textRes != 0) activity.getString(config.textRes) else ""
            card.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize.toFloat())
            card.setTextColor(colorOf(activity, config.textColorRes, Color.BLACK))
            card.setBackgroundColor(colorOf(activity, config.backgroundColorRes, Color.WHITE))
            val pad = dp(activity, 16)
            card.setPadding(pad, pad, pad, pad)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(pad, 0, pad, 0)
            when {
                config.useTopOffset -> {
                    params.gravity = Gravity.TOP
                    params.topMargin = config.topOffset
                }
                targetRect != null && targetRect.centerY() < decor.height / 2 -> {
                    params.gravity = Gravity.TOP
                    params.topMargin = targetRect.bottom
                }
                targetRect != null -> {
                    params.gravity = Gravity.BOTTOM
                    params.bottomMargin = decor.height - targetRect.top
                }
                else -> params.gravity = Gravity.CENTER_VERTICAL
            }
            // A tap on the card takes the tutorial away. A card of transparent background covers
            // nothing: its layer lets a touch outside the target, once it has done what an outside
            // touch does, go on to what is under it.
            val passesTouches = Color.alpha(colorOf(activity, config.backgroundColorRes, Color.WHITE)) == 0
            if (!passesTouches) card.setOnClickListener { dismiss() }
            layer.addView(card, params)

            layer.setOnTouchListener { _, event ->
                if (passesTouches && event.action == MotionEvent.ACTION_DOWN
                        && targetRect?.contains(event.x.toInt(), event.y.toInt()) != true) {
                    if (config.cancelOnTouchOutside) dismiss()
                    return@setOnTouchListener false
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    if (target != null && targetRect != null && (config.targetClickable || config.dismissOnTargetClick)
                            && targetRect.contains(event.x.toInt(), event.y.toInt())) {
                        config.listener?.onTargetClick(target)
                        if (config.dismissOnTargetClick) dismiss()
                    } else if (config.cancelOnTouchOutside) {
                        dismiss()
                    }
                }
                true
            }
            // The tag lets tutorial.Tutorial.reset find the tutorials shown on a window.
            layer.tag = this
            decor.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            overlay = layer
        }

        /** VISIBLE while the tutorial is on a window; setting it shows or hides the shown layer. */
        var visibility: Int
            get() = overlay?.visibility ?: View.GONE
            set(value) {
                overlay?.visibility = value
            }

        /** Takes the tutorial away; there is no animation, whatever animate says. */
        fun hide(animate: Boolean) {
            dismiss()
        }

        /** Removes the tutorial from its window and tells the listener; a second call does nothing. */
        fun dismiss() {
            pending?.let { pendingView?.removeCallbacks(it) }
            pending = null
            pendingView = null
            val layer = overlay ?: return
            overlay = null
            (layer.parent as? ViewGroup)?.removeView(layer)
            config.listener?.onDismiss()
        }

        private fun paddedRect(view: View, decor: View): Rect {
            val at = IntArray(2)
            val decorAt = IntArray(2)
            view.getLocationInWindow(at)
            decor.getLocationInWindow(decorAt)
            val left = at[0] - decorAt[0]
            val top = at[1] - decorAt[1]
            val p = config.targetPadding
            return Rect(left - p, top - p, left + view.width + p, top + view.height + p)
        }

        private fun colorOf(context: Context, res: Int, fallback: Int): Int =
                if (res != 0) ContextCompat.getColor(context, res) else fallback

        private fun dp(context: Context, value: Int): Int =
                (value * context.resources.displayMetrics.density).toInt()
    }

    /** The dimmed layer; the highlighted target's rectangle is left clear. */
    private class OverlayLayout(context: Context, private val color: Int, private val hole: Rect?,
            private val outlineColor: Int) : FrameLayout(context) {
        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            if (hole == null) {
                canvas.drawColor(color)
                return
            }
            val path = Path()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            path.addRect(RectF(hole), Path.Direction.CW)
            canvas.save()
            canvas.clipPath(path)
            canvas.drawColor(color)
            canvas.restore()
            if (outlineColor != Color.TRANSPARENT) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 4 * resources.displayMetrics.density
                paint.color = outlineColor
                canvas.drawRect(RectF(hole), paint)
            }
        }
    }
}
