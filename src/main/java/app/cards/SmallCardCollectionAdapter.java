package app.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LayoutEditorialSmallCardBinding;
import app.cards.EditorialCardAdapter.CardItemClickListener;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import app.inappmessage.InAppMessageCircularClickListener;
import app.util.BindingViewHolder;
import co.sylavik.app.R;
import com.squareup.picasso.Picasso;

/**
 * The sideways list of a small card collection: one small card per card of the stack, each
 * reported visible when bound and handed to cardClickListener when tapped.
 */
public final class SmallCardCollectionAdapter extends RecyclerView.Adapter<BindingViewHolder<LayoutEditorialSmallCardBinding>> {
    public final Picasso picasso;
    public final CardItemClickListener cardClickListener;
    public final OnCardVisibleListener onCardVisibleListener;
    /** The stack shown; the parent row sets it before notifyDataSetChanged. */
    public EditorialCardStack model;

    public SmallCardCollectionAdapter(Picasso picasso, CardItemClickListener cardClickListener, OnCardVisibleListener onCardVisibleListener) {
        this.picasso = picasso;
        this.cardClickListener = cardClickListener;
        this.onCardVisibleListener = onCardVisibleListener;
    }

    /** The stack shown, under the name the Today list's holder sets it by. */
    public EditorialCardStack getCardStack() {
        return model;
    }

    public void setCardStack(EditorialCardStack cardStack) {
        this.model = cardStack;
    }

    @Override
    public int getItemCount() {
        return model == null ? 0 : model.cards.size();
    }

    @NonNull
    @Override
    public BindingViewHolder<LayoutEditorialSmallCardBinding> onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        LayoutEditorialSmallCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.layout_editorial_small_card, container, false, null);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<LayoutEditorialSmallCardBinding> holder, int position) {
        EditorialCardItem cardItem = model.cards.get(position);
        holder.binding.title.setText(cardItem.title);
        holder.itemView.setOnClickListener(new InAppMessageCircularClickListener(2, this, cardItem));
        if (onCardVisibleListener != null) {
            onCardVisibleListener.onCardVisible(cardItem);
        }
    }
}
