// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpace: the stand-in colours are sRGB,
// whose components run from 0 to 1.
package androidx.compose.ui.graphics.colorspace

abstract class ColorSpace(val name: String) {
    open fun getMinValue(component: Int): Float = 0f
    open fun getMaxValue(component: Int): Float = 1f
}

object ColorSpaces {
    val Srgb: ColorSpace = object : ColorSpace("sRGB IEC61966-2.1") {}
}
