/*
 * Extends c_2 so that the circle top bar is created only once. The first d call for
 * layout_circle_top_bar inflates the binding, tunes its layout transitions and caches it, and
 * later calls return that same binding. e likewise caches a single view holder for that binding.
 * All other view types pass straight to the base class, and both caches belong to each factory
 * instance.
 */
package app.ui.adapter

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LayoutCircleTopBarBinding
import interpolation.DecelerateInterpolator2
import co.sylavik.app.R
import ei0.c_2

internal class TopBarViewHolderFactory<T : Any> : c_2<T>() {
    private var viewHolder: RecyclerView.ViewHolder? = null
    private var binding: ViewDataBinding? = null
    override fun d(
        inflater: LayoutInflater,
        @LayoutRes viewType: Int,
        viewGroup: ViewGroup
    ): ViewDataBinding {

        // On a cache hit, inflater and viewGroup go unused.
        return if (viewType == R.layout.layout_circle_top_bar) {
            if (binding == null) {

                binding = super.d(inflater, viewType, viewGroup)

                (binding as LayoutCircleTopBarBinding).run {
                    // Setup animations
                    val decelerate = DecelerateInterpolator2()

                    val recyclerLayoutTransition = recyclerContainer.layoutTransition

                    // The recycler container animates only appearing children; its change
                    // animations are turned off.
                    recyclerLayoutTransition.enableTransitionType(LayoutTransition.APPEARING)
                    recyclerLayoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
                    recyclerLayoutTransition.disableTransitionType(LayoutTransition.CHANGING)

                    recyclerLayoutTransition.setInterpolator(
                        LayoutTransition.APPEARING,
                        decelerate
                    )

                    // The onboarding3 section animates appearing children and the layout changes
                    // they cause. These run over 300 ms with no start delay, all with the same
                    // decelerate interpolator.
                    val sectionLayoutTransition = onboarding3.layoutTransition
                    sectionLayoutTransition.run {
                        enableTransitionType(LayoutTransition.CHANGING)
                        enableTransitionType(LayoutTransition.APPEARING)
                        enableTransitionType(LayoutTransition.CHANGE_APPEARING)

                        setDuration(300)

                        setStartDelay(LayoutTransition.CHANGE_APPEARING, 0)
                        setStartDelay(LayoutTransition.APPEARING, 0)
                        setStartDelay(LayoutTransition.CHANGING, 0)

                        setInterpolator(LayoutTransition.APPEARING, decelerate)
                        setInterpolator(LayoutTransition.CHANGING, decelerate)
                        setInterpolator(LayoutTransition.CHANGE_APPEARING, decelerate)
                    }

                    // The buttons row animates only layout changes, over 300 ms with deceleration;
                    // APPEARING is left untouched.
                    val buttonsLayoutTransition = topbarbuttons.layoutTransition
                    buttonsLayoutTransition.run {
                        enableTransitionType(LayoutTransition.CHANGING)
                        enableTransitionType(LayoutTransition.CHANGE_APPEARING)

                        setDuration(300)

                        setInterpolator(LayoutTransition.CHANGE_APPEARING, decelerate)
                        setInterpolator(LayoutTransition.CHANGING, decelerate)
                    }
                }
            }
            // binding is non-null here because the branch above fills it on the first call.
            binding!!
        } else {
            super.d(inflater, viewType, viewGroup)
        }
    }

    override fun e(binding: ViewDataBinding): RecyclerView.ViewHolder {
        // The binding parameter shadows the cached field. Because d always returns that one
        // binding for this layout, the cached holder wraps it.
        return if (binding is LayoutCircleTopBarBinding) {
            if (viewHolder == null) {
                viewHolder = super.e(binding)
            }
            // Every later LayoutCircleTopBarBinding gets this first holder.
            viewHolder!!
        } else {
            super.e(binding)
        }
    }
}
