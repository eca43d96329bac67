/*
 * Builds the ritual card in the today feed. bind reads a RitualItem and sets the reminder line,
 * the name and time, the header gradient and image, a status indicator with an optional pulsing
 * background, and either a collapsible habit list or an add-habit button. Two pieces of state
 * outlive one bind and are shared across methods. ritualAnimator is the pulse, which is stopped
 * and restarted through attachListener, onDetached and onRecycled. habitListHeight is measured
 * after layout and is what toggleHabitList animates the list to and from. Name padding and list
 * measurement are deferred until after layout because they need line counts and measured widths.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.today.CardEnterAnimatorListener;
import app.ui.today.CardExitAnimatorListener;

import app.time.Clock2;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.StreakView;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;

import com.linearlistview.LinearListView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import feed2.FeedItem;
import feed2.RitualItem;

import app.ui.imagetransform.ShapeOptions;
import app.ui.imagetransform.ShapedBitmapTransform;

import app.today2.TodayViewBase;

import app.animation.AnimationFactory;
import app.animation.ReminderHelper;
import app.animation.StringResourceHelper;
import app.animation.RitualAssetsHelper;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

import java.util.List;
import java.util.Optional;

public class RitualViewHolder extends BaseViewHolder {

    public static final int DEFAULT_INDEX = 0;

    @BindView
    LinearListView habitList;
    @BindView
    FrameLayout expandButtonContainer;
    @BindView
    ImageButton expandButton;
    @BindView
    View divider;
    @BindView
    TextView habitsCount;
    @BindView
    Button addHabitTextView;
    @BindView
    StreakView streakView;
    @BindView
    View streakViewContainer;
    @BindView
    TextView ritualName;
    @BindView
    View ritualClassicGradient;
    @BindView
    ConstraintLayout ritualCardHeader;
    @BindView
    View ritualHeaderTint;
    @BindView
    ImageView ritualCardImageView;
    @BindView
    CardView ritualCard;
    @BindView
    TextView ritualHour;
    @BindView
    TextView ritualReminder;
    @BindView
    View ritualActionBackground;
    @BindView
    ImageView ritualActionImageView;

    public final ViewGroup parent;
    public final Picasso picasso;
    public final ReminderHelper actionListener;
    public final int cornerRadius;
    /**
     * Captured in the constructor, before any bind has run. bind restores it in pixels each time,
     * which undoes the 16sp shrink that updateNamePadding applies to a wrapped name on a recycled
     * holder.
     */
    private final float defaultNameTextSize;

    /**
     * The habit list's full natural height in pixels, written by measureHabitList. Until the first
     * measurement it stays 0, so a toggle before then animates between 0 and 0.
     */
    public int habitListHeight;
    public boolean habitListOpen;

    /**
     * Null while no pulse has been set up; bind inflates a new set only for done, current and
     * skipped items.
     */
    public AnimatorSet ritualAnimator;

    public RitualViewHolder(ViewGroup parent,
                            Picasso picasso,
                            TodayViewBase listener,
                            ReminderHelper actionListener) {
        super(parent, R.layout.card_ritual, listener);
        this.parent = parent;
        this.picasso = picasso;
        this.actionListener = actionListener;
        ButterKnife.a(this.itemView, this);
        // Read once here; loadCardImage uses it as the rounding radius for the header image
        // corners.
        cornerRadius = parent.getResources().getDimensionPixelSize(R.dimen.card_corner_radius);
        defaultNameTextSize = ritualName.getTextSize();
    }

    @Override
    public final void bind(FeedItem feedItem) {
        final RitualItem ritualItem = (RitualItem) feedItem;
        super.bind(ritualItem);
        final Resources resources = ritualReminder.getResources();
        final String SET_REMINDER = resources.getString(R.string.ritual_card_set_reminder);
        // Stays empty when the item has no next repeat, so a today card without one shows an empty
        // hour label.
        String nextRepeat = "";
        if (ritualItem.nextRepeat != null) {
            nextRepeat = actionListener.formatTime(ritualItem.nextRepeat.getHourOfDay(), ritualItem.nextRepeat.getMinuteOfHour(), false);
        }
        // Reminder
        if (ritualItem.isToday || !ritualItem.isEnabled) {
            ritualReminder.setVisibility(View.GONE);
        } else {
            String reminderText;
            if (ritualItem.nextRepeat != null) {
                if (ritualItem.isToday) {
                    reminderText = nextRepeat;
                } else if (ritualItem.isHidden) {
                    // MultiActionCallback 8 builds the item with "the next run is tomorrow" in the
                    // slot the item names isHidden.
                    // The tomorrow string takes only the time. The general string below takes the
                    // day name and then the time.
                    reminderText = String.format(resources.getString(R.string.ritual_card_next_repeat_tomorrow), nextRepeat);
                } else {
                    String nextRepeatText = resources.getString(R.string.ritual_card_next_repeat);
                    String nextRepeatDay = StringResourceHelper.getDayName(resources, ritualItem.nextRepeat.getDayOfWeek());
                    // The general format receives the day name, taken from the next repeat's day
                    // of week, as its first argument and the formatted time as its second.
                    reminderText = String.format(nextRepeatText, nextRepeatDay, nextRepeat);
                }
            } else {
                reminderText = SET_REMINDER;
            }
            ritualReminder.setVisibility(View.VISIBLE);
            ritualReminder.setText(reminderText);
        }
        // Name/Time
        final Ritual ritual = ritualItem.ritual;
        // The size is reset before the new text is set because a previous bind's updateNamePadding
        // may have shrunk it for a wrapped name.
        ritualName.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultNameTextSize);
        ritualName.setText(b2_2.q(ritual.getName()));
        // Posted to run after layout, because the name's line count is only known once the new
        // text has been laid out.
        ritualName.post(() -> updateNamePadding(this));
        ritualHour.setText(ritualItem.isToday ? nextRepeat : "");
        ritualCardHeader.setBackgroundResource(RitualAssetsHelper.getBackgroundId(ritual.getImage()));
        // Card gradient
        int cardType = RitualAssetsHelper.getCardType(ritual.getImage()).ordinal();
        if (cardType != 0) {
            if (cardType == 1 || cardType == 2) {
                int color = RitualAssetsHelper.getColorId(ritualClassicGradient.getContext(), ritual.getImage());
                int[] colors = {
                        color,
                        Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))
                };
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gradientDrawable.setCornerRadius(0);
                ViewCompat.setBackground(ritualClassicGradient, gradientDrawable);
                ritualClassicGradient.setVisibility(View.VISIBLE);
            }
        } else {
            ritualClassicGradient.setVisibility(View.GONE);
        }

        // Ritual list status indicator
        if (ritualItem.isExpanded) {
            int padding = DisplayUtils.dpToPx(10);

            // We are only showing a ritual that was done, add a checkmark to the ritual indicator
            ritualActionBackground.setVisibility(View.INVISIBLE);
            ritualActionImageView.setVisibility(View.VISIBLE);
            ritualActionImageView.setPadding(padding, padding, padding, padding);
            ritualActionImageView.setImageResource(R.drawable.ic_ritual_done);
            // The click is cleared explicitly because a recycled holder may still carry the launch
            // click from an earlier bind.
            ritualActionImageView.setOnClickListener(null);
            ritualActionImageView.setBackground(ContextCompat.getDrawable(ritualActionImageView.getContext(), R.drawable.background_oval_white));
        } else if (ritualItem.isDone && ritualItem.isCurrent) {
            int padding = DisplayUtils.dpToPx(8);

            ritualActionImageView.setVisibility(View.VISIBLE);
            ritualActionImageView.setPadding(padding, padding, padding, padding);
            ritualActionImageView.setImageResource(R.drawable.ic_launch_ritual_white);
            ritualActionImageView.setOnClickListener(v -> listener.onRitualCardClicked(ritualItem));
            Context context = ritualActionImageView.getContext();
            // Resolves the theme's borderless selectable background to a drawable id. The
            // TypedArray is recycled as soon as the id is read, as Android requires for obtained
            // styled attributes.
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
            Drawable background = ContextCompat.getDrawable(context, typedArray.getResourceId(0, 0));
            typedArray.recycle();
            ritualActionImageView.setBackground(background);

            // Make cancel animation because new animation could be triggered in bind
            cancelRitualAnimation();
            if (ritualItem.isSkipped) {
                ritualActionBackground.setVisibility(View.VISIBLE);
                // A new AnimatorSet is inflated on every such bind and aimed at the background
                // view. attachListener is registered with it so the pulse stops when the view
                // leaves the window and starts again when the view returns.
                ritualAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(ritualActionBackground.getContext(), R.animator.cycle_scale_alpha);
                ritualActionBackground.addOnAttachStateChangeListener(attachListener);
                ritualAnimator.setTarget(ritualActionBackground);
                ritualAnimator.addListener(new RitualPulseListener(this));
                ritualAnimator.start();
            } else {
                ritualActionBackground.setVisibility(View.INVISIBLE);
            }
        } else {
            ritualActionImageView.setVisibility(View.GONE);
            ritualActionImageView.setOnClickListener(null);
            ritualActionBackground.setVisibility(View.INVISIBLE);
            cancelRitualAnimation();
        }

        // Header area
        if (ritualItem.priority == 1) {
            loadCardImage(ritual, false);
            ritualHeaderTint.setBackgroundResource(R.drawable.ritual_card_tint_black_20_all_rounded);
            addHabitTextView.setVisibility(View.GONE);
            streakViewContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            habitList.setVisibility(View.GONE);
            expandButtonContainer.setVisibility(View.GONE);
        } else {
            loadCardImage(ritual, true);
            ritualHeaderTint.setBackgroundResource(R.drawable.ritual_card_tint_black_20_top_rounded);
            streakViewContainer.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            // The streak is drawn against today's date from Clock2 together with the item's
            // weights and position.
            streakView.setProgress(Clock2.now()
                    .toLocalDate(), ritualItem.weights, ritualItem.position, true);

            List<UserHabit> userHabits = ritualItem.items;
            // A null list and an empty list both count as having no habits.
            if (userHabits != null && !userHabits.isEmpty()) {
                // We have habits, do not show addHabitTextView
                addHabitTextView.setVisibility(View.GONE);

                if (ritualItem.isSelected) {
                    habitList.setVisibility(View.VISIBLE);
                } else {
                    habitList.setVisibility(View.GONE);
                }
                habitList.setAdapter(new HabitListAdapter(picasso, userHabits));
                // Measurement waits for the next pre-draw, when the container has a measured
                // width. OneShotPreDrawListener removes itself after one call, so each bind
                // triggers one measurement.
                OneShotPreDrawListener.add(habitList, () -> measureHabitList(this));

                habitsCount.setText(habitsCount.getContext().getResources().getQuantityString(R.plurals.habit, userHabits.size(), userHabits.size()).toUpperCase());
                // The count label is transparent while the list is open and opaque while it is
                // closed, which matches the fades that toggleHabitList runs.
                habitsCount.setAlpha(ritualItem.isSelected ? 0f : 1f);

                expandButton.setSelected(ritualItem.isSelected);
                // The button itself toggles the list locally with animation, while a tap on the
                // surrounding container reports onExpandHabitsClick to the listener.
                expandButton.setOnClickListener(v -> toggleHabitList());
                expandButtonContainer.setVisibility(View.VISIBLE);
                expandButtonContainer.setOnClickListener(v -> listener.onExpandHabitsClick(ritualItem));
            } else {
                // With no habits, a repeating ritual offers the add-habit button. A non-repeating
                // one shows only the streak, with no add button and no divider.
                if (ritualItem.isRepeating) {
                    // We have no user habits and Ritual is repeating, show addHabitTextView
                    addHabitTextView.setVisibility(View.VISIBLE);
                    addHabitTextView.setOnClickListener(v -> listener.onAddHabitClick(ritualItem));
                } else {
                    streakViewContainer.setVisibility(View.VISIBLE);
                    addHabitTextView.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
                habitList.setVisibility(View.GONE);
                expandButtonContainer.setVisibility(View.GONE);
            }
        }

        // Set on boarding tags
        if (ritual.getType() == RitualType.EVENING) {
            // Only evening rituals get these tags. Other types clear them so a recycled holder
            // does not keep tags from an evening card.
            ritualCard.setTag("onboardingEveningTarget");
            ritualCardHeader.setTag("onboardingEveningTipTarget");
        } else {
            ritualCard.setTag(null);
            ritualCardHeader.setTag(null);
        }
        // A tap anywhere on the card reports the item captured at this bind, unlike openRitual,
        // which reads the item bound at call time.
        ritualCard.setOnClickListener(v -> this.listener.onRitualCardClicked(ritualItem));
    }

    /**
     * The ritual card's tap as bind sets it, for the bound item (SwitchClickListener 25): the
     * ritual goes to the listener's onRitualCardClicked. Nothing happens while no item is bound.
     */
    public final void openRitual() {
        Optional<RitualItem> item = getItem();
        if (item.isPresent()) {
            listener.onRitualCardClicked(item.get());
        }
    }

    /**
     * Static and given the holder, so it can run from the runnable posted in bind. For a two-line
     * name with the reminder visible, the name gets 6dp top padding and 0 bottom, and the reminder
     * gets 6dp bottom. For a one-line name, all of these paddings are 0.
     */
    public static void updateNamePadding(RitualViewHolder holder) {
        final int nameLineCount = holder.ritualName.getLineCount();
        int defaultPadding = 0;
        if (nameLineCount > 1) {
            defaultPadding = DisplayUtils.dpToPx(6);
        }
        final boolean hasReminder = holder.ritualReminder.getVisibility() == View.VISIBLE;
        if (nameLineCount > 1) {
            // Shrink the name when it wraps
            holder.ritualName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        }
        holder.ritualName.setPadding(0, defaultPadding, 0, hasReminder ? 0 : defaultPadding);
        holder.ritualReminder.setPadding(0, 0, 0, defaultPadding);
    }

    /**
     * Does nothing and skips the base implementation, so the ritual card's views stay as bind left
     * them when content would otherwise be hidden.
     */
    @Override
    public final void hideContent() {
    }

    /**
     * No animation runs: the end callback fires at once with itemView, so the caller goes on
     * immediately.
     */
    @Override
    public final void animateSwipeOut(CardEnterAnimatorListener listener, long defaultDelay) {
        listener.onAnimationEnd(itemView);
    }

    /**
     * Like the swipe-out, removal reports its end at once with no animation.
     */
    @Override
    public final void animateRemove(CardExitAnimatorListener listener, long defaultDelay) {
        listener.onAnimationEnd(itemView);
    }

    /**
     * This is paired with onRecycled: a detach cancels the pulse and unregisters the attach
     * listener, and a recycle starts the pulse and registers the listener again.
     */
    @Override
    public final void onDetached() {
        if (ritualAnimator != null) {
            ritualAnimator.cancel();
            ritualActionBackground.removeOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public final void onRecycled() {
        if (ritualAnimator != null) {
            ritualAnimator.start();
            ritualActionBackground.addOnAttachStateChangeListener(attachListener);
        }
    }

    /**
     * Builds the shape transform, then asks Picasso for the ritual image resized to 16:9 at a
     * height of 65dp. If dpToPx(65) gives 130 px, the width is 130 × 16 / 9 = 231.1, which is
     * truncated to 231 px.
     */
    public final void loadCardImage(Ritual ritual, boolean isOnTop) {
        ShapedBitmapTransform bitmapTransform;
        if (isOnTop) {
            ShapeOptions shapeOptions = new ShapeOptions();
            shapeOptions.radii[1] = cornerRadius;
            bitmapTransform = new ShapedBitmapTransform(shapeOptions);
        } else {
            ShapeOptions shapeOptions = new ShapeOptions();
            float radius = cornerRadius;
            float[] cornerRadii = shapeOptions.radii;
            cornerRadii[2] = radius;
            cornerRadii[1] = radius;
            bitmapTransform = new ShapedBitmapTransform(shapeOptions);
        }
        float height = DisplayUtils.dpToPx(65);
        float width = height * 16f / 9f; // respect 16 : 9 ratio.
        RequestCreator requestCreator = picasso.load(ritual.getImage());
        requestCreator.resize((int) width, (int) height);
        requestCreator.b();
        requestCreator.transform(bitmapTransform);
        requestCreator.into(ritualCardImageView, null);
    }

    /**
     * Each frame's int value becomes the list's height. The layout params are set again so the new
     * height triggers a relayout.
     */
    private ValueAnimator.AnimatorUpdateListener getHeightUpdateListener() {
        return animation -> {
            Integer val = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = habitList.getLayoutParams();
            layoutParams.height = val;
            habitList.setLayoutParams(layoutParams);
        };
    }

    /**
     * Width is limited (AT_MOST) to the container's measured width minus its left and right
     * padding. Height is UNSPECIFIED, so every row counts toward the measured height. For a 400 px
     * container with 16 px padding on each side, the list may be at most 368 px wide.
     */
    public static void measureHabitList(RitualViewHolder holder) {
        View habitListContainer = (View) holder.habitList.getParent();
        int newWidthSpec = View.MeasureSpec.makeMeasureSpec(
                habitListContainer.getMeasuredWidth() - habitListContainer.getPaddingLeft()
                        - habitListContainer.getPaddingRight(), View.MeasureSpec.AT_MOST);
        int newHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.habitList.measure(newWidthSpec, newHeightSpec);
        holder.habitListHeight = holder.habitList.getMeasuredHeight();

        Optional<RitualItem> item = holder.getItem();
        if (item.isPresent()) {
            // Visibility is reapplied from the bound item's selection after measuring, so an item
            // bound as selected ends up with its list shown.
            updateHabitListVisibility(holder, item.get());
        }
    }

    public static void updateHabitListVisibility(RitualViewHolder holder, RitualItem item) {
        holder.habitList.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * One instance is kept in a field, so each removeOnAttachStateChangeListener call finds the
     * same object that was added.
     */
    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public final void onViewAttachedToWindow(View v) {
            if (ritualAnimator != null) {
                ritualAnimator.start();
            }
        }

        @Override
        public final void onViewDetachedFromWindow(View v) {
            if (ritualAnimator != null) {
                ritualAnimator.cancel();
            }
        }
    };

    public final void cancelRitualAnimation() {
        // Removal happens whether or not an animator exists, so the listener never outlives a bind
        // that skips the pulse.
        ritualActionBackground.removeOnAttachStateChangeListener(attachListener);
        if (ritualAnimator != null && (ritualAnimator.isRunning() || ritualAnimator.isStarted())) {
            ritualAnimator.cancel();
            ritualAnimator = null;
        }
    }


    /**
     * The direction comes from the list's current visibility. Collapsing animates from
     * habitListHeight to 0 over 200 ms. Expanding animates from 0 to habitListHeight over 300 ms.
     * The count label fades and the expand button's selected state flips along with the list.
     */
    public final void toggleHabitList() {
        boolean visible = habitList.getVisibility() == View.VISIBLE;
        int durationMillis;

        if (visible) {
            ValueAnimator animator = ValueAnimator.ofInt(habitListHeight, 0);
            animator.addUpdateListener(getHeightUpdateListener());
            durationMillis = 200;

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(durationMillis);
            animator.addListener(new HabitListCollapseListener(this));
            animator.start();

            AnimationFactory.createFadeAnimator(habitsCount, true)
                    .start();
            expandButton.setSelected(false);
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(0, habitListHeight);
            animator.addUpdateListener(getHeightUpdateListener());
            durationMillis = 300;

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(durationMillis);
            animator.addListener(new HabitListExpandListener(this));
            animator.start();

            AnimationFactory.createFadeAnimator(habitsCount, false)
                    .start();
            expandButton.setSelected(true);
        }
    }

    /**
     * Feeds the ritual's habits to the list. Every row reports itself as disabled, so rows do not
     * respond to clicks. Every row also returns DEFAULT_INDEX as its id.
     */
    public static final class HabitListAdapter extends BaseAdapter {

        public final Picasso picasso;
        public final List<UserHabit> habits;

        public HabitListAdapter(Picasso picasso, List<UserHabit> habits) {
            this.picasso = picasso;
            this.habits = habits;
        }

        @Override
        public final boolean isEnabled(int position) {
            return false;
        }

        @Override
        public final boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public final int getCount() {
            return habits.size();
        }

        @Override
        public final Object getItem(int position) {
            return habits.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return DEFAULT_INDEX;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ButterknifeViewHolder holder;
            // New rows are inflated and get a ButterknifeViewHolder stored in their tag. A
            // recycled convertView gets its holder back from that tag instead of binding its views
            // again.
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_userhabit, parent, false);
                holder = new ButterknifeViewHolder(view, picasso);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ButterknifeViewHolder) view.getTag();
            }
            UserHabit userHabit = habits.get(position);
            holder.userhabitTitle.setText(userHabit.getHabitName());
            // The tint is applied only when the habit's color fails the b2_2.v0 check.
            if (!b2_2.v0(userHabit.getHabit()
                    .getColor())) {
                holder.userhabitIcon.setColorFilter(
                        ColorUtils.parseColor(0, userHabit.getHabit()
                                .getColor()));
            }
            String icon = userHabit.getHabit()
                    .getIcon();
            // The icon is loaded through the Picasso instance held by the row's holder.
            RequestCreator requestCreator = holder.picasso.load(icon);
            requestCreator.d = true;
            requestCreator.r(holder.userhabitIcon.getContext());
            requestCreator.into(holder.userhabitIcon, null);
            return view;
        }
    }

    /**
     * Holds a row's bound icon and title views together with the Picasso instance; it lives in the
     * row view's tag.
     */
    public static class ButterknifeViewHolder {

        @BindView
        ImageView userhabitIcon;
        @BindView
        TextView userhabitTitle;

        public final View itemView;
        public final Picasso picasso;

        public ButterknifeViewHolder(View itemView, Picasso picasso) {
            this.itemView = itemView;
            this.picasso = picasso;
            ButterKnife.a(itemView, this);
        }
    }
}
