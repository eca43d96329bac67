/*
 * Draws an audio seek bar with a remaining-time label right-aligned over it. Progress is kept in
 * thousandths of the track, with max fixed at 1000. animateProgressTo animates toward a fraction
 * when the user is not dragging, showProgress jumps straight to a position, and
 * resetProgressDelayed cancels any animation and zeroes the bar. The label text comes from
 * updateProgressText or showLoading, its position is recomputed from a placeholder on each size
 * change, and onDraw paints it over the bar.
 */
package co.sylavik.app.ui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatSeekBar
import app.ui.shared.DisplayUtils
import co.sylavik.app.R
import app.util.FontUtils
import java.util.Locale

class AudioPlayerProgressView(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    companion object {
        private val TEXT_PADDING = DisplayUtils.dpToPx(12)
    }

    var progressAnimation: ObjectAnimator? = null
    var progressText: String = ""
    var progressDragged: Boolean = false
    var placeholder: String = ""
    lateinit var textPaint: Paint
    var verticalTextPosition: Float = 0.0f
    var horizontalTextPosition: Float = 0.0f
    var currentAudioPositionInMs: Int = 0
    var audioDurationInMs: Int = 0
    var listener: PlayerEventListener? = null

    interface PlayerEventListener {
        fun onPlayerEvent(newPosition: Int)
    }

    init {
        setupViews(attrs)
    }

    /**
     * Animates the progress property from its current value to the target over one second at
     * constant speed. The animator is kept so that showProgress and resetProgressDelayed can
     * cancel it.
     */
    private fun setBarProgress(progressity: Int) {
        val animator = ObjectAnimator.ofInt(this, "progress", progressity)
        animator.duration = 1000 // in milliseconds
        animator.interpolator = LinearInterpolator()
        animator.start()
        progressAnimation = animator
    }

    /**
     * @param style need to define as Typeface.XXX
     */
    private fun setTextTypeFace(style: Int) {
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, style)
    }

    /**
     * Reads the progress and base colors by index from the styled attributes. It removes the
     * thumb, background and padding so only the layered drawable fills the view, and it fixes max
     * at 1000, the scale every progress calculation here uses.
     */
    private fun setupViews(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayerProgressView, 0, 0)
        val progressColor = typedArray.getColor(
            0, androidx.core.content.ContextCompat.getColor(
                context, R.color.very_light_pink_two
            )
        )
        val baseColor = typedArray.getColor(
            1,
            androidx.core.content.ContextCompat.getColor(context, R.color.brown_grey_four)
        )
        typedArray.recycle()
        textPaint = Paint()
        textPaint.color = androidx.core.content.ContextCompat.getColor(context, R.color.very_light_pink)
        textPaint.textSize = DisplayUtils.spToPx(16f)
        textPaint.typeface = FontUtils.defaultTypeface()
        textPaint.isAntiAlias = true

        thumb = null
        background = null

        setPadding(0, 0, 0, 0)
        max = 1000

        progressDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.audio_progress_style) as LayerDrawable
        setLayerColor(R.id.base, baseColor)
        setLayerColor(R.id.progress, progressColor)
        setOnSeekBarChangeListener(ProgressSeekListener(this))
    }

    /**
     * Measures the placeholder rather than the live text, so a fixed sample decides where the
     * label sits. The baseline is placed so the glyph box is centered vertically, and the text
     * ends TEXT_PADDING from the right edge.
     */
    fun updateTextPosition(width: Int, height: Int) {
        val textBounds = Rect()
        textPaint.getTextBounds(placeholder, 0, placeholder.length, textBounds)
        verticalTextPosition = height / 2.0f + textBounds.height() / 2.0f - textBounds.bottom
        horizontalTextPosition = (width - textBounds.width() - textBounds.left - TEXT_PADDING).toFloat()
    }

    /**
     * @param duration of the audio in ms
     * @param position of the audio play in ms
     */
    fun updateProgressText(duration: Int, position: Int) {
        // Example: a duration of 185000 and a position of 60000 leave 125000 ms. Then 125000 %
        // 60000 / 1000 gives 5 seconds and 125000 / 60000 gives 2 minutes, so the label reads
        // -02:05. Whole hours are dropped by the % 3600000.
        val durationRemaining = duration - position

        val secondsRemaining = (durationRemaining % 3600000 % 60000 / 1000).toInt()
        val minutesRemaining = (durationRemaining % 3600000 / 60000).toInt()
        progressText = String.format(Locale.ROOT, "-%02d:%02d", minutesRemaining, secondsRemaining)
        invalidate()
    }

    /**
     * @param audioProgress must be in [0.0 .. 1.0]
     */
    fun animateProgressTo(audioProgress: Float, audioPosition: Int) {
        // While progressDragged is true, playback updates change neither the label nor the bar.
        // When it is false, a fraction of 0.25 becomes bar progress 250.
        if (!progressDragged) {
            updateProgressText(audioDurationInMs, audioPosition)
            val bar_progress = (audioProgress * 1000).toInt()
            setBarProgress(bar_progress)
        }
    }

    fun resetProgressDelayed() {
        progressAnimation?.cancel()
        Handler(Looper.getMainLooper()).postDelayed({ progress = 0 }, 100)
    }

    /**
     * @param position in ms
     * @param duration in ms
     */
    fun showProgress(duration: Int, position: Int) {
        audioDurationInMs = duration
        placeholder = "-00:00"
        updateTextPosition(measuredWidth, measuredHeight)
        updateProgressText(duration, position)
        setTextTypeFace(Typeface.NORMAL)

        // A zero position leaves the bar as it is. Otherwise any running animation is cancelled
        // first so it cannot overwrite the jump, and a position of 30000 of 120000 ms sets
        // progress 250.
        if (position != 0) {
            progressAnimation?.cancel()
            val progress = position * 1000 / duration
            setProgress(progress)
        }
    }

    /**
     * SRC_IN tints the layer with the given id while keeping its shape, so the base and progress
     * layers can be recolored separately.
     */
    fun setLayerColor(layerId: Int, color: Int) {
        (progressDrawable as LayerDrawable).findDrawableByLayerId(layerId)
            .colorFilter = PorterDuffColorFilter(
            color, PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Makes the loading string its own placeholder, so it is measured and placed like the time
     * label, and shows it in italics.
     */
    fun showLoading() {
        progressText = context.getString(R.string.loading)
        placeholder = progressText
        setTextTypeFace(Typeface.ITALIC)
        updateTextPosition(measuredWidth, measuredHeight)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(progressText, horizontalTextPosition, verticalTextPosition, textPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateTextPosition(w, h)
    }

    fun setBaseColor(@ColorRes colorRes: Int) {
        setLayerColor(R.id.base, androidx.core.content.ContextCompat.getColor(context, colorRes))
    }

    fun setProgressColor(@ColorRes colorRes: Int) {
        setLayerColor(R.id.progress, androidx.core.content.ContextCompat.getColor(context, colorRes))
    }

    fun setOnPlayerEventListener(listener: PlayerEventListener?) {
        this.listener = listener
    }
}
