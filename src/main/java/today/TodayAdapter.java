/*
 * Feeds the Today screen's RecyclerView from an ItemFeed. getItemViewType maps each FeedItem to an
 * integer view type, mostly by its runtime class and for three classes by a field inside the item.
 * onCreateViewHolder turns that number into a matching BaseViewHolder, and onBindViewHolder hands
 * the item to it. getItemViewType and onCreateViewHolder must agree on every number. Item ids are
 * a 64-bit hash of the item key, with stable ids switched on in the constructor. Every holder gets
 * todayContext, and each other injected helper goes only to the holder types built with it.
 */
package today;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import footer.AlarmHelper;

import app.animation.ReminderHelper;

import app.callbacks3.SwitchingCallback;

import co.sylavik.app.ui.screen.main.today.viewholder.AlarmHeadViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.AlarmSavingModeViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.BigCardViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.ContentViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.EnableAlarmsViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.FabulousVoiceViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.GoalViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.HabitHeadViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.InternetRequiredViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.LetterFromFoundersViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.MakeMeFabulousViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.MotivatorViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.NewDravoVioViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.OneDayLeftViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.RateViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.ReminderViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.RitualViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.SphereBulletinViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.GarvoLixViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.SphereReminderViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.SphereSubscribersViewHolder;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.util.RuntimeAssert;

import com.squareup.picasso.Picasso;

import feed2.AlwaysVisibleCardItem;
import feed2.ArchivedCardItem;
import feed2.CardDataItem;
import feed2.ConditionalSkillLevelItem;
import feed2.ContentDataItem;
import feed2.CurrentRitualItem;
import feed2.DailyCoachingItem;
import feed2.DailyCoachingsGroupItem;
import feed2.DailyPledgeItem;
import feed2.DividerItem;
import feed2.EditorialFullImageItem;
import feed2.EmptyBigCardsItem;
import feed2.EmptyCardItem;
import feed2.EmptyDataItem;
import feed2.FeaturedCardItem;
import feed2.FeedItem;
import feed2.FlatCardItem;
import feed2.InProgressItem;
import feed2.LifecycleCardItem;
import feed2.LifecycleCardItem2;
import feed2.LockedCardItem;
import feed2.PendingCardItem;
import feed2.PictureCard;
import feed2.PlaceholderCardItem;
import feed2.PlaceholderItem;
import feed2.AlwaysAvailableSkillLevelItem;
import feed2.RitualItem;
import feed2.SimpleDataItem;
import feed2.SkillLevelUnlockItem;
import feed2.StreakItem;
import feed2.TodayEditorialBigCardsItem;
import feed2.TodayEditorialFullBleedItem;
import feed2.TodayEditorialNumberedFullBleedItem;
import feed2.TodayEditorialStackedCardButtonsItem;
import feed2.TodaySectionItem;

import app.coaching4.VideoDurationFormatter;

import itemfeed.ItemFeed;

import app.language.LanguageSelector;

import app.today2.TodayViewBase;

import media.LottieLoader;

import pledge.DailyPledgeViewHolder;

import app.postlist.FeedItemFactory;
import app.postlist.ElleVelViewHolder;

import remoteconfig.ConfigBundle;

import app.ritual5.CurrentRitualViewHolder;

import app.storage.UserStorage;

import streak.EmptyHolder;

import text.TextFormatter;

import app.time.Clock;

import todayplan.ChampionAnimationItem;
import todayplan.ChampionSection;
import todayplan.TodayPlanEntry;

import app.today3.ComposeSectionViewHolder;
import app.today3.DailyCoachingViewHolder;
import app.today3.DividerViewHolder;
import app.today3.EditorialFullBleedActionCardViewHolder;
import app.today3.EditorialFullBleedCardViewHolder;
import app.today3.EditorialFullImageCardViewHolder;
import app.today3.EditorialNumberedCardViewHolder;
import app.today3.EditorialSmallCardCollectionViewHolder;
import app.today3.EditorialStackedCardButtonsCollectionViewHolder;
import app.today3.LockedViewHolder;
import app.today3.PlanCompletedViewHolder;
import app.today3.PlanInProgressViewHolder;
import app.today3.ShareHolderLite;
import app.today3.GarvoLixHolder;
import app.today3.SwipeCardViewHolder;
import app.today3.TodayPlanChampionAnimationViewHolder;
import app.today3.TodayPlanChampionSectionViewHolder;
import app.today3.TodaySectionViewHolder;

/**
 * A raw RecyclerView.Adapter with no holder type parameter, so bind, attach and detach cast each
 * holder to BaseViewHolder. Those casts hold because onCreateViewHolder's result variable is typed
 * BaseViewHolder for every case.
 */
public final class TodayAdapter extends RecyclerView.Adapter {
    /**
     * Passed to most holders that show pictures, for example RitualViewHolder, BigCardViewHolder
     * and the editorial and today-plan holders.
     */
    public final Picasso picasso;
    public final LanguageSelector motivatorSource;
    public final Feature features;
    /**
     * Given only to ComposeSectionViewHolder, view type 28.
     */
    public final TextFormatter tracker;
    public final LottieLoader pictureSource;
    /**
     * Unlike the other dependencies this field is not final. It is built in the constructor around
     * this adapter and given only to TodaySectionViewHolder, view type 32.
     */
    public SwitchingCallback callback;
    public final ChallengePictureProvider challengePictures;
    public final TodayViewBase todayContext;
    public final UserStorage router;
    /**
     * A Clock, given to the full-bleed holders (types 35 and 36) and to GarvoLixHolder (type 34).
     */
    public final Clock imageLoader;
    public final ReminderHelper reminderHelper;
    /**
     * Holds the constructor's helper argument and is given only to TodaySectionViewHolder.
     */
    public final ConfigBundle sphereHelper;
    public final AlarmHelper alarmHelper;
    /**
     * Given only to DailyPledgeViewHolder, view type 47.
     */
    public final FeedItemFactory goalHelper;
    /**
     * Given only to ShareHolderLite, view type 44.
     */
    public final VideoDurationFormatter shareHelper;

    /**
     * Public and mutable. Count, ids, view types and binding all read whatever ItemFeed this holds
     * at call time, so changes must be followed by the usual RecyclerView notify calls. It starts
     * as an empty ItemFeed, so the count is 0 unless that feed reports a header.
     */
    public ItemFeed data = new ItemFeed();

    public TodayAdapter(UserStorage router,
                        Picasso picasso,
                        Clock imageLoader,
                        LottieLoader pictureSource,
                        ChallengePictureProvider challengePictures,
                        TodayViewBase todayContext,
                        Feature features,
                        LanguageSelector motivatorSource,
                        ReminderHelper reminderHelper,
                        ConfigBundle helper,
                        AlarmHelper alarmHelper,
                        VideoDurationFormatter shareHelper,
                        TextFormatter tracker,
                        FeedItemFactory goalHelper) {
        this.router = router;
        this.picasso = picasso;
        this.imageLoader = imageLoader;
        this.pictureSource = pictureSource;
        this.challengePictures = challengePictures;
        this.todayContext = todayContext;
        this.features = features;
        this.motivatorSource = motivatorSource;
        this.reminderHelper = reminderHelper;
        this.sphereHelper = helper;
        this.alarmHelper = alarmHelper;
        this.shareHelper = shareHelper;
        this.tracker = tracker;
        this.goalHelper = goalHelper;
        // The callback gets a reference to this adapter, so it is created inside the constructor
        // rather than injected like the other fields.
        callback = new SwitchingCallback(this, 22);

        // RecyclerView's setHasStableIds throws once the adapter has observers, so it is set here
        // before any RecyclerView can attach. With it on, getItemId must give the same value for
        // the same item on every call, which the key hash does.
        setHasStableIds(true);
    }

    /**
     * The alarm head card's tap (ViewClickListener 15): the Today screen asks for the alarm head's
     * permission; its result (request code 25) retires the card.
     */
    public void onAlarmHeadClicked(PendingCardItem item) {
        todayContext.runOnView(view -> view.requestActivityCode25());
    }

    /**
     * Shared lookup for id, view type and bind. It returns whatever data.getItem gives, and each
     * caller handles a null result in its own way: NO_ID, an exception, or a skipped bind.
     */
    public FeedItem getItemAt(int position) {
        return data.getItem(position);
    }

    @Override
    public int getItemCount() {
        // The header takes one extra row ahead of all items. For example, 5 items plus a header
        // gives a count of 6.
        int header = data.hasHeader() ? 1 : 0;
        return data.items.size() + header;
    }

    @Override
    public long getItemId(int position) {
        // A position with no item, such as a header row if the feed returns null for it, gets
        // NO_ID.
        FeedItem item = getItemAt(position);
        if (item == null) {
            return RecyclerView.NO_ID;
        } else {
            // FNV-1a hash of the item key
            String key = item.getKey();
            int length = key.length();
            // The seed and multiplier are the 64-bit FNV offset basis and prime. Long
            // multiplication wraps silently on overflow, and the hash depends on that wrap. Two
            // items with the same key always get the same id, so keys need to differ for ids to
            // differ.
            long hash = -3750763034362895579L;
            for (int index = 0; index < length; index++) {
                // XORs whole 16-bit UTF-16 chars rather than bytes. For a one-char key "a" (char
                // 97), the result is (basis ^ 97) * prime, truncated to 64 bits.
                hash = (hash ^ key.charAt(index)) * 1099511628211L;
            }
            return hash;
        }
    }

    @Override
    public int getItemViewType(int position) {
        FeedItem card = getItemAt(position);
        // Placeholder used only by the log line below.
        String itemId = "NoID";
        if (card != null) {
            itemId = card.getKey();
        }
        // The log argument calls getItemId, so the key is hashed again on each view type lookup. A
        // null card logs NoID here and then falls through every branch to the final throw.
        Ln.d("TodayAdapter", "getItemViewType for position: %d, itemId: %s, adapterId: %s", position, itemId, getItemId(position));

        // The first matching instanceof wins. If any class here extends another listed one, it
        // must be tested first, or it silently gets the parent's holder, so reordering branches
        // can change which holder a card uses. Every number returned must have a case in
        // onCreateViewHolder, or creation fails there with "Unknown viewtype".
        if (card instanceof RitualItem) {
            return 1;
        } else if (card instanceof DividerItem) {
            return 0;
        } else if (card instanceof SkillLevelUnlockItem) {
            return 2;
        } else if (card instanceof AlwaysAvailableSkillLevelItem) {
            return 3;
        } else if (card instanceof ConditionalSkillLevelItem) {
            return 4;
        } else if (card instanceof InProgressItem) {
            return 5;
        } else if (card instanceof ArchivedCardItem) {
            return 8;
        } else if (card instanceof LockedCardItem) {
            return 9;
        } else if (card instanceof EmptyCardItem) {
            return 12;
        } else if (card instanceof SimpleDataItem) {
            return 13;
        } else if (card instanceof FeaturedCardItem) {
            return 14;
        } else if (card instanceof PlaceholderItem) {
            return 15;
        } else if (card instanceof ContentDataItem) {
            return 16;
        } else if (card instanceof EmptyDataItem) {
            return 17;
        } else if (card instanceof PlaceholderCardItem) {
            return 18;
        } else if (card instanceof AlwaysVisibleCardItem) {
            return 19;
        } else if (card instanceof LifecycleCardItem) {
            return 20;
        } else if (card instanceof PendingCardItem) {
            return 21;
        } else if (card instanceof CardDataItem) {
            return 22;
        } else if (card instanceof FlatCardItem) {
            return 28;
        } else if (card instanceof LifecycleCardItem2) {
            // One item class, four holders: SPHERE_BULLETIN to SphereBulletinViewHolder (24),
            // ONE_DAY_LEFT to OneDayLeftViewHolder (25), BIG_CARD to BigCardViewHolder (27), and
            // any other type to LetterFromFoundersViewHolder (26).
            switch (((LifecycleCardItem2) card).config.getType()) {
                case SPHERE_BULLETIN:
                    return 24;
                case ONE_DAY_LEFT:
                    return 25;
                case BIG_CARD:
                    return 27;
                default:
                    return 26;
            }
        } else if (card instanceof PictureCard) {
            return 29;
        } else if (card instanceof DailyCoachingItem) {
            return 31;
        } else if (card instanceof TodaySectionItem) {
            return 32;
        } else if (card instanceof EmptyBigCardsItem) {
            return 33;
        } else if (card instanceof TodayEditorialBigCardsItem) {
            return 34;
        } else if (card instanceof TodayEditorialStackedCardButtonsItem) {
            return 38;
        } else if (card instanceof TodayEditorialFullBleedItem) {
            // INSIDE picks EditorialFullBleedCardViewHolder (35). Every other action style falls
            // to EditorialFullBleedActionCardViewHolder (36).
            switch (((TodayEditorialFullBleedItem) card).content.fullBleedActionStyle) {
                case INSIDE:
                    return 35;
                default:
                    return 36;
            }
        } else if (card instanceof EditorialFullImageItem) {
            return 37;
        } else if (card instanceof TodayPlanEntry) {
            // The switch is on the ordinal, so it follows the declaration order of the state enum.
            // Ordinal 0 goes to PlanInProgressViewHolder (42), 1 to LockedViewHolder (41) and 2 to
            // PlanCompletedViewHolder (43). Reordering the enum constants swaps these holders
            // without any error.
            switch (((TodayPlanEntry) card).state.ordinal()) {
                case 0:
                    return 42;
                case 1:
                    return 41;
                case 2:
                    return 43;
                default:
                    // A state with ordinal 3 or more has no holder and stops layout with this
                    // exception.
                    throw new IllegalArgumentException("Unexpected type for TodayPlanItem: " + ((TodayPlanEntry) card).state);
            }
        } else if (card instanceof ChampionAnimationItem) {
            return 39;
        } else if (card instanceof ChampionSection) {
            return 40;
        } else if (card instanceof DailyCoachingsGroupItem) {
            return 44;
        } else if (card instanceof TodayEditorialNumberedFullBleedItem) {
            return 45;
        } else if (card instanceof CurrentRitualItem) {
            return 46;
        } else if (card instanceof DailyPledgeItem) {
            return 47;
        } else if (card instanceof StreakItem) {
            return 48;
        } else {
            // Reached by a null item and by any FeedItem class not listed above. A new item class
            // needs a branch here before it can appear in the feed.
            throw new IllegalArgumentException("Unknown viewtype for " + (card != null ? card.getClass().getSimpleName() : "[null value]") + "; did you forget to register a subtype?");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Ln.d("TodayAdapter", "onCreateViewHolder for view type: %d", viewType);

        // Typed as the base holder so every case can share one return. This typing is also what
        // keeps the later casts in bind, attach and detach valid.
        BaseViewHolder ans;
        // Every holder takes parent and todayContext; the extra arguments are only the
        // dependencies that type uses. Cases are in no numeric order. Adding a view type means a
        // branch in getItemViewType and a case here with the same number.
        switch (viewType) {
            case 28:
                ans = new ComposeSectionViewHolder(
                        parent,
                        tracker,
                        todayContext);
                break;
            case 25:
                ans = new OneDayLeftViewHolder(
                        parent,
                        router,
                        todayContext);
                break;
            case 29:
                ans = new ElleVelViewHolder(
                        parent,
                        picasso,
                        todayContext);
                break;
            case 1:
                ans = new RitualViewHolder(
                        parent,
                        picasso,
                        todayContext,
                        reminderHelper);
                break;
            case 20:
                ans = new SphereSubscribersViewHolder(
                        parent,
                        router,
                        todayContext);
                break;
            case 24:
                ans = new SphereBulletinViewHolder(parent, router, todayContext);
                break;
            case 5:
                ans = new GoalViewHolder(
                        parent,
                        picasso,
                        todayContext,
                        features);
                break;
            case 9:
                ans = new RateViewHolder(
                        parent,
                        router,
                        todayContext);
                break;
            case 3:
                ans = new MotivatorViewHolder(
                        parent,
                        picasso,
                        router,
                        todayContext,
                        motivatorSource);
                break;
            case 4:
                ans = new ReminderViewHolder(
                        parent,
                        todayContext,
                        router,
                        reminderHelper);
                break;
            case 17:
                ans = new InternetRequiredViewHolder(parent, todayContext);
                break;
            case 18:
                ans = new GarvoLixViewHolder(parent, router, todayContext);
                break;
            case 19:
                ans = new SphereReminderViewHolder(parent, router, todayContext);
                break;
            case 26:
                ans = new LetterFromFoundersViewHolder(parent, router, todayContext);
                break;
            case 8:
                ans = new MakeMeFabulousViewHolder(parent, todayContext);
                break;
            case 14:
                ans = new SwipeCardViewHolder(parent, todayContext);
                break;
            case 13:
                ans = new FabulousVoiceViewHolder(parent, router, todayContext);
                break;
            case 12:
                ans = new AlarmSavingModeViewHolder(parent, todayContext);
                break;
            case 2:
                ans = new ContentViewHolder(parent, picasso, router, todayContext);
                break;
            case 15:
                ans = new EnableAlarmsViewHolder(parent, todayContext);
                break;
            case 21:
                ans = new AlarmHeadViewHolder(parent, todayContext);
                break;
            case 16:
                ans = new HabitHeadViewHolder(parent, todayContext);
                break;
            case 22:
                ans = new NewDravoVioViewHolder(parent, picasso, todayContext);
                break;
            case 27:
                ans = new BigCardViewHolder(parent, picasso, pictureSource, challengePictures, router, todayContext);
                break;
            case 33:
                ans = new EditorialSmallCardCollectionViewHolder(parent,
                        picasso,
                        todayContext);
                break;
            case 38:
                ans = new EditorialStackedCardButtonsCollectionViewHolder(parent,
                        picasso,
                        todayContext);
                break;
            case 35:
                ans = new EditorialFullBleedCardViewHolder(
                        parent,
                        picasso,
                        imageLoader,
                        todayContext);
                break;
            case 36:
                ans = new EditorialFullBleedActionCardViewHolder(
                        parent,
                        picasso,
                        imageLoader,
                        todayContext);
                break;
            case 37:
                ans = new EditorialFullImageCardViewHolder(parent, picasso, alarmHelper, todayContext);
                break;
            case 34:
                ans = new GarvoLixHolder(parent, picasso, imageLoader, todayContext);
                break;
            case 39:
                ans = new TodayPlanChampionAnimationViewHolder(parent, picasso, todayContext);
                break;
            case 40:
                ans = new TodayPlanChampionSectionViewHolder(parent, picasso, todayContext);
                break;
            case 41:
                ans = new LockedViewHolder(parent, picasso, todayContext);
                break;
            case 42:
                ans = new PlanInProgressViewHolder(parent, picasso, todayContext);
                break;
            case 43:
                ans = new PlanCompletedViewHolder(parent, picasso, todayContext);
                break;
            case 32:
                // The only holder that receives the adapter's callback.
                ans = new TodaySectionViewHolder(parent, sphereHelper, callback, todayContext);
                break;
            case 0:
                ans = new DividerViewHolder(parent, todayContext);
                break;
            case 44:
                ans = new ShareHolderLite(parent, picasso, todayContext, shareHelper);
                break;
            case 45:
                ans = new EditorialNumberedCardViewHolder(parent, picasso, todayContext);
                break;
            case 31:
                ans = new DailyCoachingViewHolder(parent, todayContext);
                break;
            case 46:
                ans = new CurrentRitualViewHolder(parent, todayContext);
                break;
            case 47:
                ans = new DailyPledgeViewHolder(parent, todayContext, goalHelper);
                break;
            case 48:
                ans = new EmptyHolder(parent, todayContext);
                break;
            default:
                // Only reached for a number getItemViewType can return but this switch lacks,
                // since RecyclerView passes back the values getItemViewType produced.
                throw new RuntimeException("Unknown viewtype");
        }
        return ans;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Valid only because onCreateViewHolder creates nothing but BaseViewHolder subclasses.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        FeedItem item = getItemAt(position);
        if (item == null) {
            // Nothing is bound, so a recycled holder keeps showing whatever item it last
            // displayed.
            Ln.d("TodayAdapter", "onBindViewHolder for position: %d is null", position);
        } else {
            Ln.d("TodayAdapter", "onBindViewHolder for position: %d, itemId: %s, adapterId: %s", position, item.getKey(), getItemId(position));
            // A failure inside one holder's bind is caught here with its holder class and item
            // key, so it does not escape this method directly. The outcome depends on
            // RuntimeAssert.crashInDebug.
            try {
                holder.bind(item);
            } catch (Exception e) {
                RuntimeAssert.crashInDebug(e, "Cannot bind to the card with type=%s UUID=%s",
                        holder.getClass().getSimpleName(), item.getKey());
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ((BaseViewHolder) viewHolder).adapter = this;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((BaseViewHolder) viewHolder).adapter = null;
    }
}
