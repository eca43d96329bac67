/*
 * Holds one big-card row of the editorial feed. The constructor builds the nested
 * EditorialBigCardAdapter once and attaches a snapper to the inner RecyclerView.
 * EditorialCardAdapter then, on each bind, stores the stack in boundModel and adapter.model.
 */
package app.cards;

import com.squareup.picasso.Picasso;

import app.binding2.BigCardCollectionBindingBase;
import app.cards.EditorialCardAdapter.CardItemClickListener;
import app.cards.EditorialCardAdapter.EditorialCardCollectionListener;
import app.editorial3.EditorialCardStack;
import app.util.BindingViewHolder;
import app.time.Clock;
import app.ui.snap.RecyclerViewSnapper;

public final class EditorialBigCardCollectionViewHolder extends BindingViewHolder<BigCardCollectionBindingBase> {
    public static final int VIEW_TYPE = 0;
    public EditorialBigCardAdapter adapter;
    public final EditorialCardCollectionListener listener;
    /**
     * Stays null until the first bind. EditorialCardAdapter compares the incoming stack against it
     * and skips the rebind when they are equal.
     */
    public EditorialCardStack boundModel = null;

    public EditorialBigCardCollectionViewHolder(Picasso picasso, Clock dateTimeFactory, CardItemClickListener onCardItemClicked, EditorialCardCollectionListener listener, OnCardVisibleListener onCardVisibleListener, BigCardCollectionBindingBase binding) {
        super(binding);
        this.listener = listener;
        // The snapper is attached before the adapter is set, and both last for the life of the
        // holder.
        new RecyclerViewSnapper().attach(this.binding.recyclerView);
        this.adapter = new EditorialBigCardAdapter(picasso, dateTimeFactory, onCardItemClicked, onCardVisibleListener);
        this.binding.recyclerView.setAdapter(this.adapter);
    }
}
