/*
 * Renders the editorial feed as one vertical list whose rows are either single cards (full bleed,
 * full image, numbered, section title, section footer) or collections (small, big, stacked
 * buttons), each collection hosting its own nested adapter. getItemViewType packs the card type
 * into the low 4 bits and, for most types, the position above them. onCreateViewHolder and
 * onBindViewHolder both mask with 15 to pick a layout and the matching cast. All row data comes
 * from the shared CardCollection in cards. Bind reads cards.items for card rows and cards.sections
 * for section rows, and getCollection for stacks. Callbacks given to the constructor are handed
 * down to the holders and nested adapters.
 */
package app.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BigCardCollectionBindingBase;
import app.binding2.CollectionBindingBase;
import app.binding2.EditorialStackedCardButtonsCollectionBinding;
import app.binding2.EditorialFullBleedActionBinding;
import app.binding2.EditorialCardBinding;
import app.binding2.EditorialFullImageCardBinding;
import app.binding2.EditorialNumberedCardBinding;
import app.binding2.ImageCardBinding;
import app.binding2.SimpleCardBinding;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import app.editorial3.TrackingKey;
import feed2.TodayEditorialBigCardsItem;
import app.ui.shared.ColorUtils;
import app.util.BindingViewHolder;
import app.inappmessage.ViewClickAction;
import app.inappmessage.ViewClickDispatcher;
import app.inappmessage.ViewClickHandler;
import co.sylavik.app.R;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;

import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;

import java.util.Objects;
import java.util.WeakHashMap;

import footer.AlarmHelper;
import footer.FooterItem;
import cardmodel.NumberedCardItem;
import cardmodel.SectionTitleItem;
import compat.ContextCompatHelper;
import app.time.Clock;
import app.congrat.scenes.DeeplinkLauncher;
import app.animation.ImageHelper;
import viewcompat.ViewCompatHelper;
import viewcompat.ViewPropertyState;
import views.ViewVisibility;

/**
 * The holder type is a wildcard because each view type builds a different BindingViewHolder
 * subclass, and bind casts it back by type.
 */
public final class EditorialCardAdapter extends RecyclerView.Adapter<BindingViewHolder<?>> {
    public final Clock dateTimeFactory;
    public final DeeplinkLauncher<?> deeplinkLauncher;
    public final EditorialCardCollectionListener cardCollectionListener;
    public final OnCardVisibleListener onCardVisibleListener;
    public final CardItemClickListener onCardItemClicked;
    public final Picasso picasso;
    /**
     * Passed only to FooterCardHolder for FULL_IMAGE rows.
     */
    public final AlarmHelper fullImageModelMapper;
    /**
     * Starts empty, so getItemCount is 0 until a filled collection is assigned. Both create and
     * bind read it, so it must not change without notifying the adapter.
     */
    public CardCollection cards;

    public interface CardItemClickListener {
        void onCardClicked(EditorialCardItem card);
    }

    public interface EditorialCardCollectionListener {
        /** A big cards collection was tapped (InAppMessageCircularClickListener 1). */
        void onBigCardsClicked(TodayEditorialBigCardsItem item);
    }

    public EditorialCardAdapter(AlarmHelper fullImageModelMapper, Picasso picasso, Clock dateTimeFactory, DeeplinkLauncher<?> deeplinkLauncher, CardItemClickListener onCardItemClicked, EditorialCardCollectionListener cardCollectionListener, OnCardVisibleListener onCardVisibleListener) {
        this.fullImageModelMapper = fullImageModelMapper;
        this.picasso = picasso;
        this.dateTimeFactory = dateTimeFactory;
        this.deeplinkLauncher = deeplinkLauncher;
        this.onCardItemClicked = onCardItemClicked;
        this.cardCollectionListener = cardCollectionListener;
        this.onCardVisibleListener = onCardVisibleListener;
        this.cards = new CardCollection();
    }

    @Override
    public int getItemCount() {
        return this.cards.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = this.cards.getItemType(position);
        // The card type sits in the low 4 bits; collection types also carry the position so each gets its own holder.
        if (!(type == EditorialCardType.FULL_BLEED.getValue() || type == EditorialCardType.SECTION_TITLE.getValue() || type == EditorialCardType.SECTION_FOOTER.getValue())) {
            // Example: a type value v at position 3 becomes v | 48, and masking with 15 in create
            // and bind gives v back. This only works while every type value is below 16.
            type |= position << 4;
        }
        return type;
    }

    @NonNull
    @Override
    public BindingViewHolder<?> onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        // The position bits are masked away here. Every view type that a given card type produces
        // therefore inflates the same layout, yet RecyclerView keeps a separate holder pool for
        // each.
        switch (EditorialCardType.valueOf(viewType & 15)) {
            case SMALL: {
                int holderType = SmallCardCollectionViewHolder.VIEW_TYPE;
                CollectionBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.layout_editorial_small_card_collection, container, false, null);
                return new SmallCardCollectionViewHolder(this.picasso, this.onCardItemClicked, this.cardCollectionListener, this.onCardVisibleListener, binding);
            }
            case BIG: {
                int holderType = EditorialBigCardCollectionViewHolder.VIEW_TYPE;
                BigCardCollectionBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.layout_editorial_big_card_collection, container, false, null);
                return new EditorialBigCardCollectionViewHolder(this.picasso, this.dateTimeFactory, this.onCardItemClicked, this.cardCollectionListener, this.onCardVisibleListener, binding);
            }
            case FULL_BLEED: {
                // The layout depends on the collection-wide action style, not on the item.
                // Whichever holder is made here must work with the CardViewHolder cast in the
                // FULL_BLEED bind step.
                if (this.cards.fullBleedActionStyle == EditorialFullBleedActionStyle.BELOW) {
                    int holderType = SolneZoCardHolder.viewType;
                    EditorialFullBleedActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                            R.layout.layout_editorial_full_bleed_card_action_below, container, false, null);
                    return new SolneZoCardHolder(binding, this.onCardItemClicked, this.dateTimeFactory, this.picasso);
                }
                int holderType = EditorialCardHolder.viewType;
                EditorialCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.layout_editorial_full_bleed_card, container, false, null);
                return new EditorialCardHolder(binding, this.onCardItemClicked, this.dateTimeFactory, this.picasso);
            }
            case FULL_IMAGE: {
                int holderType = FooterCardHolder.viewType;
                EditorialFullImageCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.layout_editorial_full_image_card, container, false, null);
                return new FooterCardHolder(binding, this.onCardItemClicked, this.fullImageModelMapper, this.picasso);
            }
            case STACKED_CARD_BUTTONS: {
                int topMargin = StackedCardButtonsViewHolder.TOP_MARGIN;
                EditorialStackedCardButtonsCollectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.layout_editorial_stacked_card_buttons_collection, container, false, null);
                return new StackedCardButtonsViewHolder(this.picasso, this.onCardItemClicked, this.onCardVisibleListener, binding);
            }
            case NUMBERED: {
                int holderType = IndexedCardHolder.viewType;
                EditorialNumberedCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.layout_editorial_numbered_card, container, false, null);
                return new IndexedCardHolder(binding, this.onCardItemClicked, this.picasso);
            }
            case SECTION_TITLE: {
                int holderType = SimpleCardHolder.viewType;
                SimpleCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.layout_editorial_section_title, container, false, null);
                return new SimpleCardHolder(binding);
            }
            // The footer holder keeps the container's Context, which is later used to resolve
            // colors and drawables during bind.
            case SECTION_FOOTER: {
                Context context = container.getContext();
                int holderType = ImageCardHolder.viewType;
                ImageCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.layout_editorial_section_footer, container, false, null);
                return new ImageCardHolder(context, this.deeplinkLauncher, binding);
            }
            default:
                // Reached when the masked value maps to a card type this adapter has no layout
                // for.
                throw new IllegalStateException("Unhandled type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<?> holder, int position) {
        // Recomputes the packed view type from the position, so bind picks the same branch that
        // create did.
        switch (EditorialCardType.valueOf(getItemViewType(position) & 15)) {
            case SMALL: {
                EditorialCardStack collection = this.cards.getCollection(position);
                SmallCardCollectionViewHolder smallHolder = (SmallCardCollectionViewHolder) holder;
                // If this holder already shows an equal stack, nothing is redone and the nested
                // list is not reset by notifyDataSetChanged.
                if (collection.equals(smallHolder.boundModel)) {
                    return;
                }
                smallHolder.boundModel = collection;
                CollectionBindingBase binding = smallHolder.binding;
                binding.title.setText(collection.title);
                // With content, the header gets top and bottom spacing and a visible button whose
                // text comes from the stack's imageUrl field.
                if (collection.hasContent()) {
                    View header = binding.header;
                    // Side 1 is the top, side 3 the bottom.
                    ViewUtils.setPaddingSide(header, 1,
                            header.getResources().getDimensionPixelOffset(R.dimen.editorial_card_collection_small_header_top_spacing));
                    ViewUtils.setPaddingSide(header, 3,
                            header.getResources().getDimensionPixelOffset(R.dimen.editorial_card_collection_small_header_bottom_spacing));
                    MaterialButton button = binding.button;
                    button.setVisibility(View.VISIBLE);
                    button.setText(collection.imageUrl);
                    button.setOnClickListener(new ViewClickDispatcher(3, smallHolder, collection));
                } else {
                    // Without content, padding on side 4 is zeroed, and the button is hidden and
                    // its listener cleared, so a recycled holder keeps no click target from
                    // another stack.
                    ViewUtils.setPaddingSide(binding.header, 4, 0);
                    binding.button.setVisibility(View.GONE);
                    binding.button.setOnClickListener(null);
                }
                SmallCardCollectionAdapter adapter = smallHolder.adapter;
                adapter.model = collection;
                // The nested adapter only sees the new stack after this full refresh.
                adapter.notifyDataSetChanged();
                return;
            }
            case BIG: {
                EditorialCardStack collection = this.cards.getCollection(position);
                EditorialBigCardCollectionViewHolder bigHolder = (EditorialBigCardCollectionViewHolder) holder;
                // Works like the SMALL branch, but here the subtitle is always hidden and the
                // header padding is not changed when there is no content.
                if (collection.equals(bigHolder.boundModel)) {
                    return;
                }
                bigHolder.boundModel = collection;
                BigCardCollectionBindingBase binding = bigHolder.binding;
                binding.subtitle.setVisibility(View.GONE);
                binding.title.setText(collection.title);
                if (collection.hasContent()) {
                    View header = binding.header;
                    ViewUtils.setPaddingSide(header, 1,
                            header.getResources().getDimensionPixelOffset(R.dimen.editorial_card_collection_small_header_top_spacing));
                    ViewUtils.setPaddingSide(header, 3,
                            header.getResources().getDimensionPixelOffset(R.dimen.editorial_card_collection_small_header_bottom_spacing));
                    MaterialButton button = binding.button;
                    button.setVisibility(View.VISIBLE);
                    button.setText(collection.imageUrl);
                    // BIG uses ViewClickAction with code 1, while SMALL uses ViewClickDispatcher
                    // with code 3. Both capture the holder and the stack.
                    button.setOnClickListener(new ViewClickAction(1, bigHolder, collection));
                } else {
                    binding.button.setVisibility(View.GONE);
                    binding.button.setOnClickListener(null);
                }
                EditorialBigCardAdapter adapter = bigHolder.adapter;
                adapter.model = collection;
                adapter.notifyDataSetChanged();
                return;
            }
            case FULL_BLEED: {
                // Card rows are read from cards.items at the adapter position.
                EditorialCardItem cardItem = (EditorialCardItem) this.cards.items.get(position).item;
                ((CardViewHolder) holder).bind(cardItem);
                // Among single-card rows, FULL_BLEED is the only one that reports visibility from
                // this method.
                this.onCardVisibleListener.onCardVisible(cardItem);
                return;
            }
            case FULL_IMAGE: {
                FooterItem cardItem = (FooterItem) this.cards.items.get(position).item;
                FooterCardHolder fullImageHolder = (FooterCardHolder) holder;
                EditorialFullImageCardBinding binding = fullImageHolder.binding;
                // A new binder is made on every bind from the holder's own click listener,
                // listener and Picasso, so no binder state outlives the bind.
                new FooterCardBinder(binding, fullImageHolder.getOnCardItemClicked(), fullImageHolder.getListener(), fullImageHolder.getPicasso()).bind(cardItem);
                return;
            }
            case STACKED_CARD_BUTTONS: {
                EditorialCardStack collection = this.cards.getCollection(position);
                StackedCardButtonsViewHolder stackedHolder = (StackedCardButtonsViewHolder) holder;
                // Objects.equals is used here, so a null stack compared with a fresh holder's null
                // boundModel counts as already bound.
                if (Objects.equals(collection, stackedHolder.boundModel)) {
                    return;
                }
                stackedHolder.boundModel = collection;
                String title = collection.title;
                EditorialStackedCardButtonsCollectionBinding binding = stackedHolder.binding;
                // A null or empty title hides the title view and sets a top margin on the root to
                // StackedCardButtonsViewHolder.TOP_MARGIN.
                if (title == null || title.length() == 0) {
                    binding.title.setVisibility(View.GONE);
                    ViewUtils.setMarginSide(binding.h, 1, StackedCardButtonsViewHolder.TOP_MARGIN);
                } else {
                    binding.title.setVisibility(View.VISIBLE);
                    binding.title.setText(collection.title);
                }
                StackedCardButtonsAdapter adapter = stackedHolder.adapter;
                adapter.model = collection;
                adapter.notifyDataSetChanged();
                return;
            }
            case NUMBERED: {
                NumberedCardItem cardItem = (NumberedCardItem) this.cards.items.get(position).item;
                IndexedCardHolder numberedHolder = (IndexedCardHolder) holder;
                EditorialNumberedCardBinding binding = numberedHolder.binding;
                // Passes the item's number and its wrapped card separately, so the binder gets the
                // index and the card data as two values.
                new IndexedCardBinder(binding, numberedHolder.getOnCardItemClicked(), numberedHolder.getPicasso()).bind(cardItem.number, cardItem.card);
                return;
            }
            case SECTION_TITLE: {
                // Section rows are read from cards.sections at the adapter position, not from
                // cards.items, so that list must be indexable by the same positions.
                SectionTitleItem sectionTitleItem = (SectionTitleItem) this.cards.sections.get(position).item;
                SimpleCardBinding binding = ((SimpleCardHolder) holder).binding;
                TextView titleView = binding.title;
                ViewVisibility.setVisible(titleView, sectionTitleItem.titleVisible);
                binding.title.setText(sectionTitleItem.title);
                TextView introductionView = binding.introduction;
                String introduction = sectionTitleItem.introduction;
                // The introduction shows only when it is non-null and non-empty. setText still
                // runs either way, so a hidden view holds the current value.
                ViewVisibility.setVisible(introductionView, !(introduction == null || introduction.length() == 0));
                introductionView.setText(introduction);
                return;
            }
            case SECTION_FOOTER: {
                // The footer's fields are used as follows: kind is the deeplink for the click, key
                // is the text, target is the tint color, source is the text color and label is the
                // icon name.
                TrackingKey footerItem = (TrackingKey) this.cards.sections.get(position).item;
                ImageCardHolder footerHolder = (ImageCardHolder) holder;
                String deeplink = footerItem.kind;
                ImageCardBinding binding = footerHolder.binding;
                TextView footer = binding.footer;
                // Clickable is set explicitly so the TextView reacts to taps, and the handler
                // captures this row's deeplink.
                footer.setClickable(true);
                footer.setOnClickListener(new ViewClickHandler(4, footerHolder, deeplink));
                footer.setText(footerItem.key);
                String backgroundColor = footerItem.target;
                Context context = footerHolder.getContext();
                // The tint color comes from target, with R.color.lipstick_red passed as the
                // fallback resource.
                ColorStateList tintList = ColorStateList.valueOf(ColorUtils.resolveColor(context, backgroundColor, R.color.lipstick_red));
                WeakHashMap<View, ViewPropertyState> propertyStates = ViewCompatHelper.propertyStates;
                ViewCompatHelper.Api21.setBackgroundTintList(footer, tintList);
                // -1 is 0xFFFFFFFF, which is opaque white as an ARGB color int.
                int textColor = ColorUtils.parseColor(-1, footerItem.source);
                footer.setTextColor(textColor);
                // The default icon is kept unless label names a drawable that resolves. A resolved
                // id of 0 means not found; that case is logged, and the default stays.
                Drawable icon = ContextCompatHelper.getDrawable(context, R.drawable.ic_coaching_tab_mmf);
                String iconName = footerItem.label;
                if (iconName != null) {
                    int iconRes = ImageHelper.resolveDrawableId(context, iconName, false);
                    if (iconRes != 0) {
                        icon = ContextCompatHelper.getDrawable(context, iconRes);
                    } else {
                        Ln.wtf("SectionFooterBindingViewHolder",
                                "could not resolve " + iconName
                                        + " in editorial tab footer. fallback to default icon ic_coaching_tab_mmf");
                    }
                }
                // The start icon and the end caret are both tinted with the text color, so they
                // always match the label.
                footer.setCompoundDrawablesWithIntrinsicBounds(ViewUtils.tintDrawable(icon, textColor), null,
                        ViewUtils.tintDrawable(ContextCompatHelper.getDrawable(context, R.drawable.ic_journey_tab_right_caret), textColor), null);
                // Side 3 is the bottom, so this sets the footer's bottom margin from a dimension
                // resource on every bind.
                ViewUtils.setMarginSide(footer, 3,
                        footer.getResources().getDimensionPixelOffset(R.dimen.editorial_section_footer_marginBottom));
                return;
            }
            default:
                throw new IllegalStateException("Unhandled type.");
        }
    }

    /**
     * Scans every position in order and returns the first SECTION_TITLE row whose section id
     * equals uid, or -1. It returns -1 at once when the collection has no section titles. uid must
     * not be null, because equals is called on it. Example: with titles at positions 0 and 5 and
     * the match at 5, it returns 5.
     */
    public int findSectionTitlePosition(String uid) {
        if (this.cards.hasSectionTitles()) {
            for (int i = 0; i < getItemCount(); i++) {
                if (EditorialCardType.valueOf(getItemViewType(i) & 15) == EditorialCardType.SECTION_TITLE && uid.equals(this.cards.getSectionId(i))) {
                    return i;
                }
            }
        }
        return -1;
    }
}
