package app.ui.shared

import android.view.Window
import uiutils.SystemBarUtils

/** Brings the window's system bars back (the content screens hide them while a letter scrolls up). */
fun Window.applyImmersive() {
    SystemBarUtils.showSystemBars(this)
}
