/*
 * Renders a scene as a 1080×1920 PNG in memory. It fills a background colour, draws every bitmap
 * in layerBitmaps scaled to full width and centred vertically, then an optional logo and an
 * optional centred title, and returns the compressed bytes. layerBitmaps must be set before
 * provideImage is called, or no layers are drawn.
 */
package congrat.layerscene

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import app.ui.shared.ColorUtils
import app.util.AndroidUtils
import co.sylavik.app.R
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerSceneLayer
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream

class LayerSceneImageProvider(val context: Context, val picasso: Picasso) {
    /**
     * Starts empty and is replaced from outside; null values are skipped when drawing, and layers
     * are drawn in the map's iteration order.
     */
    @JvmField var layerBitmaps: Map<LayerSceneLayer, Bitmap?> = emptyMap()

    fun provideImage(scene: LayerScene): ByteArray {
        val canvasWidth = 1080
        val canvasHeight = 1920
        val result = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // An explicit background colour is parsed with Color.TRANSPARENT passed as the fallback,
        // and a scene without one gets the black colour resource.
        val background = if (scene.hasBackgroundColor())
            ColorUtils.parseColor(Color.TRANSPARENT, scene.backgroundColor)
        else
            ContextCompat.getColor(context, R.color.black)

        canvas.drawColor(background)

        layerBitmaps.values.forEach {
            it?.apply {
                // A 540×960 layer gives scale 2.0, height 1920 and top 0; a 1080×1080 layer gives
                // scale 1.0, height 1080 and top 420, so it is centred.
                val scale = canvasWidth.toFloat() / width
                val layerHeightScaled = (height * scale).toInt()
                val top = (canvasHeight - layerHeightScaled) / 2

                val scaledImage = Bitmap.createScaledBitmap(this, canvasWidth, layerHeightScaled, false)
                canvas.drawBitmap(scaledImage, 0f, top.toFloat(), null)
            }
        }

        if (scene.isAddLogo) {
            val bitmapOptions = BitmapFactory.Options().also {
                // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, which halves the decoded
                // logo's memory on low-end devices.
                it.inPreferredConfig = if (AndroidUtils.isLowEndDevice(context)) {
                    Bitmap.Config.RGB_565
                } else {
                    Bitmap.Config.ARGB_8888
                }
            }
            val src = BitmapFactory.decodeResource(
                    context.resources, R.drawable.congrats_reinforce_story_fabulous_full_logo, bitmapOptions)
            // The sizes are base values times 3, so the logo is scaled to 426×90 and drawn at
            // (327, 72).
            val logo = Bitmap.createScaledBitmap(src, 142 * 3, 30 * 3, true)
            canvas.drawBitmap(logo, 109f * 3, 24f * 3, null)
        }

        if (scene.hasTitle()) {
            val padding = 20 * 3
            val canvasWidthText = (canvas.width - 2 * padding).toFloat()
            val textPaint = TextPaint().also {
                // Without a title colour, scenes with a background colour get black text, and the
                // others get white text over the black default background.
                it.color = if (scene.hasTitleColor())
                    ColorUtils.parseColor(Color.TRANSPARENT, scene.titleColor)
                else if (scene.hasBackgroundColor())
                    ContextCompat.getColor(context, R.color.black)
                else
                    Color.WHITE
                it.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                it.isAntiAlias = true
                // A font size of 0 means 20, and the result is tripled, so a size of 24 draws at
                // 72 px.
                it.textSize =
                        3 * (if (scene.titleFontSize == 0) 20F else scene.titleFontSize.toFloat())
            }
            // The translation of (60, 186) moves the layout's origin there, and the layout wraps
            // text within 1080 − 120 = 960 px.
            canvas.translate(padding.toFloat(), (2 * padding + 66f).toFloat())
            StaticLayout.Builder
                    .obtain(scene.title, 0, scene.title.length, textPaint, canvasWidthText.toInt())
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(false)
                    .build()
                    .draw(canvas)
        }

        val finalImg = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        result.compress(Bitmap.CompressFormat.PNG, 100, finalImg)
        return finalImg.toByteArray()
    }
}
