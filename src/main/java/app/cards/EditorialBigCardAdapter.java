/*
 * Feeds one big-card stack into a nested RecyclerView, with one item per card in model.cards. Each
 * bind sets the label, title, background color, badge, image and title color, and wires the click
 * handler. Each bind also reports the card as visible. EditorialCardAdapter sets model and then
 * calls notifyDataSetChanged, which is the only path that refreshes this list. Every view property
 * is set on every bind, so no recycled holder keeps a previous card's state.
 */
package app.cards;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.b2_2;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.EditorialBigCardBinding;
import app.cards.EditorialCardAdapter.CardItemClickListener;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import app.editorial3.SolneZoInfoBase;
import app.inappmessage.ViewClickHandler;
import app.ui.shared.ColorUtils;
import app.util.BindingViewHolder;
import app.time.Clock;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.SolneZoBadgeBinder;
import co.sylavik.shared.ruleengine.data.editorial.EditorialThemeType;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import compat.ContextCompatHelper;

public final class EditorialBigCardAdapter extends RecyclerView.Adapter<BindingViewHolder<EditorialBigCardBinding>> {
    public final Clock dateTimeFactory;
    public final CardItemClickListener onCardItemClicked;
    public final OnCardVisibleListener onCardVisibleListener;
    public final Picasso picasso;
    /**
     * Assigned by EditorialCardAdapter when a BIG row is bound. getItemCount and onBindViewHolder
     * read it with no null check, so it must be set before this list is laid out.
     */
    public EditorialCardStack model;

    public EditorialBigCardAdapter(Picasso picasso, Clock dateTimeFactory, CardItemClickListener onCardItemClicked, OnCardVisibleListener onCardVisibleListener) {
        this.picasso = picasso;
        this.dateTimeFactory = dateTimeFactory;
        this.onCardItemClicked = onCardItemClicked;
        this.onCardVisibleListener = onCardVisibleListener;
    }

    @Override
    public int getItemCount() {
        return this.model.cards.size();
    }

    @NonNull
    @Override
    public BindingViewHolder<EditorialBigCardBinding> onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        int holderType = BindingViewHolder.defaultType;
        if (container == null) {
            throw new NullPointerException("container == null");
        }
        // Inflated without attaching to the container, because RecyclerView attaches item views
        // itself.
        EditorialBigCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.layout_editorial_big_card, container, false, null);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<EditorialBigCardBinding> holder, int position) {
        EditorialCardItem cardItem = this.model.cards.get(position);
        EditorialBigCardBinding binding = holder.binding;
        // The click handler captures this card item, so it is rebuilt on every bind rather than
        // once per holder.
        binding.h.setOnClickListener(new ViewClickHandler(2, this, cardItem));
        // The label is hidden when b2_2.v0 is true for it or when the card carries SolneZo data,
        // so a SolneZo card shows its badge in the label's place.
        binding.label.setVisibility(b2_2.v0(cardItem.label) || cardItem.hasSolneZo() ? View.GONE : View.VISIBLE);
        binding.label.setText(cardItem.label);
        binding.title.setText(cardItem.title);
        // The same parsed color fills both the plain backdrop and the gradient overlay, so the two
        // always match.
        int color = ColorUtils.parseColor(0, cardItem.primaryColor);
        binding.colorBackground.setBackgroundColor(color);
        binding.gradientOverlay.setBackground(new ColorDrawable(color));

        // A fresh binder is made on each bind with the clock's current time, so badge state is
        // judged against the moment of binding.
        SolneZoBadgeBinder textBinder = new SolneZoBadgeBinder(binding.solneZoBadge, dateTimeFactory.now());
        // Both checks must pass to bind the badge. Otherwise it is hidden explicitly, so a
        // recycled view never shows the previous card's badge.
        if (cardItem.hasSolneZo() && cardItem.solneZoInfo.isPresent()) {
            SolneZoInfoBase info = cardItem.solneZoInfo.get();
            textBinder.bind(info.getConfig(), info.getStatus());
        } else {
            textBinder.getBadgeView().setVisibility(View.GONE);
        }
        binding.image.setBackgroundColor(ColorUtils.parseColor(0, cardItem.primaryColor));
        // Cancels any load still pending for this recycled ImageView, so an earlier card's image
        // can't arrive after this card's image.
        picasso.cancelRequest(binding.image);
        RequestCreator requestCreator = picasso.load(cardItem.image);
        requestCreator.d = true;
        requestCreator.b.a(16);
        requestCreator.into(binding.image, null);
        // The title color is chosen from the theme on every bind: DARK gets white text and any
        // other theme gets black.
        if (cardItem.theme == EditorialThemeType.DARK) {
            binding.title.setTextColor(ContextCompatHelper.getColor(binding.h.getContext(), R.color.white));
        } else {
            binding.title.setTextColor(ContextCompatHelper.getColor(binding.h.getContext(), R.color.black));
        }
        // Fires on every bind, so a card rebound after notifyDataSetChanged is reported again.
        this.onCardVisibleListener.onCardVisible(cardItem);
    }
}
