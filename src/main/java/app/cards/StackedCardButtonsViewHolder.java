package app.cards;

import com.squareup.picasso.Picasso;

import app.binding2.EditorialStackedCardButtonsCollectionBinding;
import app.cards.EditorialCardAdapter.CardItemClickListener;
import app.editorial3.EditorialCardStack;
import app.util.BindingViewHolder;
import app.ui.snap.RecyclerViewSnapper;

/**
 * Row hosting the stacked card buttons of one stack: its own adapter, and boundModel, the stack last
 * bound, so an equal one is not rebound.
 */
public final class StackedCardButtonsViewHolder extends BindingViewHolder<EditorialStackedCardButtonsCollectionBinding> {
    /** Top margin in pixels the button list takes when the stack has no title to show above it. */
    public static final int TOP_MARGIN = 24;
    public final StackedCardButtonsAdapter adapter;
    public EditorialCardStack boundModel = null;

    public StackedCardButtonsViewHolder(Picasso picasso, CardItemClickListener onCardItemClicked, OnCardVisibleListener onCardVisibleListener, EditorialStackedCardButtonsCollectionBinding binding) {
        super(binding);
        new RecyclerViewSnapper().attach(this.binding.recyclerView);
        this.adapter = new StackedCardButtonsAdapter(picasso, onCardItemClicked, onCardVisibleListener);
        this.binding.recyclerView.setAdapter(this.adapter);
    }
}
