/*
 * Builds the pages of a habit play screen as an adapter list: a habit detail page, a control page
 * with timer and skip, done and snooze buttons, an optional daily coaching card, one card per
 * training item and an optional note page. The constructor turns the training count, coaching
 * presence and note presence into a TutorialPlan, whose step list fixes the page count, each
 * position's view type and which branch of getView binds it. getView inflates a layout only when
 * no recycled view is given, keeps a holder or binding in the view's tag, then rebinds the current
 * data on every call. Listeners are built with a reference to this adapter and a numeric kind.
 */
package co.sylavik.app.ui.screen.lorvitro;

import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;
import androidx.databinding.DataBindingUtil;

import app.util.CountdownTimer;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.CountDownTimerView;
import co.sylavik.app.ui.views.FloatingActionButton;
import co.sylavik.app.ui.views.StreakView;
import co.sylavik.app.ui.views.foreground.ForegroundLinearLayout;
import co.sylavik.app.ui.views.html.HtmlTextView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.ImmutablePair;

import com.nytimes.android.external.cache.r_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.joda.time.LocalDate;

import feed2.DailyCoachingItem;

import app.clicks.ActionClickListener;
import app.clicks.SwitchClickListener;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import playhabit.HabitPauseListener;
import playhabit.PlayHabitActionListener;
import playhabit.PlayHabitClickListener;
import playhabit.ScrollTouchListener;
import app.tutorial.ui.TutorialPlan;
import app.tutorial.ui.TutorialStep;
import playhabit.ViewRunnable;

import app.callbacks3.CallbackDispatcher;

import app.binding2.CoachingCardBindingBase;

import app.ui.listeners2.ClickDispatcher;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;
import app.ui.shared.TextFormatter;

import compat.ContextCompatHelper;

import app.lorvitro.ReminderKey;

import training.TrainingItem;

/**
 * All constructor inputs are kept in final fields, so the page set stays fixed for the adapter's
 * life; only timerEndMessage and habitNote can be reassigned, and getView reads them again on each
 * call.
 */
public final class PlayHabitAdapter extends BaseAdapter {
    public static final int defaultIndex = 0;
    public final Picasso picasso;
    public final CountdownTimer countDownTimer;
    /**
     * Read on every getView call: its presence decides whether the detail page takes its own
     * height and shows the scroll-up hint, and the coaching page only binds content when it is
     * present.
     */
    public final Optional<DailyCoachingItem> dailyCoaching;
    public final List<ImmutablePair<LocalDate, Float>> streakProgress;
    public final boolean showActions;
    public final boolean showStreak;
    public final LocalDate progressState;
    public final UserHabit habit;
    public final String habitTip;
    /**
     * Indexed by the offset of a position from the first TRAINING step, not by the raw adapter
     * position.
     */
    public final List<TrainingItem> trainingItems;
    public final int currentStreak;
    public final PlayHabitCallbacks callbacks;
    /**
     * Pixel height written into the layout params of the coaching card, and of the detail page
     * when there is no coaching, at inflation time only.
     */
    public final int itemHeight;
    public final boolean showTrainingCompleted;
    /**
     * Step sequence that drives getCount, getItemViewType and the switch in getView; it is built
     * once in the constructor, so later changes to the inputs do not add or remove pages.
     */
    public final TutorialPlan items;
    /**
     * Not set by the constructor; the control page reads it each time it is bound, so a new
     * message appears on the next getView for that page.
     */
    public String timerEndMessage;
    /**
     * Its fields decide the note page's icon, description, title and enabled state; the
     * constructor only checks it for null when building the plan.
     */
    public ReminderKey habitNote;

    public PlayHabitAdapter(Picasso picasso,
                            int itemHeight,
                            CountdownTimer countDownTimer,
                            PlayHabitCallbacks playHabitCallbacks,
                            UserHabit habit,
                            LocalDate progressState,
                            String habitTip,
                            List<TrainingItem> trainingItems,
                            List<ImmutablePair<LocalDate, Float>> streakProgress,
                            int currentStreak,
                            boolean showTrainingCompleted,
                            Optional<DailyCoachingItem> dailyCoaching,
                            boolean showActions,
                            boolean showStreak,
                            ReminderKey habitNote) {
        this.picasso = picasso;
        // The plan below is sized from this field, not from the parameter, and all later reads of
        // training items go through it.
        this.trainingItems = r_2.a(trainingItems, Collections.<TrainingItem>emptyList());
        this.streakProgress = streakProgress;
        this.currentStreak = currentStreak;
        this.callbacks = playHabitCallbacks;
        this.progressState = progressState;
        this.countDownTimer = countDownTimer;
        this.habit = habit;
        this.itemHeight = itemHeight;
        this.habitTip = habitTip;
        this.showTrainingCompleted = showTrainingCompleted;
        this.dailyCoaching = dailyCoaching;
        this.habitNote = habitNote;
        this.showActions = showActions;
        this.showStreak = showStreak;

        // The plan gets only counts and flags, not the data; for example three training items with
        // coaching and no note give TutorialPlan(3, true, false).
        boolean hasCoaching = dailyCoaching.isPresent();
        boolean hasHabitNote = this.habitNote != null;
        this.items = new TutorialPlan(this.trainingItems.size(), hasCoaching, hasHabitNote);
    }

    @Override
    public final int getCount() {
        // One adapter row per plan step, so an empty plan gives an empty list.
        return items.getSteps().size();
    }

    @Override
    public final Object getItem(int position) {
        // No backing object is exposed; callers that need the data for a row must go through the
        // plan and the fields instead.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids; they are stable because the plan never changes after
        // construction.
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // Must be at least one more than the largest ordinal returned by getItemViewType; using
        // the enum's full length keeps that true for every step type, even ones the plan never
        // produces.
        return TutorialStep.values().length;
    }

    @Override
    public final int getItemViewType(int position) {
        // The step's ordinal is the view type, so recycled views are only handed back to the
        // branch of getView that created them and the tag casts below match.
        return ((TutorialStep) items.getSteps().get(position)).ordinal();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on the plan's steps being TutorialStep values; the same step picks the
        // layout and holder type.
        final TutorialStep item = (TutorialStep) items.getSteps().get(position);
        int height = itemHeight;
        boolean hasCoaching = dailyCoaching.isPresent();
        switch (item) {
            case TRAINING:
                // Assumes training steps sit together after the first TRAINING index; for example
                // if that index is 3, position 5 gives trainingPosition 2, the third training
                // item.
                int trainingPosition = position - items.indexOfStep(TutorialStep.TRAINING);

                TrainingHolder trainingHolder;
                // A null convertView means a fresh layout and holder; otherwise the holder saved
                // in the tag is reused and only the data is rebound.
                if (convertView == null) {
                    convertView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.layout_play_habit_third_page, parent, false);
                    trainingHolder = new TrainingHolder(convertView);
                    convertView.setTag(trainingHolder);
                } else {
                    trainingHolder = (TrainingHolder) convertView.getTag();
                }
                // With no training items the card is returned with whatever the layout or a
                // previous binding left in it.
                if (!trainingItems.isEmpty()) {
                    TrainingItem trainingItem = trainingItems.get(trainingPosition);
                    boolean durationHidden = trainingItem.isDurationHidden();

                    // A recycled holder may still carry the tint set by the no-image branch below,
                    // so it is cleared before every bind.
                    trainingHolder.imageView.clearColorFilter();
                    // When the image URL passes this check Picasso loads it over a color
                    // placeholder; otherwise the else branch clears the image and tints it with
                    // the item color instead.
                    if (!b2_2.v0(trainingItem.getImageUrl())) {
                        ColorDrawable placeHolderDrawable;

                        //Setup placeholder color
                        if (!b2_2.v0(trainingItem.getColor())) {
                            // The placeholder takes the item's own color so the card shows that
                            // color while the image loads.
                            placeHolderDrawable = new ColorDrawable(ColorUtils.withAlpha(0, trainingItem.getColor()));
                        } else {
                            // Fallback placeholder from the black_12pc resource when the item has
                            // no color.
                            placeHolderDrawable = new ColorDrawable(trainingHolder.imageView.getResources().getColor(R.color.black_12pc));
                        }

                        // The request is configured step by step on one RequestCreator and only
                        // starts when into() is called last.
                        RequestCreator requestCreator = picasso.load(trainingItem.getImageUrl());
                        requestCreator.placeholder(placeHolderDrawable);
                        requestCreator.l(1, 2);
                        requestCreator.d = true;
                        requestCreator.a();
                        requestCreator.into(trainingHolder.imageView, null);
                    } else {
                        // Loading a null path cancels any earlier request on the recycled
                        // ImageView, so an old training image cannot arrive late into this card.
                        picasso.load((String) null).into(trainingHolder.imageView, null);
                        if (!b2_2.v0(trainingItem.getColor())) {
                            trainingHolder.imageView.setColorFilter(ColorUtils.withAlpha(0, trainingItem.getColor()));
                        }

                        Ln.e("PlayHabitAdapter", "Training image is null or empty:" + trainingItem.toString());
                    }

                    // Incomplete items hide the sphere; completed items only get the completed
                    // drawable when showTrainingCompleted is set, otherwise the sphere keeps its
                    // current image.
                    if (trainingItem.isCompleted()) {
                        trainingHolder.trainingSphere.setVisibility(View.VISIBLE);
                        if (showTrainingCompleted) {
                            trainingHolder.trainingSphere.setImageResource(R.drawable.ic_triforce_completed);
                        }
                    } else {
                        trainingHolder.trainingSphere.setVisibility(View.GONE);
                    }

                    trainingHolder.trainingTitle.setText(trainingItem.getTitle());
                    trainingHolder.trainingSubtitle.setText(trainingItem.getSubtitle());

                    // Config duration views
                    if (durationHidden) {
                        trainingHolder.trainingDuration.setVisibility(View.GONE);
                    } else {
                        long trainingDuration = trainingItem.getDuration();

                        // Convert duration to minutes
                        int minutes = (int) ((trainingDuration > 60000 ? trainingDuration - trainingDuration % 60000 : 60000) / (1000 * 60));

                        // The formatted R.string.min text is lowercased before display.
                        trainingHolder.trainingDuration.setText(
                                trainingHolder.trainingDuration.getResources().getString(R.string.min, minutes).toLowerCase());
                    }

                    // Kind 7 with the training item; the coaching card uses kind 6 with its
                    // coaching item on the same dispatcher class.
                    trainingHolder.trainingCardView.setOnClickListener(new ClickDispatcher(7, this, trainingItem));
                }
                break;
            case HABIT_CONTROL:
                HabitControlHolder controlHolder;
                if (convertView == null) {
                    convertView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.layout_play_habit_second_page, parent, false);
                    controlHolder = new HabitControlHolder(convertView);
                    convertView.setTag(controlHolder);
                } else {
                    controlHolder = (HabitControlHolder) convertView.getTag();
                }

                // Skip and snooze are only shown when actions are enabled
                if (showActions) {
                    controlHolder.mButtonHabitSkip.setVisibility(View.VISIBLE);
                    controlHolder.mButtonHabitSnooze.setVisibility(View.VISIBLE);
                    controlHolder.secondPageBackground.setBackground(ContextCompatHelper.getDrawable(convertView.getContext(), R.drawable.background_play_ritual_bottom));
                } else {
                    controlHolder.mButtonHabitSkip.setVisibility(View.INVISIBLE);
                    controlHolder.mButtonHabitSnooze.setVisibility(View.INVISIBLE);
                }

                // The timer, its listeners and the separator are only used for habits with
                // countdown enabled; otherwise both views are removed from the layout with GONE.
                if (habit.isCountDownEnabled()) {
                    // Depending on a check on timerEndMessage, either the default
                    // timer_end_message_default string or the field's own text becomes the end
                    // message.
                    controlHolder.habitTimer.setEndMessage(b2_2.v0(timerEndMessage) ? controlHolder.habitTimer.getResources().getString(R.string.timer_end_message_default) : timerEndMessage);
                    controlHolder.habitTimer.setVisibility(View.VISIBLE);
                    controlHolder.habitTimer.setCountDownTimer(countDownTimer);
                    // Play goes through CallbackDispatcher kind 28 and pause through
                    // HabitPauseListener, both tied to this adapter.
                    controlHolder.habitTimer.setOnPlayListener(new CallbackDispatcher(this, 28));
                    controlHolder.habitTimer.setOnPauseListener(new HabitPauseListener(this));
                    // The flag lives in the holder, so the timer is started once per inflated view
                    // and rebinding a recycled view does not restart it.
                    if (!controlHolder.timerStarted) {
                        controlHolder.timerStarted = true;
                        controlHolder.habitTimer.start();
                    }

                    controlHolder.separator.setVisibility(View.VISIBLE);
                } else {
                    controlHolder.habitTimer.setVisibility(View.GONE);
                    controlHolder.separator.setVisibility(View.GONE);
                }

                // Skip uses kind 0; the note page uses kind 1 on the same listener class.
                controlHolder.mButtonHabitSkip.setOnClickListener(new PlayHabitActionListener(this, 0));

                // Done and snooze are the adapter's own clicks: SwitchClickListener 28 and
                // ActionClickListener 24 (the kinds each class writes for this adapter).
                controlHolder.mButtonHabitDone.setOnClickListener(new SwitchClickListener(this, 28));

                controlHolder.mButtonHabitSnooze.setOnClickListener(new ActionClickListener(this, 24));

                break;
            case DAILY_COACHING:
                CoachingCardBindingBase coachingCardBinding;
                // The data binding object stands in for a holder and is stored in the root's tag
                // in the same way.
                if (convertView == null) {
                    coachingCardBinding = (CoachingCardBindingBase) DataBindingUtil
                            .inflate(LayoutInflater.from(parent.getContext()),
                                    R.layout.layout_play_habit_daily_coaching,
                                    parent,
                                    false,
                                    null);
                    convertView = coachingCardBinding.getRoot();
                    ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
                    // The height is set only when the layout is first inflated; recycled views
                    // keep it.
                    layoutParams.height = itemHeight;
                    convertView.setLayoutParams(layoutParams);
                    convertView.setTag(coachingCardBinding);
                } else {
                    coachingCardBinding = (CoachingCardBindingBase) convertView.getTag();
                }
                // When no coaching item is present the card is returned without content or
                // listeners.
                if (dailyCoaching.isPresent()) {
                    DailyCoachingItem coachingItem = dailyCoaching.get();

                    // One dispatcher is shared by the fab and the secondary button, so both clicks
                    // report the same coaching item.
                    ClickDispatcher clickDispatcher = new ClickDispatcher(6, this, coachingItem);

                    coachingCardBinding.descriptionView.setText(coachingItem.description);
                    coachingCardBinding.deeplinkView.setText(coachingItem.deeplink);

                    ScrollTouchListener touchListener = new ScrollTouchListener();
                    coachingCardBinding.scrollUpView.setOnTouchListener(touchListener);
                    coachingCardBinding.scrollUpView
                            .setOnClickListener(new PlayHabitClickListener(this, 0));
                    // Posting queues the runnable on the parent's UI thread so it runs after the
                    // current layout pass rather than during getView.
                    parent.post(new ViewRunnable(coachingCardBinding.scrollUpView, 0));
                    FloatingActionButton fabActionView = coachingCardBinding.fab;
                    coachingCardBinding.fab
                            .setOnClickListener(clickDispatcher);

                    coachingCardBinding.secondaryButton
                            .setOnClickListener(clickDispatcher);

                    // Only NIGHTLY and FOCUS change colors; other categories keep the layout's
                    // default colors.
                    switch (coachingItem.category) {
                        case NIGHTLY:
                            int backgroundColor = ContextCompatHelper.getColor(
                                    fabActionView.getContext(),
                                    R.color.black_three
                            );
                            coachingCardBinding.backgroundView.setBackgroundColor(backgroundColor);
                            fabActionView.setBackgroundTintList(
                                    ContextCompatHelper.getColorStateList(
                                            fabActionView.getContext(),
                                            R.color.aqua_marine_two
                                    )
                            );
                            fabActionView.setImageTintList(
                                    ContextCompatHelper.getColorStateList(
                                            fabActionView.getContext(),
                                            R.color.black
                                    )
                            );

                            int textColor = ContextCompatHelper.getColor(
                                    coachingCardBinding.descriptionView.getContext(),
                                    R.color.very_light_pink_three
                            );
                            coachingCardBinding.descriptionView.setTextColor(textColor);
                            coachingCardBinding.deeplinkView.setTextColor(textColor);
                            break;
                        case FOCUS:
                            fabActionView.setBackgroundTintList(
                                    ContextCompatHelper.getColorStateList(
                                            fabActionView.getContext(),
                                            R.color.light_orange)
                            );
                            break;
                    }
                }
                break;
            case HABIT_DETAIL:
                HabitDetailHolder holder;
                if (convertView == null) {
                    // First page
                    convertView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.layout_play_habit_first_page, parent, false);

                    holder = new HabitDetailHolder(convertView);
                    // Without a coaching card the detail page takes the fixed item height; with
                    // one, it keeps the height from its layout.
                    if (!hasCoaching) {
                        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
                        layoutParams.height = height;
                        convertView.setLayoutParams(layoutParams);
                    }

                    convertView.setTag(holder);
                } else {
                    holder = (HabitDetailHolder) convertView.getTag();
                }
                // A null tip hides the tip container; this branch never makes it visible again, so
                // the layout's default visibility applies when a tip is present.
                if (habitTip == null) {
                    holder.habitTipContainer.setVisibility(View.GONE);
                } else {
                    holder.habitTip.setHtmlFromString(habitTip);
                }

                // The scroll-up hint and its post run on the detail page only when there is no
                // coaching card; otherwise the coaching card carries the same hint and this one is
                // hidden.
                if (!hasCoaching) {
                    View scrollUpView = holder.scrollUpImageView;
                    scrollUpView.setOnTouchListener(new ScrollTouchListener());
                    scrollUpView.setOnClickListener(new PlayHabitClickListener(this, 0));
                    parent.post(new ViewRunnable(scrollUpView, 0));
                } else {
                    holder.scrollUpImageView.setVisibility(View.GONE);
                }
                // Only show the streak if it has been enabled
                if (showStreak) {
                    holder.streakView.setVisibility(View.VISIBLE);
                    holder.separator.setVisibility(View.VISIBLE);
                    // Progress is set before animateToday so the animation runs on the current
                    // streak data.
                    holder.streakView.setProgress(progressState, streakProgress, currentStreak, false);
                    holder.streakView.animateToday();
                } else {
                    holder.streakView.setVisibility(View.GONE);
                    holder.separator.setVisibility(View.GONE);
                }
                break;

            case NEW_NOTE:
                HabitNoteHolder habitNoteHolder;
                if (convertView == null) {

                    convertView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.layout_play_habit_note_page, parent, false);

                    habitNoteHolder = new HabitNoteHolder(convertView);
                    convertView.setTag(habitNoteHolder);
                } else {
                    habitNoteHolder = (HabitNoteHolder) convertView.getTag();
                }

                // The note page's foreground is tinted from the habit's own color.
                habitNoteHolder.noteMainLayout.setForegroundTint(ColorUtils.withAlpha(0, habit.getHabit().getColor()));

                //Updates the icon of the habit note depending on whether skill track has been set or not.
                if (habitNote.dravoVio != null) {
                    habitNoteHolder.addNote.setImageResource(R.drawable.ic_edit);
                } else {
                    habitNoteHolder.addNote.setImageResource(R.drawable.ic_add);
                }

                //Description of the habit note.
                if (habitNote.dravoVio != null ? habitNote.dravoVio.getDescription() != null : false) {
                    Spanned habitNoteLabel = TextFormatter.fromHtml(habitNote.dravoVio != null ? habitNote.dravoVio.getDescription() : null);
                    habitNoteHolder.description.setText(habitNoteLabel);
                    habitNoteHolder.descriptionLayout.setVisibility(View.VISIBLE);
                } else {
                    habitNoteHolder.descriptionLayout.setVisibility(View.GONE);
                }

                String habitNoteTitle;
                // A null title falls back to the add_habit_note_custom_prompt_title string.
                if (habitNote.title != null) {
                    habitNoteTitle = habitNote.title;
                } else {
                    habitNoteTitle = habitNoteHolder.title.getResources().getString(R.string.add_habit_note_custom_prompt_title);
                }
                habitNoteHolder.title.setText(habitNoteTitle);
                // Inactive notes are dimmed to 30% alpha, disabled and have their click listener
                // removed, so a recycled view cannot keep the listener from an active bind.
                if (habitNote.active) {
                    habitNoteHolder.habitNotes.setAlpha(1.f);
                    habitNoteHolder.habitNotes.setEnabled(true);
                    habitNoteHolder.habitNotes.setOnClickListener(new PlayHabitClickListener(this, 1));
                } else {
                    habitNoteHolder.habitNotes.setAlpha(.3f);
                    habitNoteHolder.habitNotes.setEnabled(false);
                    habitNoteHolder.habitNotes.setOnClickListener(null);
                }
                // The icon and the main block share one listener, so both clicks behave the same.
                PlayHabitActionListener listener = new PlayHabitActionListener(this, 1);
                habitNoteHolder.addNote.setOnClickListener(listener);
                habitNoteHolder.noteMainBlock.setOnClickListener(listener);

                break;
        }
        // Only the last row gets a 17 dp bottom padding, converted to pixels; its other padding
        // values are kept.
        if(convertView!=null && position == getCount() - 1){
            convertView.setPadding(convertView.getPaddingLeft(),
                    convertView.getPaddingTop(),
                    convertView.getPaddingRight(),
                    DisplayUtils.dpToPx(17));
        }

        return convertView;
    }

    /**
     * Stored in the callbacks field; it declares no methods.
     */
    public interface PlayHabitCallbacks {
    }

    /**
     * Caches the detail page's child views so rebinding a recycled view skips the lookups; getView
     * keeps it in the root view's tag.
     */
    public static class HabitDetailHolder {
        @BindView
        ImageView scrollUpImageView;

        @BindView
        View habitStatsContainer;

        @BindView
        StreakView streakView;

        @BindView
        HtmlTextView habitTip;

        @BindView
        RelativeLayout habitTipContainer;

        @BindView
        View separator;

        public final View rootView;

        public HabitDetailHolder(View view) {
            this.rootView = view;
            ButterKnife.a(view, this);
        }
    }

    /**
     * Holder for the control page; besides the cached views it carries the per-view timerStarted
     * flag.
     */
    public static class HabitControlHolder {
        @BindView
        Button mButtonHabitSkip;

        @BindView
        FloatingActionButton mButtonHabitDone;

        @BindView
        Button mButtonHabitSnooze;

        @BindView
        CountDownTimerView habitTimer;

        @BindView
        View separator;

        @BindView
        View secondPageBackground;

        public final View rootView;

        /**
         * Set the first time the timer is started for this view and never reset, so it outlives
         * rebinding.
         */
        public boolean timerStarted;

        public HabitControlHolder(View view) {
            this.rootView = view;
            ButterKnife.a(view, this);
        }
    }

    /**
     * Holder for a training card; getView rebinds all its views on every call, as long as training
     * items exist.
     */
    public static class TrainingHolder {
        @BindView
        ImageView imageView;
        @BindView
        ImageView trainingSphere;
        @BindView
        CardView trainingCardView;
        @BindView
        TextView trainingTitle;
        @BindView
        TextView trainingSubtitle;
        @BindView
        TextView trainingDuration;

        public final View rootView;

        public TrainingHolder(View view) {
            this.rootView = view;
            ButterKnife.a(view, this);
        }
    }

    /**
     * Holder for the note page; noteMainLayout carries the habit color tint, and noteMainBlock and
     * addNote share one click listener.
     */
    public static class HabitNoteHolder {
        @BindView
        ImageView addNote;

        @BindView
        TextView description;

        @BindView
        View descriptionLayout;

        @BindView
        ForegroundLinearLayout noteMainLayout;

        @BindView
        ForegroundLinearLayout noteMainBlock;

        @BindView
        TextView title;

        @BindView
        ImageView habitNotes;

        public final View rootView;

        public HabitNoteHolder(View view) {
            this.rootView = view;
            ButterKnife.a(view, this);
        }
    }
}
