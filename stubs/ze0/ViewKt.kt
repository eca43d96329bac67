// Stand-in for top-level functions of the shipped build's merged Kotlin helpers in package ze0:
// u sets a view's click action, m is the app's bold display typeface (the platform's bold
// typeface here, as i0_2.m gives it).
package ze0

import android.graphics.Typeface
import android.view.View

fun View.u(action: () -> Unit) {
    setOnClickListener { action() }
}

fun m(): Typeface = i0_2.m()
