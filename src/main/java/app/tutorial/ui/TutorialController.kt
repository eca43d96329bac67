/*
 * Holds tutorial state that presenters and step listeners share, and builds the common tooltip
 * setup. Listeners set tutorialShown and call attachTouchListener, which waits on readyFuture
 * before changing the list's touch listener. buildTutorial returns a builder with target
 * highlighting and dismiss-on-target-click; callers add text and a listener before building.
 */
package app.tutorial.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import co.sylavik.app.R
import co.sylavik.shared.util.Lazy
import co.sylavik.shared.util.ScopedProvider
import com.github.ksoichiro.android.observablescrollview.ObservableListView
import gesture.TouchDetector
import java.util.concurrent.CompletableFuture
import java.util.function.Supplier
import tooltip.TutorialBuilder

class TutorialController {
    var tutorialShown = false
    var pendingView: CompletableFuture<View>? = null
    var pendingList: CompletableFuture<View>? = null

    /**
     * attachTouchListener defers its work until this future completes.
     */
    val readyFuture: Lazy<CompletableFuture<Unit>> = ScopedProvider.scoped(ReadyFutureProvider(0))
    val mainHandler = Handler(Looper.getMainLooper())

    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchListener(allceView: Boolean, listProvider: Supplier<ObservableListView>, detectorProvider: Supplier<TouchDetector?>) {
        // thenAccept runs the block once the future completes, or right away if it is already
        // done.
        readyFuture.get().thenAccept {
            // With false, a TouchConsumer is set. With true and a detector present, touches go to
            // DetectorTouchListener. With true and no detector, the listener is cleared.
            if (!allceView) {
                listProvider.get().setOnTouchListener(TouchConsumer())
            } else if (detectorProvider.get() != null) {
                listProvider.get().setOnTouchListener(DetectorTouchListener(detectorProvider))
            } else {
                listProvider.get().setOnTouchListener(null)
            }
        }
    }

    fun buildTutorial(activity: Activity, targetView: View): TutorialBuilder {
        val builder = TutorialBuilder(activity)
        builder.targetView = targetView
        builder.targetPadding = 46
        builder.textSize = 16
        builder.backgroundColorRes = R.color.white_two
        builder.overlayColorRes = R.color.black_0_pc_70
        builder.textColorRes = R.color.gray_black
        builder.highlightTarget = true
        builder.targetClickable = true
        // The target stays clickable, and clicking it dismisses the tooltip; touches outside do
        // not cancel it.
        builder.dismissOnTargetClick = true
        builder.cancelOnTouchOutside = false
        return builder
    }

}
