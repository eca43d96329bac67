/*
 * Shows a bottom sheet that inflates a layout given in its arguments and binds it to a view model
 * shared through the activity under a tag. Launcher.show creates that view model, loads it, fills
 * the arguments and shows the sheet. The sheet then looks up the same instance by tag and class.
 * While the sheet is shown, the view model's isLoading flag drives whether it can be cancelled.
 * Each dismissal asks the view model to load again.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import app.base.BaseViewModel
import app.binding2.FragmentBottomSheetLayoutBinding as BottomSheetLayoutBinding

import co.sylavik.app.R

import report.ReportViewModel as PostFeedbackViewModel

class BottomSheetLayoutFragment<VIEW_MODEL : BaseViewModel> : BaseBottomSheetMenu() {
    companion object {
        const val ZERO = 0
    }

    lateinit var binding: BottomSheetLayoutBinding

    /**
     * Read once, on first use in onCreateView. A missing or zero EXTRA_LAYOUT makes the sheet
     * throw instead of inflating nothing.
     */
    private val layoutId: Int by lazy {
        val layoutId = requireArguments().getInt("EXTRA_LAYOUT")
        if (ZERO == layoutId) {
            throw Exception("No layoutId has been passed")
        }
        layoutId
    }

    private val modelTag: String by lazy {
        requireArguments().getString("EXTRA_MODEL_TAG")!!
    }

    private val modelClass: Class<VIEW_MODEL> by lazy {
        requireArguments().getSerializable("EXTRA_MODEL_CLASS") as Class<VIEW_MODEL>
    }

    /**
     * Scoped to the activity and keyed by modelTag, so this is the instance Launcher.show created
     * and returned, as long as the tag and class match.
     */
    val viewModel: VIEW_MODEL by lazy {
        ViewModelProvider(requireActivity()).get(modelTag, modelClass)
    }

    private val modelData: Bundle? by lazy {
        arguments?.getBundle("EXTRA_MODEL_DATA")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_layout, container, false)
        // isCancelable starts as the current isLoading value, and modelListener keeps it equal to
        // that value afterwards.
        isCancelable = viewModel.isLoading.get()
        viewModel.isLoading.addOnPropertyChangedCallback(modelListener)

        // modelData may be null when the caller passed no extra bundle.
        viewModel.restoreState(modelData)

        binding.setModel(viewModel)

        // The content layout is inflated straight into the sheet's container
        val bindToFragment = true
        val contentBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, binding.bottomSheetLayoutContainer, bindToFragment)
        contentBinding.setVariable(72, viewModel)
        return binding.root
    }

    private val modelListener: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            isCancelable = viewModel.isLoading.get()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is scoped to the activity and outlives this fragment, so the callback is
        // removed here to stop it updating a destroyed fragment.
        viewModel.isLoading.removeOnPropertyChangedCallback(modelListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal reloads the view model, whether the user cancelled or dismissSheet was
        // called.
        viewModel.load()
    }

    object Launcher {
        /**
         * The view model is loaded before the sheet is shown and is returned, so the caller can
         * observe the same instance the sheet binds to.
         */
        fun show(activity: FragmentActivity, tag: String, extra: Bundle?): BaseViewModel {
            val modelClass = PostFeedbackViewModel::class.java
            val viewModel: BaseViewModel = ViewModelProvider(activity).get(tag, modelClass)
            viewModel.load()

            val fragment = BottomSheetLayoutFragment<BaseViewModel>()
            fragment.arguments = Bundle().apply {
                putSerializable("EXTRA_LAYOUT", R.layout.layout_post_feedback)
                putSerializable("EXTRA_MODEL_CLASS", modelClass)
                putSerializable("EXTRA_MODEL_TAG", tag)
                putBundle("EXTRA_MODEL_DATA", extra)
            }
            // This fragment tag has to stay identical to the one dismissSheet looks up.
            fragment.show(activity.supportFragmentManager, "BottomSheetLayoutFragment-$tag")
            return viewModel
        }

        fun dismissSheet(activity: FragmentActivity, tag: String) {
            // If no sheet with this tag is showing, the lookup gives null and nothing is
            // dismissed.
            val fragment = activity.supportFragmentManager.findFragmentByTag("BottomSheetLayoutFragment-$tag") as BaseBottomSheetMenu?
            fragment?.dismiss()
        }
    }

}
