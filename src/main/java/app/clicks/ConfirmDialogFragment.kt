/*
 * Shows a two-button confirm dialog whose texts come from a parcelled Config in the fragment
 * arguments, and hands the chosen button back through a DialogViewModel kept by the activity under
 * a string key. onCreate fetches that model with the "EXTRA_MODEL_TAG" argument, onCreateDialog
 * copies the optional "EXTRA" bundle into it and builds the dialog, and clicks or cancel set its
 * result. A caller fragment gets the answer through FragmentDialogs with the same key, so both
 * sides share one model per key.
 */
package app.clicks

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.FontUtils
import app.ui.dispatch.BaseDialogFragment
import app.ui.shared.AlertDialogBuilder
import co.sylavik.app.R

class ConfirmDialogFragment : BaseDialogFragment() {
    /**
     * Four string resource ids written as ints, so writeToParcel and createFromParcel must keep
     * the same order.
     */
    data class Config(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
        @StringRes val positiveButtonResId: Int,
        @StringRes val negativeButtonResId: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(titleResId)
            out.writeInt(messageResId)
            out.writeInt(positiveButtonResId)
            out.writeInt(negativeButtonResId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Config> = DialogConfigCreator()

            class DialogConfigCreator : Parcelable.Creator<Config> {

                override fun createFromParcel(source: Parcel): Config {
                    // Arguments are evaluated left to right, so the reads follow the write order:
                    // title, message, positive, negative.
                    return Config(source.readInt(), source.readInt(), source.readInt(), source.readInt())
                }

                override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Scoped to the activity, so it outlives the dialog; result holds the last button code and
     * extras the caller's extra bundle.
     */
    class DialogViewModel : ViewModel() {
        val result: MutableLiveData<Int> = MutableLiveData<Int>()
        var extras: Bundle? = null
    }


    object FragmentDialogs {
        /**
         * get creates the model under key if absent; viewLifecycleOwner throws unless the
         * fragment's view exists.
         */
        fun observeResult(frag: Fragment, key: String, onResult: (Int) -> Unit) {
            val viewModel: DialogViewModel = ViewModelProvider(frag.requireActivity()).get(key, DialogViewModel::class.java)
            viewModel.result.observe(frag.viewLifecycleOwner, ResultObserver(onResult, viewModel))
        }

        fun observeResultListener(
            frag: Fragment, key: String,
            onResult: (Int) -> Unit
        ) {
            val viewModel: DialogViewModel = ViewModelProvider(frag.requireActivity()).get(key, DialogViewModel::class.java)
            viewModel.result.observe(frag.viewLifecycleOwner, ResultObserver(onResult, viewModel))
        }
    }

    /**
     * Read on first use; !! throws if the caller left out the config or model tag.
     */
    private val config: Config by lazy { requireArguments().getParcelable("EXTRA_CONFIG")!! }
    private val modelTag: String by lazy { requireArguments().getString("EXTRA_MODEL_TAG")!! }
    private val extraBundle: Bundle? by lazy { arguments?.getBundle("EXTRA") }


    lateinit var model: DialogViewModel

    // Cancelling the dialog counts as a negative answer.
    override fun onCancel(dialog: DialogInterface) {
        model.result.value = DialogInterface.BUTTON_NEGATIVE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Using the caller's tag reaches the same activity-scoped model that FragmentDialogs
        // observes.
        model = ViewModelProvider(requireActivity()).get(modelTag, DialogViewModel::class.java)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Lets the observer read the caller's extras alongside the result.
        model.extras = extraBundle

        val builder = AlertDialogBuilder(requireActivity())
        builder.setCancelable(true)
        builder.setNegativeButtonText(config.negativeButtonResId)
        builder.setNegativeButtonColor(R.color.lipstick)
        builder.setPositiveButtonText(config.positiveButtonResId)
        builder.setPositiveButtonColor(R.color.lipstick)
        builder.buttonListener = DialogButtonListener(this)
        val builder2 = builder.TitleBuilder()
        builder2.setTitle(config.titleResId)
        builder2.setTitleColor(R.color.black_87pc)
        builder2.titleSize = 20
        builder2.titleLineSpacing = 2
        builder2.titleTypeface = FontUtils.medium()
        val builder3 = builder2.build()
        builder3.setMessage(config.messageResId)
        builder3.setMessageColor(R.color.black_60pc)
        builder3.messageSize = 16
        builder3.messageLineSpacing = 2
        builder3.messageTypeface = Typeface.SANS_SERIF
        return builder3.create()
    }
}
