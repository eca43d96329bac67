package app.topappbar

import android.content.res.Configuration

/**
 * Screen size classes that layouts and text styles adapt to.
 */
object DeviceUtils {

    /** Tablets: the smallest side is at least 600dp. */
    fun isLargeScreen(configuration: Configuration): Boolean =
        configuration.smallestScreenWidthDp >= 600

    /** Compact phones: less than 360dp wide. */
    fun isSmallScreen(configuration: Configuration): Boolean =
        configuration.screenWidthDp in 1 until 360
}

fun Configuration.isSmallScreen(): Boolean = DeviceUtils.isSmallScreen(this)
