/*
 * Shows challenge entries as tappable image cards in a RecyclerView. onCreateViewHolder inflates
 * the challenge tile layout into a BindingViewHolder, whatever view type is asked for.
 * onBindViewHolder then fills that card from the entry at the same position in items: a click
 * handler tied to the entry, a background color parsed from the entry's dravoVio color, a Picasso
 * image load, a two-stop color gradient overlay and the title.
 */
package app.challenge4

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CardImageBindingBase
import app.challenge5.ChallengeEntry
import app.ui.shared.ColorUtils
import app.util.BindingViewHolder
import app.inappmessage.ViewClickHandler
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.sylavik.app.R
import com.squareup.picasso.Picasso

class ChallengeListAdapter(
        val picasso: Picasso,
        val onChallengeClicked : ChallengeListCallbacks.ChallengeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list directly, so it must hold the entries
     * the RecyclerView last counted.
     */
    var items: List<ChallengeEntry> = ArrayList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast relies on onCreateViewHolder, whose tile layout produces a CardImageBindingBase
        // binding.
        val holder = viewHolder as BindingViewHolder<CardImageBindingBase>
        val challengeEntry = items[i]
        val dravoVio = challengeEntry.dravoVio
        val primaryColor = dravoVio.color
        val backgroundColor = ColorUtils.parseColor(0, primaryColor)
        val binding = holder.binding
        binding.card.setOnClickListener(ViewClickHandler(1, this, challengeEntry))
        val cardImageView = binding.image
        // The parsed color fills the image view, so it shows behind the picture or while the
        // picture loads.
        cardImageView.setBackgroundColor(backgroundColor)
        // Holders are recycled, so a load still pending from an earlier entry is cancelled first
        // and cannot land on this card.
        picasso.cancelRequest(cardImageView)
        val imageUrl = dravoVio.image
        val h = picasso.load(imageUrl)
        h.d = true
        h.a()
        h.into(cardImageView, null)
        // Each alpha is applied to the same background color, giving a top-to-bottom gradient from
        // factor 1.0 to factor 0.5.
        val alphas = floatArrayOf(1.0f, 0.5f)
        val orientation = GradientDrawable.Orientation.TOP_BOTTOM
        val alphaCount = alphas.size
        val gradientColors = IntArray(alphaCount)
        for (i1 in 0 until alphaCount) {
            gradientColors[i1] = ColorUtils.adjustAlpha(alphas[i1], backgroundColor)
        }
        val gd = GradientDrawable(orientation, gradientColors)
        binding.gradient.setBackground(gd)
        binding.title.text = dravoVio.title
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(from, R.layout.layout_challenge_list_challenge_tile, viewGroup, false, null)
        return BindingViewHolder(binding)
    }
}
