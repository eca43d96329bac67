/*
 * Shows a list of menu items as a bottom sheet and reports the first item the user taps. The
 * report goes through a view model scoped to the activity and keyed by a tag from the arguments.
 * The host can therefore observe itemSelected and read extraBundle after the sheet closes. A tap
 * stores the extra bundle, and after a short delay it publishes the item and dismisses the sheet.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import base.BottomSheetMenuItem
import app.base.ClickListener
import app.binding2.FragmentBottomSheetMenuBinding as BottomSheetMenuBinding
import binding2.SingleLiveEvent

import co.sylavik.app.ui.screen.postDelayedOnView

import co.sylavik.app.R

import java.util.ArrayList

class BottomSheetMenuFragment : BaseBottomSheetMenu(),
        ClickListener {
    private val items: ArrayList<BottomSheetMenuItem> by lazy {
        requireArguments().getSerializable("EXTRA_ITEMS") as ArrayList<BottomSheetMenuItem>
    }

    private val modelTag: String by lazy {
        requireArguments().getString("EXTRA_MODEL_TAG")!!
    }

    private val modelData: Bundle? by lazy {
        arguments?.getBundle("EXTRA")
    }

    lateinit var model: BottomSheetMenuViewModel

    lateinit var binding: BottomSheetMenuBinding

    private var handled: Boolean = false

    /**
     * Holds the chosen item as a single live event, plus the caller's extra bundle, which is
     * copied in when an item is tapped.
     */
    class BottomSheetMenuViewModel : ViewModel() {
        val itemSelected: SingleLiveEvent<BottomSheetMenuItem> = SingleLiveEvent()
        var extraBundle: Bundle? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This needs the arguments to be set already, because modelTag reads EXTRA_MODEL_TAG and
        // fails with a null error if it is missing.
        model = ViewModelProvider(requireActivity()).get(modelTag, BottomSheetMenuViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_menu, container, false)
        binding.setItems(items)
        binding.setClickListener(this)
        return binding.root
    }

    override fun onViewAction(view: View, bottomSheetMenuItem: BottomSheetMenuItem) {
        // Only the first click is handled
        if (handled) {
            return
        } else {
            handled = true
        }
        model.extraBundle = modelData
        // The selection and the dismissal wait for the platform's short animation duration and run
        // on the tapped view.
        postDelayedOnView(view, resources.getInteger(android.R.integer.config_shortAnimTime).toLong()) {
            model.itemSelected.setValue(bottomSheetMenuItem)
            super.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including a cancel with no selection, and clears the event's
        // pending flag.
        model.itemSelected.pending.set(false)
    }
}
