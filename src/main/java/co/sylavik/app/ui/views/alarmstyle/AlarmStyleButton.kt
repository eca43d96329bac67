/*
 * A checkable LinearLayout that shows one alarm style as an icon plus a label. While it is built,
 * it inflates its layout, reads a required integer style attribute from XML, maps it to an
 * AlarmStyle and sets the matching text and image. The checked look changes only through
 * setChecked, which tints the icon and swaps the label background and text color. A click does not
 * change the checked state; it only hands this button's alarmStyle to the lambda given to
 * setOnClickListener, so the owning view decides what gets checked.
 */
package co.sylavik.app.ui.views.alarmstyle

import alarm.AlarmStyle
import alarm.DefaultModeColor
import alarm.SelectedModeColor
import alarm.SelectedTextBackground
import alarm.WhiteColor
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.sylavik.app.R
import databinding.AlarmStyleButtonBinding
import viewlookup.ViewLookup

class AlarmStyleButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), Checkable {

    /**
     * Resolved lazily, on the first setChecked call that actually changes the state, not during
     * construction.
     */
    private val selectedModeColor: Int by lazy(SelectedModeColor(context))
    private val defaultModeColor: Int by lazy(DefaultModeColor(context))
    private val whiteColor: Int by lazy(WhiteColor(context))
    private val selectedTextBackground: Drawable? by lazy(SelectedTextBackground(context))

    private val binding: AlarmStyleButtonBinding
    /**
     * Starts false and setChecked returns early on an equal value, so calling setChecked(false) on
     * a fresh button changes nothing; the unchecked look comes from the inflated layout.
     */
    private var checked = false
    val alarmStyle: AlarmStyle
    private var onClickListener: ((AlarmStyle) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_alarm_style_button, this)
        val styleImageView = ViewLookup.findChildViewById(R.id.styleImageView, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.styleImageView))
        val styleNameTextView = ViewLookup.findChildViewById(R.id.styleNameTextView, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.styleNameTextView))
        binding = AlarmStyleButtonBinding(this, styleImageView, styleNameTextView)

        // Only index 0 of the styleable array is read, with -1 as the "not set" default checked
        // just below.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AlarmStyleButton, DEFAULT_FLAGS, DEFAULT_FLAGS)
        val alarmStyleONum = attributes.getInt(0, -1)
        attributes.recycle()
        if (alarmStyleONum == -1) {
            throw IllegalArgumentException("AlarmStyleButton needs style value in xml")
        }
        // first throws NoSuchElementException when the XML number matches no AlarmStyle value, so
        // a wrong number fails here rather than at the earlier -1 check.
        alarmStyle = AlarmStyle.values().first { it.value == alarmStyleONum }

        when (alarmStyle) {
            AlarmStyle.SIMPLE -> {
                binding.styleNameTextView.setText(R.string.nsb_simple)
                binding.styleImageView.setImageResource(R.drawable.ic_alarm_style_simple)
            }
            AlarmStyle.HALF_SCREEN -> {
                binding.styleNameTextView.setText(R.string.nsb_half_screen)
                binding.styleImageView.setImageResource(R.drawable.ic_alarm_styel_half_screen)
            }
            AlarmStyle.FULL_SCREEN -> {
                binding.styleNameTextView.setText(R.string.nsb_full_screen)
                binding.styleImageView.setImageResource(R.drawable.ic_alarm_style_full_screen)
            }
        }

        // The lambda reads onClickListener at click time, so a listener assigned after
        // construction is still used, and a click with none assigned does nothing.
        setOnClickListener(View.OnClickListener {
            onClickListener?.invoke(alarmStyle)
        })
    }

    override fun setChecked(checked: Boolean) {
        // Skipping equal states means setting the same value repeatedly does no redraw work.
        if (checked == this.checked) return
        this.checked = checked
        val color = if (checked) selectedModeColor else defaultModeColor
        binding.styleImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        // A null background clears whatever the checked state had set on the label.
        val background = if (checked) selectedTextBackground else null
        binding.styleNameTextView.apply {
            setBackground(background)
            setTextColor(if (checked) whiteColor else defaultModeColor)
        }
    }

    override fun toggle() {
        // The checked state is only meant to be set explicitly through setChecked, so toggling is
        // rejected with an exception.
        throw IllegalAccessException("shouldn't use this method")
    }

    override fun isChecked() = checked

    @Suppress("UNUSED_PARAMETER")
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) = Unit

    fun getOnClickListener(): ((AlarmStyle) -> Unit)? = onClickListener

    /**
     * Overload taking a Kotlin lambda, separate from the platform View.OnClickListener used
     * internally; this is the one that receives the AlarmStyle.
     */
    fun setOnClickListener(listener: (AlarmStyle) -> Unit) {
        onClickListener = listener
    }

    interface OnCheckedChangeListener

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
