/*
 * Reveals the scene when the revealed value arrives. On true it runs once: it drops the observers,
 * stores the loaded bitmaps, shows the first layer, adjusts the layers container's constraints and
 * size, and starts the fade, slide and close-button animations. Only after the views are prepared
 * does it ask the presenter to show the remaining layers and the save or share options.
 */
package congrat.layerscene

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import app.animation.AnimationFactory
import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils
import co.sylavik.app.ui.views.ViewMarginUtils
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerSceneLayer

class ShowSceneAction(
        private val fragment: LayerSceneFragment,
        private val bitmaps: Map<LayerSceneLayer, Bitmap>) : (Boolean?) -> Unit {

    override fun invoke(isVisible: Boolean?) {
        // A null value throws NullPointerException at !!, and false returns without changing
        // anything.
        if (!isVisible!!) {
            return
        }

        // Removing the observers first keeps the reveal from running again if revealed is set once
        // more.
        fragment.revealed.removeObservers(fragment)
        fragment.loadedBitmaps.putAll(bitmaps)

        // The first layer must be among the loaded bitmaps, or getValue throws.
        fragment.addLayerView(
                fragment.loadedBitmaps.getValue(fragment.scene.layers.first()))

        val constraintLayout = fragment.binding.root as ConstraintLayout
        val spaceAboveTarget = ConstraintSet().also { it.clone(constraintLayout) }

        // Only on screens taller than 700 dp is the layers container's bottom pinned to the
        // parent's bottom.
        if (DisplayUtils.pxToDp(DisplayUtils.getScreenHeight(fragment.requireContext())) > 700) {
            spaceAboveTarget.connect(fragment.binding.layersContainer.id,
                    ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM)
        }

        spaceAboveTarget.applyTo(constraintLayout)

        val context = fragment.requireContext()
        // A 1080×2340 screen gives a ratio of about 2.17 and keeps its size, while a 1200×1920
        // screen gives 1.6 and is shrunk.
        val screenRatio: Float =
                DisplayUtils.getScreenHeight(context).toFloat() / context.resources.displayMetrics.widthPixels

        if (screenRatio < 1.7) {
            // Shrink the layers to a 12:19 frame that fits above the bottom actions
            val layersHeight = (DisplayUtils.getScreenHeight(fragment.requireContext()) -
                    DisplayUtils.dpToPx(32) - fragment.binding.bottomActions.height).toFloat()
            // With a height of 1500 px the width becomes 947 px.
            val layersWidth = (layersHeight * 0.6315789f).toInt()
            fragment.binding.layersContainer.apply {
                layoutParams.height = layersHeight.toInt()
                layoutParams.width = layersWidth
            }
        }

        // Started before the margin and visibility changes below, so fadeAnimation animates them
        // on the layers container.
        TransitionManager.beginDelayedTransition(fragment.getSceneRoot(), fragment.fadeAnimation)

        // Each view gets a negative margin equal to its own height, which is where
        // SlideUpAnimation starts it from.
        ViewMarginUtils.setMarginSide(fragment.binding.tapToContinue, 3,
                -fragment.binding.tapToContinue.height)
        ViewMarginUtils.setMarginSide(fragment.binding.bottomGradient, 3,
                -fragment.binding.bottomGradient.height)

        if (fragment.scene.shouldShowClose()) {
            // A close button colour that is null or cannot be parsed leaves the button's existing
            // tint unchanged.
            val color = ColorUtils.parseColorOrNull(fragment.scene.closeButtonColor)
            if (color != null) {
                fragment.binding.closeButton.setColorFilter(color.toInt())
            }
            val closeButtonAnimation = AnimationFactory.fadeIn(300L).apply {
                startOffset = 2000L
                interpolator = SceneFragment.ENTER_INTERPOLATOR
                setAnimationListener(CloseButtonAnimationListener(fragment))
            }
            fragment.binding.closeButton.startAnimation(closeButtonAnimation)
        }

        fragment.binding.layersContainer.visibility = View.VISIBLE

        // tapToContinue ends up 16 dp above its rest position, while the gradient's distance
        // equals its height, so it ends at margin 0; both start after 1300 ms and run for 500 ms.
        val offset = DisplayUtils.dpToPx(16) + fragment.binding.tapToContinue.height
        fragment.binding.tapToContinue.apply {
            startAnimation(SlideUpAnimation(this, offset).apply {
                interpolator = p5.b_2()
                duration = 500L
                startOffset = 1300L
            })
        }

        fragment.binding.bottomGradient.apply {
            startAnimation(SlideUpAnimation(this,
                    fragment.binding.bottomGradient.height).apply {
                interpolator = p5.b_2()
                duration = 500L
                startOffset = 1300L
            })
        }

        fragment.binding.shareButtons.visibility = View.VISIBLE
        fragment.presenter.showLayers(fragment.scene)
        fragment.presenter.showSaveOrShare(fragment.scene)
    }
}
