package app.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LayoutEditorialStackedCardButtonBinding;
import app.cards.EditorialCardAdapter.CardItemClickListener;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import app.inappmessage.ClickHandler;
import app.util.BindingViewHolder;
import co.sylavik.app.R;
import com.squareup.picasso.Picasso;

/**
 * The sideways list of a stacked card buttons collection: one button per card of the stack, each
 * reported visible when bound and handed to onCardItemClicked when tapped.
 */
public final class StackedCardButtonsAdapter extends RecyclerView.Adapter<BindingViewHolder<LayoutEditorialStackedCardButtonBinding>> {
    public final Picasso picasso;
    public final CardItemClickListener onCardItemClicked;
    public final OnCardVisibleListener onCardVisibleListener;
    /** The stack shown; the parent row sets it before notifyDataSetChanged. */
    public EditorialCardStack model;

    public StackedCardButtonsAdapter(Picasso picasso, CardItemClickListener onCardItemClicked, OnCardVisibleListener onCardVisibleListener) {
        this.picasso = picasso;
        this.onCardItemClicked = onCardItemClicked;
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
    public BindingViewHolder<LayoutEditorialStackedCardButtonBinding> onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        LayoutEditorialStackedCardButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.layout_editorial_stacked_card_button, container, false, null);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<LayoutEditorialStackedCardButtonBinding> holder, int position) {
        EditorialCardItem cardItem = model.cards.get(position);
        holder.binding.title.setText(cardItem.title);
        holder.itemView.setOnClickListener(new ClickHandler(2, this, cardItem));
        if (onCardVisibleListener != null) {
            onCardVisibleListener.onCardVisible(cardItem);
        }
    }
}
