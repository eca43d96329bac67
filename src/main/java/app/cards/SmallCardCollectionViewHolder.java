package app.cards;

import com.squareup.picasso.Picasso;

import app.binding2.CollectionBindingBase;
import app.cards.EditorialCardAdapter.CardItemClickListener;
import app.cards.EditorialCardAdapter.EditorialCardCollectionListener;
import app.editorial3.EditorialCardStack;
import app.util.BindingViewHolder;
import app.ui.snap.RecyclerViewSnapper;

/**
 * Row hosting a nested list of small cards, built like EditorialBigCardCollectionViewHolder: its
 * own adapter, and boundModel, the stack last bound, so an equal one is not rebound.
 */
public final class SmallCardCollectionViewHolder extends BindingViewHolder<CollectionBindingBase> {
    public static final int VIEW_TYPE = 0;
    public final SmallCardCollectionAdapter adapter;
    public final EditorialCardCollectionListener listener;
    public EditorialCardStack boundModel = null;

    public SmallCardCollectionViewHolder(Picasso picasso, CardItemClickListener onCardItemClicked, EditorialCardCollectionListener listener, OnCardVisibleListener onCardVisibleListener, CollectionBindingBase binding) {
        super(binding);
        this.listener = listener;
        new RecyclerViewSnapper().attach(this.binding.recyclerView);
        this.adapter = new SmallCardCollectionAdapter(picasso, onCardItemClicked, onCardVisibleListener);
        this.binding.recyclerView.setAdapter(this.adapter);
    }
}
