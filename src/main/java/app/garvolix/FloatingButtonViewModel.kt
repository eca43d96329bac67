/*
 * Holds the floating call-to-action settings as a ViewModel: the button text, colors, deep link,
 * background, two subprint lines with optional sizes, and a delay; only the two subprint texts are
 * mutable.
 */
package app.garvolix

import androidx.lifecycle.ViewModel

class FloatingButtonViewModel constructor(
        val floatingButtonText: String,
        val floatingButtonColor: String,
        val floatingCtaColor: String,
        val floatingDeepLink: String,
        val floatingBackgroundColor: String,
        var floatingTopSubprintText: String,
        val floatingTopSubprintColor: String,
        val floatingTopSubprintSize: Int?,
        var floatingSubprintText: String,
        val floatingSubprintColor: String,
        val floatingSubprintSize: Int?,
        val floatingButtonDelay: Int)  : ViewModel()
