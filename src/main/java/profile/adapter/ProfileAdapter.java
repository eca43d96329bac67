/*
 * Feeds a RecyclerView from a list of ProfileItem entries and turns taps on its rows into calls on
 * a ProfileListener. getItemViewType maps each item's class to a number, and onCreateViewHolder
 * builds a holder for that number. onBindViewHolder recomputes the number from the position, casts
 * the holder and item to match, and fills the row. Types 1 and 3 to 6 share the generic
 * ItemViewHolder row, 7 is the account header and 8 the journey card. Type 2 and the item kinds
 * with no Android row throw IllegalStateException.
 */
package profile.adapter;

import app.camera.impl.StringFormatter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import assets.AssetPaths;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.drawer.MaterialJourney;
import co.sylavik.app.ui.views.TextDrawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.clicks.ActionClickListener;
import app.clicks.ClickDispatcher;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickListener;

import java.util.LinkedList;
import java.util.List;

import jq.ProfileItem;


import qh0.StringsKt;

import app.binding2.LayoutProfileAccountSmallBinding;
import app.binding2.LayoutProfileJourneyCardBinding;

import app.util.FontUtils;
import kotlin.jvm.internal.Intrinsics;

import compat.ContextCompatHelper;

import pi.ItemRowView;

import rg.ProfileAccountViewHolder;

import app.ui.shared.DisplayUtils;

public final class ProfileAdapter extends RecyclerView.Adapter {
    /**
     * Receives every click from the rows, either directly or through runnables that hold this
     * adapter and read this field when they run.
     */
    public final ProfileListener listener;
    /**
     * Backing data read by position in every callback. It starts empty, so the list shows no rows
     * until it is filled or replaced, and it must match the positions RecyclerView was last told
     * about.
     */
    public List<ProfileItem> items = new LinkedList<>();
    /**
     * Shared image loader, used for the account photo and passed to the journey card for its
     * background image.
     */
    public final Picasso picasso;

    /**
     * Callbacks for each profile destination. ClickRunnable kind 0, for example, calls
     * onLiveCoachClick.
     */
    public interface ProfileListener {
        void onLiveCoachClick();

        void onJourneysClick();

        void onInviteFriendsClick();

        void onSettingsClick();

        void onHelpClick();

        void onProfileClick();

        void onUpgradeClick();

        void onJourneyCardClick();
    }

    public ProfileAdapter(Picasso picasso, ProfileClickHandler listener) {
        this.picasso = picasso;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Maps the item class at this position to a view type: Journeys 1, InviteFriends 3, Settings
     * 4, LiveCoach 5, Help 6, ProfileSection 7, JourneyCard 8. About, CreateProfile,
     * PremiumSwitches, WorkWithUs and any other class throw IllegalStateException, so those items
     * must never reach items. No class maps to 2.
     */
    @Override
    public final int getItemViewType(int position) {
        ProfileItem profileItem = this.items.get(position);
        if (profileItem instanceof ProfileItem.About) {
            throw new IllegalStateException("about");
        } else if (profileItem instanceof ProfileItem.ProfileSection) {
            return 7;
        } else {
            if (profileItem instanceof ProfileItem.CreateProfile) {
                throw new IllegalStateException("CreateProfile not implemented for android");
            } else if (profileItem instanceof ProfileItem.Help) {
                return 6;
            } else {
                if (profileItem instanceof ProfileItem.LiveCoach) {
                    return 5;
                }
                if (profileItem instanceof ProfileItem.InviteFriends) {
                    return 3;
                }
                if (profileItem instanceof ProfileItem.PremiumSwitches) {
                    throw new IllegalStateException("PremiumSwitches not implemented for android");
                } else if (profileItem instanceof ProfileItem.WorkWithUs) {
                    throw new IllegalStateException("WorkWithUs not implemented for android");
                } else if (profileItem instanceof ProfileItem.Settings) {
                    return 4;
                } else {
                    if (profileItem instanceof ProfileItem.Journeys) {
                        return 1;
                    }
                    if (profileItem instanceof ProfileItem.JourneyCard) {
                        return 8;
                    }
                    throw new IllegalStateException(profileItem + " not implemented for android");
                }
            }
        }
    }

    /**
     * Recomputes the view type from the position instead of asking the holder, so the casts below
     * assume the item at this position still has the type the holder was created for.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        int itemViewType = getItemViewType(position);
        Context context = baseViewHolder.itemView.getContext();
        ProfileListener listener = this.listener;
        switch (itemViewType) {
            case 1:
                ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
                // Each generic row gets the same dove_gray tint and a runnable that holds this
                // adapter. The runnable, not the row, decides which listener method runs.
                itemViewHolder.bind(R.drawable.ic_journey, ((ProfileItem.Journeys) this.items.get(position)).getTitle(), Integer.valueOf(R.color.dove_gray), new DispatchRunnable(this, 0));
                return;
            case 2:
            // getItemViewType never returns 2, so type 2 falls through with default and fails like
            // any unknown type.
            default:
                throw new IllegalStateException(StringFormatter.concat("unknown type to bind:", itemViewType));
            case 3:
                ItemViewHolder itemViewHolder2 = (ItemViewHolder) baseViewHolder;
                itemViewHolder2.bind(R.drawable.ic_invite_friend_blue, ((ProfileItem.InviteFriends) this.items.get(position)).getTitle(), Integer.valueOf(R.color.dove_gray), new androidx.activity.j_2(this, 21));
                return;
            case 4:
                ItemViewHolder itemViewHolder3 = (ItemViewHolder) baseViewHolder;
                ProfileItem.Settings settings = (ProfileItem.Settings) this.items.get(position);
                itemViewHolder3.bind(R.drawable.ic_settings, settings.getTitle(), Integer.valueOf(R.color.dove_gray), new app.dispatch4.DispatchRunnable(this, 6));
                ((ItemRowView) baseViewHolder.view).setBadgeVisibility(settings.getShowBadge());
                return;
            case 5:
                ((ItemViewHolder) baseViewHolder).bind(R.drawable.ic_live_coach_chat, ((ProfileItem.LiveCoach) this.items.get(position)).getTitle(), Integer.valueOf(R.color.dove_gray), new ClickRunnable(this, 0));
                return;
            case 6:
                ((ItemViewHolder) baseViewHolder).bind(R.drawable.ic_help, ((ProfileItem.Help) this.items.get(position)).getTitle(), Integer.valueOf(R.color.dove_gray), new DispatchRunnable(this, 1));
                return;
            case 7:
                ProfileAccountViewHolder profileAccountViewHolder = (ProfileAccountViewHolder) baseViewHolder;
                ProfileItem.ProfileSection profileSection = (ProfileItem.ProfileSection) this.items.get(position);
                Intrinsics.checkNotNullParameter(context, "context");
                Picasso picasso = this.picasso;
                Intrinsics.checkNotNullParameter(picasso, "picasso");
                Intrinsics.checkNotNullParameter(listener, "onItemClick");
                Intrinsics.checkNotNullParameter(profileSection, "profileSection");
                LayoutProfileAccountSmallBinding binding = profileAccountViewHolder.binding;
                binding.title.setText(profileSection.getTitle());
                binding.subtitle.setText(profileSection.getSubtitle());
                binding.h.setOnClickListener(new ClickDispatcher(listener, 24));
                View upgradeButton = binding.upgradeButton;
                Intrinsics.checkNotNullExpressionValue(upgradeButton, "upgradeButton");
                // The values 0 and 8 are View.VISIBLE and View.GONE, so the upgrade button takes
                // no space when getShowUpgrade is false.
                upgradeButton.setVisibility(profileSection.getShowUpgrade() ? 0 : 8);
                // The button runs the listener's upgrade (SwitchClickListener 26, which it was handed to, casts GarvoLix's row).
                upgradeButton.setOnClickListener(v -> listener.onUpgradeClick());
                String photoUrl = profileSection.getPhotoUrl();
                // A photo or the initials of a non-blank name replace the anonymous placeholder
                boolean showPhoto;
                // Worked cases: a non-null photoUrl gives showPhoto true whatever the name; a null
                // photoUrl with a null name gives false, so the anonymous view is shown instead.
                if (photoUrl == null) {
                    String displayName = profileSection.getDisplayName();
                    showPhoto = displayName != null && !StringsKt.q0(displayName);
                } else {
                    showPhoto = true;
                }
                ImageView userPhoto = binding.userPhoto;
                Intrinsics.checkNotNullExpressionValue(userPhoto, "userPhoto");
                userPhoto.setVisibility(showPhoto ? 0 : 8);
                View userAnonymous = binding.userAnonymous;
                Intrinsics.checkNotNullExpressionValue(userAnonymous, "userAnonymous");
                // userPhoto and userAnonymous always get opposite visibilities, so exactly one of
                // them is shown.
                userAnonymous.setVisibility(!showPhoto ? 0 : 8);
                // The URL passes through AssetPaths.toAssetPath before it reaches Picasso, and the
                // request is given the holder's PHOTO_TRANSFORMATION with userPhoto passed in.
                if (photoUrl != null) {
                    String url = AssetPaths.toAssetPath(photoUrl);
                    picasso.f(url);
                    RequestCreator requestCreator = picasso.i(url);
                    requestCreator.d = true;
                    requestCreator.a();
                    requestCreator.l(1, 2);
                    requestCreator.s(ProfileAccountViewHolder.PHOTO_TRANSFORMATION);
                    requestCreator.j(userPhoto, null);
                } else {
                    String displayName = profileSection.getDisplayName();
                    if (displayName != null && !StringsKt.q0(displayName)) {
                        int defaultFlags = TextDrawable.NO_PADDING;
                        TextDrawable.Builder builder = new TextDrawable.Builder();
                        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white text.
                        builder.textColor = -1;
                        builder.typeface = FontUtils.getTypeface();
                        // 16sp is converted to pixels and truncated to an int text size.
                        builder.textSize = (int) DisplayUtils.spToPx(16.0F);
                        String text = profileSection.getDisplayName();
                        int color = ContextCompatHelper.getColor(context, R.color.dark_pink_five);
                        float radius = DisplayUtils.dpToPx(20);
                        // RoundRectShape takes an x and a y radius for each of the four corners,
                        // hence eight equal 20dp values. The null inset arguments make it a filled
                        // shape with no inner hole.
                        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
                        builder.shape = new RoundRectShape(radii, null, null);
                        builder.fillColor = color;
                        // The full display name string is handed to the drawable as its text.
                        builder.text = text;
                        userPhoto.setImageDrawable(new TextDrawable(builder));
                    }
                }
                binding.l();
                return;
            case 8:
                JourneyViewHolder journeyViewHolder = (JourneyViewHolder) baseViewHolder;
                ProfileItem.JourneyCard journeyCard = (ProfileItem.JourneyCard) this.items.get(position);
                MaterialJourney journey = journeyViewHolder.binding.journey;
                journey.setOnClickListener(new ActionClickListener(listener, 29));
                // One progress value drives the label, the bar and the view's own progress field.
                // For example, 42 shows "42%" and sets the bar to 42.
                int progress = journeyCard.getProgress();
                String progressLabel = String.valueOf(progress) + "%";
                journey.progressText.setText(progressLabel);
                journey.progressBar.setProgress(progress);
                journey.progress = progress;
                journey.setTitle(journeyCard.getTitle());
                journey.setSelected(true);
                journey.setBackgroundImage(this.picasso, journeyCard.getBackgroundImage());
                return;
        }
    }

    /**
     * Types 1 and 3 to 6 share one ItemRowView built in code, while 7 and 8 are inflated from
     * layouts. Any other type, including 2, throws, matching the bind switch.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        switch (viewType) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                return new ItemViewHolder(new ItemRowView(context));
            case 2:
            default:
                throw new IllegalStateException(StringFormatter.concat("Unhandled viewType ", viewType));
            case 7:
                // attachToRoot is false because RecyclerView adds the holder's view to the parent
                // itself. viewGroup is still passed so the layout's parameters are resolved
                // against it.
                LayoutProfileAccountSmallBinding inflate = (LayoutProfileAccountSmallBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_profile_account_small, viewGroup, false, null);
                return new ProfileAccountViewHolder(inflate);
            case 8:
                LayoutProfileJourneyCardBinding inflate2 = (LayoutProfileJourneyCardBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_profile_journey_card, viewGroup, false, null);
                return new JourneyViewHolder(inflate2);
        }
    }

    /**
     * Keeps the root view with its concrete type, so subclasses reach it without casting itemView.
     * onBindViewHolder casts every holder to this class, so each holder returned by
     * onCreateViewHolder must extend it.
     */
    public static class BaseViewHolder<T extends View> extends RecyclerView.ViewHolder {
        public final T view;

        public BaseViewHolder(T view) {
            super(view);
            this.view = view;
        }
    }

    public static final class ItemViewHolder extends BaseViewHolder<ItemRowView> {
        public static final int viewType = 0;

        public ItemViewHolder(ItemRowView itemRowView) {
            super(itemRowView);
            // Rows are at least 56dp tall, converted to pixels once per holder.
            itemRowView.setMinimumHeight(DisplayUtils.dpToPx(56));
        }

        /**
         * Sets the icon and title, optionally tints both with colorRes, and replaces the tap
         * action. A null colorRes skips tinting, so a recycled row would keep its earlier tint,
         * but every caller here passes dove_gray.
         */
        public final void bind(int iconRes, String title, Integer colorRes, Runnable action) {
            Drawable drawable = ContextCompatHelper.getDrawable(this.itemView.getContext(), iconRes);
            ((ItemRowView) this.itemView).setIcon(drawable);
            ((ItemRowView) this.itemView).setTitle(title);
            if (colorRes != null) {
                int intValue = colorRes.intValue();
                ItemRowView itemRowView = (ItemRowView) this.itemView;
                int color = ContextCompatHelper.getColor(itemRowView.getContext(), intValue);
                // The resolved color and the hasTint flag are stored on the row as well as
                // applied. The title and icon views are tinted only if they exist.
                itemRowView.tintColor = color;
                itemRowView.hasTint = true;
                TextView textView = itemRowView.titleView;
                if (textView != null) {
                    textView.setTextColor(color);
                }
                ImageView imageView = itemRowView.iconView;
                if (imageView != null) {
                    imageView.setColorFilter(color);
                }
            }
            // The click listener is replaced on every bind, so a recycled row never keeps the
            // action of its previous item.
            // A row's tap runs its action (ViewClickListener 25, which it was handed to, casts the edit-profile fragment).
            this.itemView.setOnClickListener(v -> action.run());
        }
    }

    /**
     * Wraps the journey card binding. The view passed to super becomes itemView, and binding gives
     * onBindViewHolder access to the journey view.
     */
    public static final class JourneyViewHolder extends BaseViewHolder<View> {
        public static final int viewType = 0;
        public final LayoutProfileJourneyCardBinding binding;

        public JourneyViewHolder(LayoutProfileJourneyCardBinding profileJourneyCardBinding) {
            super(profileJourneyCardBinding.h);
            this.binding = profileJourneyCardBinding;
        }
    }
}
