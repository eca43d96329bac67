package app.challenge4

import app.binding2.CardImageBindingBase as ChallengeTileBinding
import app.util.BindingViewHolder
import com.squareup.picasso.Picasso

/**
 * [androidx.recyclerview.widget.RecyclerView.ViewHolder] which represents
 * a single Challenge Tile in a recycler view.
 */
class ChallengeTileViewHolder(
        val picasso: Picasso,
        val onChallengeClicked : ChallengeListCallbacks.ChallengeClickListener,
        binding: ChallengeTileBinding) : BindingViewHolder<ChallengeTileBinding>(binding) {



    companion object {
        @JvmField
        val DEFAULT_TYPE = 0
    }
}
