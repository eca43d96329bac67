/*
 * Builds a selectable, clickable row that inflates a data-binding layout into itself and exposes
 * its title, subtitle and colors as properties. Each text property pushes its value into the
 * binding when set. Each color property reapplies colors only when it matches the current
 * selection state. setSelected and updateColors switch between a ripple background and a lazily
 * created gray rounded shape, both with the same corner radius, and recolor both text views.
 */
package co.sylavik.app.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding2.TitleSubtitleBindingBase
import co.sylavik.app.R

class OnboardingBoldRowLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    private val cornerRadius: Float =
        resources.getDimensionPixelSize(R.dimen.bold_style_corner_radius).toFloat()

    var primaryText: String = ""
        set(value) {
            field = value
            binding?.setPrimaryText(value)
        }

    var secondaryText: String = ""
        set(value) {
            field = value
            binding?.setSecondaryText(value)
        }

    var primaryTextAllCaps: Boolean = false
        set(value) {
            field = value
            binding?.setPrimaryTextAllCaps(value)
        }

    /**
     * Rebuilds the ripple drawable from the new color at once, so a later selection shows that
     * color even if the row is unselected now.
     */
    @ColorInt
    var selectedBackgroundColor: Int = Color.BLUE
        set(value) {
            field = value
            selectedBackground = RippleDrawables.create(context, value, cornerRadius)
            if (isSelected) updateColors()
        }

    @ColorInt
    var selectedTextColor: Int = Color.RED
        set(value) {
            field = value
            if (isSelected) updateColors()
        }

    @ColorInt
    var unselectedTextColor: Int = Color.GREEN
        set(value) {
            field = value
            if (!isSelected) updateColors()
        }

    private var selectedBackground: RippleDrawable =
        RippleDrawables.create(context, selectedBackgroundColor, cornerRadius)

    /**
     * Created on the first unselected updateColors call, with the same corner radius as the
     * selected ripple.
     */
    private val unselectedBackgroundLazy = lazy {
        val simpleShape = GradientDrawable()
        simpleShape.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.background_gray_2))
        simpleShape.cornerRadius = cornerRadius
        simpleShape
    }

    private val unselectedBackgroundDrawable: Drawable
        get() = unselectedBackgroundLazy.value

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateColors()
    }

    /**
     * Declared with a null initializer before the init block, so the inflation result assigned
     * there is not overwritten. Moving this declaration below init would reset the binding to null
     * after the setters have run.
     */
    private var binding: TitleSubtitleBindingBase? = null

    fun updateColors() {
        if (isSelected) {
            background = selectedBackground
            binding?.titleView?.setTextColor(selectedTextColor)
            binding?.subtitleView?.setTextColor(selectedTextColor)
        } else {
            background = unselectedBackgroundDrawable
            binding?.titleView?.setTextColor(unselectedTextColor)
            binding?.subtitleView?.setTextColor(unselectedTextColor)
        }
    }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_onboarding_bold_row,
            this,
            true,
            null
        )
        isClickable = true
        isFocusable = true
        val attrs =
            context.obtainStyledAttributes(attributeSet, R.styleable.OnboardingBoldRowLayout)
        // Every property is assigned even when its attribute is missing, falling back to the
        // current value, so each setter runs once with the binding present. For example, the
        // unselectedTextColor assignment applies the unselected background and text colors while
        // the row starts unselected. The finally block recycles the TypedArray even if a read
        // throws.
        try {
            primaryText = attrs.getString(R.styleable.OnboardingBoldRowLayout_primaryText)
                ?: this@OnboardingBoldRowLayout.primaryText
            secondaryText = attrs.getString(R.styleable.OnboardingBoldRowLayout_secondaryText)
                ?: this@OnboardingBoldRowLayout.secondaryText
            primaryTextAllCaps = attrs.getBoolean(
                R.styleable.OnboardingBoldRowLayout_primaryTextAllCaps,
                primaryTextAllCaps
            )
            selectedBackgroundColor = attrs.getColor(
                R.styleable.OnboardingBoldRowLayout_selectedBackgroundColor,
                selectedBackgroundColor
            )
            selectedTextColor =
                attrs.getColor(R.styleable.OnboardingBoldRowLayout_selectedTextColor, selectedTextColor)
            unselectedTextColor =
                attrs.getColor(R.styleable.OnboardingBoldRowLayout_unselectedTextColor, unselectedTextColor)
        } finally {
            attrs.recycle()
        }
    }
}
