package app.today3;

import android.view.View;
import android.view.ViewGroup;

import app.binding2.BigCardCollectionBindingBase;
import app.camera.CallbackDispatcher;
import app.cards.EditorialBigCardAdapter;
import app.cards.EditorialCardAdapter;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import app.inappmessage.ClickHandler;
import app.time.Clock;
import app.today2.TodayViewBase;
import app.ui.snap.RecyclerViewSnapper;

import co.sylavik.app.R;

import com.squareup.picasso.Picasso;

import feed2.TodayEditorialBigCardsItem;

/**
 * Today row of an editorial collection of big cards, the big-card counterpart of the small-card
 * collection: the stack's title over a snapping list of its cards, and the collection button when
 * the stack has content (ClickHandler opens the whole stack). The list's adapter is made once; a
 * bind swaps its stack.
 */
public final class GarvoLixHolder extends DataBindingViewHolder<TodayEditorialBigCardsItem, BigCardCollectionBindingBase>
        implements EditorialCardAdapter.CardItemClickListener {
    public final EditorialBigCardAdapter cardAdapter;

    public GarvoLixHolder(ViewGroup parent, Picasso picasso, Clock imageLoader, TodayViewBase presenter) {
        super(parent, R.layout.layout_editorial_big_card_collection, presenter);
        new RecyclerViewSnapper().attach(binding.recyclerView);
        // Card visibility is not reported from the Today rows (as in the other collections).
        cardAdapter = new EditorialBigCardAdapter(picasso, imageLoader, this, new CallbackDispatcher(13));
        binding.recyclerView.setAdapter(cardAdapter);
    }

    @Override
    public void bind(TodayEditorialBigCardsItem item) {
        super.bind(item);
        EditorialCardStack cards = item.cards;
        binding.title.setText(cards.getTitleOrEmpty());
        if (cards.hasContent()) {
            binding.collectionButton.setVisibility(View.VISIBLE);
            binding.collectionButton.setText(cards.imageUrl);
            binding.collectionButton.setOnClickListener(new ClickHandler(3, this, item));
        } else {
            binding.collectionButton.setVisibility(View.GONE);
        }
        cardAdapter.model = cards;
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void animateContent(int delay) {
        fadeSlideIn(binding.container, delay + 200, null);
    }

    @Override
    public boolean canSwipe() {
        return true;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void onCardClicked(EditorialCardItem card) {
        listener.onEditorialCardClicked(card);
    }
}
