/*
 * Shows the given actions as a titled list in a bottom sheet. The actions property must be
 * assigned before the view is created, because onCreateView reads it to build the adapter, and
 * each row shows only its action's title. Row clicks go to an InterstitialItemClickListener that
 * is handed this fragment.
 */
package app.interstitial

import app.interstitial.InterstitialAction
import app.model.Marker as InterstitialChoice
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.bottomsheet.BaseBottomSheetMenu
import co.sylavik.app.R

class InterstitialBottomSheetFragment : BaseBottomSheetMenu()
{
    var onItemSelected: ((InterstitialChoice) -> Unit)? = null
    /**
     * This is lateinit, so reading it before assignment throws and onCreateView fails if the
     * caller has not set it.
     */
    lateinit var actions : List<InterstitialAction>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View? {
        val view = inflater.inflate(R.layout.fragment_interstitial_bottom_sheet_layout, container, false)
        val itemsView = view.findViewById<ListView>(R.id.interstitialBottomSheetDialogItems)
        itemsView.adapter = InterstitialActionAdapter(requireContext(), actions)
        itemsView.onItemClickListener = InterstitialItemClickListener(this)
        return view
    }

    class InterstitialActionAdapter(context: Context, items: List<InterstitialAction>) :
        ArrayAdapter<InterstitialAction>(
            context,
            R.layout.fragment_interstitial_bottom_sheet_item,
            items
        )
    {
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // super.getView inflates the item layout or reuses convertView, so the title is set
            // again on every call.
            val itemView = super.getView(position, convertView, parent)
            // getItem yields null only for a null list element, which requireNotNull turns into an
            // exception.
            val action = requireNotNull(getItem(position))

            val titleView = itemView.findViewById<TextView>(R.id.interstitial_bottom_sheet_item_title)
            titleView.text = action.title

            return itemView
        }
    }

    companion object
    {
        const val NO_SELECTION = 0
    }
}
