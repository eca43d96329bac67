/*
 * Shows a list of habit records in a RecyclerView, each row with a tinted icon, a title that can
 * carry a countdown in minutes, an optional subtitle and a pair of add/remove buttons. setHabits
 * stores the list and, when sections are on, works out one section marker per position, which
 * onBindViewHolder passes to ButterknifeViewHolder.bind. In RITUAL_DEFINED mode, tapping add or
 * remove flips the record's dirty flag, animates the two buttons past each other and asks the
 * hosting AddHabitActivity's presenter to add or delete the habit. Tapping the row opens a detail
 * or edit screen. The holders reach that activity by casting the click listener, so the listener
 * passed in must be an AddHabitActivity.
 */
package co.sylavik.app.ui.screen.addhabit;

import android.animation.Animator;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.compose.ui.platform.b2_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.createhabit.CreateMedActivity;
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;
import co.sylavik.app.ui.views.RevealImageView;
import co.sylavik.app.ui.views.foreground.ForegroundRelativeLayout;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import app.content4.DispatchTask;
import app.content4.TaskContinuation;

import java.util.ArrayList;
import java.util.List;

import app.sync2.SyncRecord;

import app.task.Task;

import remoteconfig.HabitMode;

import app.ui.shared.SpanBuilder;
import app.ui.shared.ColorUtils;
import app.ui.shared.TextFormatter;

/**
 * Rows are inflated from R.layout.row_habit, and every holder gets the same mode, listener and
 * Picasso instance that the adapter was built with.
 */
public final class HabitAdapter extends RecyclerView.Adapter<HabitAdapter.ButterknifeViewHolder> {

    public final HabitMode habitMode;
    public final Picasso picasso;
    public final HabitClickListener listener;
    /**
     * This is the caller's list itself, kept by reference, so changes made to it later show up on
     * the next bind. It starts empty, which makes getItemCount return 0 until setHabits is called.
     */
    public       List<SyncRecord> habits;
    public       boolean          showSections;
    /**
     * Holds one marker per position, set to ENABLED_SECTION, DISABLED_SECTION or DEFAULT_SECTION,
     * and is null whenever sections are off.
     */
    public       int[]            sectionTypes;

    public HabitAdapter(HabitMode habitMode, HabitClickListener listener, Picasso picasso) {
        this.habitMode = habitMode;
        this.listener = listener;
        this.picasso = picasso;
        this.habits = new ArrayList<>();
    }

    /**
     * This method does not notify the RecyclerView, so the caller has to trigger a refresh after
     * replacing the list.
     */
    public void setHabits(List<SyncRecord> habits, boolean showSections) {
        this.habits = habits;
        this.showSections = showSections;
        if (showSections) {
            // The array is sized to the new list so that sectionTypes[position] lines up with
            // habits.get(position) in onBindViewHolder.
            this.sectionTypes = habits == null ? null : new int[habits.size()];
            SyncRecord previous = null;
            // Marks where the enabled habits start and where the disabled ones follow them
            for (int i = 0; i < sectionTypes.length; i++) {
                SyncRecord habit = this.habits.get(i);
                // Only index 0 can be an ENABLED_SECTION. For enabled flags [true, true, false,
                // false] the markers are [1, 3, 2, 3]; for [false, false] they are [3, 3], so no
                // header is shown; for [true, false, true] they are [1, 2, 3].
                if (i == 0 && habit.enabled) {
                    sectionTypes[i] = ButterknifeViewHolder.ENABLED_SECTION;
                } else if (previous != null && previous.enabled && !habit.enabled) {
                    sectionTypes[i] = ButterknifeViewHolder.DISABLED_SECTION;
                } else {
                    sectionTypes[i] = ButterknifeViewHolder.DEFAULT_SECTION;
                }
                previous = habit;
            }
        } else {
            this.sectionTypes = null;
        }
    }

    @Override
    public int getItemCount() {
        return habits.size();
    }

    /**
     * The item id is the position itself, so the same id moves to a different habit whenever the
     * list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ButterknifeViewHolder holder, int position) {
        // Sections turned off fall back to DEFAULT_SECTION, which bind treats as showing neither
        // the title nor the separator.
        holder.bind(habits.get(position), showSections, sectionTypes != null ? sectionTypes[position] : ButterknifeViewHolder.DEFAULT_SECTION);
    }

    @Override
    public ButterknifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_habit, parent, false);
        return new ButterknifeViewHolder(v, habitMode, listener, picasso);
    }

    /**
     * This interface has no methods. The holders rely only on the object that implements it being
     * an AddHabitActivity.
     */
    public interface HabitClickListener {
    }

    public static class ButterknifeViewHolder extends RecyclerView.ViewHolder {
        public static final int ENABLED_SECTION  = 1;
        public static final int DISABLED_SECTION = 2;
        public static final int DEFAULT_SECTION  = 3;
        /**
         * The animators are fetched once per row and reused by bind and by toggleHabitState, so
         * both can cancel an animation that is still running on a recycled row.
         */
        public final ViewPropertyAnimator addButtonAnimator;
        public final ViewPropertyAnimator removeButtonAnimator;
        @BindView(R.id.habit_title)
        TextView                   habitTitle;
        @BindView(R.id.habit_subtitle)
        TextView                   habitSubtitle;
        @BindView(R.id.habit_icon_iv)
        RevealImageView            habitIconImageView;
        @BindView(R.id.add_btn)
        TextView                   addHabitButton;
        @BindView(R.id.remove_btn)
        TextView                   removeHabitButton;
        @BindView(R.id.container)
        ForegroundRelativeLayout   habitContainer;
        @BindView(R.id.section_title)
        TextView                   habitSectionTitle;
        @BindView(R.id.section_separator)
        View                       habitSectionSeperator;
        /**
         * Set on every bind. openHabit and toggleHabitState act on whichever record was bound
         * last.
         */
        public SyncRecord  habit;
        public final HabitMode   habitMode;
        public final Picasso     picasso;
        public final HabitClickListener listener;

        public ButterknifeViewHolder(View row, HabitMode habitMode, HabitClickListener listener, Picasso picasso) {
            super(row);
            ButterKnife.a(row, this);
            addButtonAnimator = addHabitButton.animate();
            removeButtonAnimator = removeHabitButton.animate();

            this.habitMode = habitMode;
            this.listener = listener;
            this.picasso = picasso;
        }

        public void bind(SyncRecord habit, boolean showSections, int sectionType) {
            this.habit = habit;
            boolean showEnabledSection = showSections && sectionType == ENABLED_SECTION;
            boolean showDisabledSection = showSections && sectionType == DISABLED_SECTION;

            // The cancels come before any visibility, alpha or translation is written, so a toggle
            // animation left over from an earlier record cannot keep changing the buttons after
            // this bind sets them.
            removeButtonAnimator.cancel();
            addButtonAnimator.cancel();

            // Get color for tint
            if (!b2_2.v0(this.habit.data.getColor())) {
                habitIconImageView.setColor(ColorUtils.parseColor(0, this.habit.data.getColor()));
            }
            // Get icon
            String iconPath = this.habit.data.getIcon();
            // The tag is the icon view's Context, which lets Picasso requests be paused or
            // cancelled per screen. The image is resized to a square of R.dimen.icon_size on each
            // side.
            RequestCreator creator = picasso.load(iconPath);
            creator.tag(habitIconImageView.getContext());
            creator.resizeDimen(R.dimen.icon_size, R.dimen.icon_size);
            creator.into(habitIconImageView, null);
            // The icon's checked state mirrors the dirty flag, the same flag that picks which of
            // the add and remove buttons is visible.
            habitIconImageView.setChecked(this.habit.dirty);

            // Get the highlightedName if any, else take the normal one
            String highLightedName = this.habit.data.hasTransitory("highlightedName") ? (String) this.habit.data.getTransitory("highlightedName") : null;
            // A missing transitory value becomes null and goes through the same b2_2.v0 check that
            // selects the plain name. The transitory value must be a String, or the cast above
            // throws.
            String highLightedTitle = b2_2.v0(highLightedName) ? this.habit.data.getName() : highLightedName;
            SpannableStringBuilder title = TextFormatter.toSpannable(highLightedTitle);
            if (this.habit.data.get(Habit.countDownEnabled)) {
                SpanBuilder builder = new SpanBuilder(title);
                title.append(" ");
                builder.openSpan(new ForegroundColorSpan(habitTitle.getResources().getColor(R.color.jade)));
                builder.openSpan(new RelativeSizeSpan((float) 0.75));
                // countDownValue is divided as an integer by 60000, so 90000 shows as 1 and
                // anything under 60000 shows as 0. The text after the space is coloured jade and
                // scaled to 0.75.
                title.append(habitTitle.getResources().getString(R.string.min, this.habit.data.get(Habit.countDownValue).intValue() / (1000 * 60)));
                builder.closeSpan();
                builder.closeSpan();
                habitTitle.setText(builder.build());
            } else {
                habitTitle.setText(title);
            }

            // The subtitle view is hidden with GONE rather than INVISIBLE, so the row gives up its
            // space when there is no subtitle.
            if (!b2_2.v0(this.habit.data.getSubtitle())) {
                habitSubtitle.setVisibility(View.VISIBLE);
                // Get the highlightedSubtitle if any, else take the normal one
                String highLightedSubtitleValue = this.habit.data.hasTransitory("highlightedSubtitle") ? (String) this.habit.data.getTransitory("highlightedSubtitle") : null;
                String highLightedSubtitle = b2_2.v0(highLightedSubtitleValue) ? this.habit.data.getSubtitle() : highLightedSubtitleValue;
                habitSubtitle.setText(TextFormatter.toSpannable(highLightedSubtitle));
            } else {
                habitSubtitle.setVisibility(View.GONE);
            }

            // Only this mode shows the section title and separator and wires the click handlers.
            // In other modes the previous listeners on a recycled row stay as they were.
            if (HabitMode.RITUAL_DEFINED.equals(this.habitMode)) {
                habitSectionTitle.setVisibility(showEnabledSection ? View.VISIBLE : View.GONE);
                habitSectionSeperator.setVisibility(showDisabledSection ? View.VISIBLE : View.GONE);
                addHabitButton.setVisibility(this.habit.dirty ? View.INVISIBLE : View.VISIBLE);
                // A finished toggle animation leaves the hidden button at alpha 0 and moved up by
                // its height, so both buttons are reset here before a recycled row shows a
                // different record.
                addHabitButton.setAlpha(1f);
                addHabitButton.setTranslationY(0f);
                removeHabitButton.setVisibility(this.habit.dirty ? View.VISIBLE : View.INVISIBLE);
                removeHabitButton.setAlpha(1f);
                removeHabitButton.setTranslationY(0f);

                // The handler reads the holder's current habit when clicked, not the record it had
                // at bind time.
                habitContainer.setOnClickListener(v -> openHabit(this));
                removeHabitButton.setOnClickListener(v -> toggleHabitState());
                addHabitButton.setOnClickListener(v -> toggleHabitState());
            } else {
                addHabitButton.setVisibility(this.habit.dirty ? View.INVISIBLE : View.VISIBLE);
                removeHabitButton.setVisibility(this.habit.dirty ? View.VISIBLE : View.INVISIBLE);
            }
        }

        /**
         * The screen to open is chosen by the activity's habitAddMode, not by the holder's
         * habitMode. RITUAL_DEFINED sends both the ritual id and the habit uid with request code
         * 1; any other mode sends only the habit uid to CreateMedActivity with request code 5.
         */
        public static void openHabit(ButterknifeViewHolder holder) {
            SyncRecord habit = holder.habit;
            AddHabitActivity activity = (AddHabitActivity) holder.listener;
            if (HabitMode.RITUAL_DEFINED.equals(activity.habitAddMode)) {
                try {
                    long ritualId = activity.ritualId;
                    String habitId = habit.data.getUid();
                    Intent intent = new Intent(activity, HabitDetailActivity.class);
                    intent.putExtra("ritualId", ritualId);
                    intent.putExtra("habitId", habitId);
                    activity.startActivityForResult(intent, 1);
                } catch (Exception e) {
                    Ln.e("AddHabitActivity", e, "Add habit failed");
                }
            } else {
                try {
                    String habitId = habit.data.getUid();
                    Intent intent = new Intent(activity, CreateMedActivity.class);
                    intent.putExtra("habitId", habitId);
                    activity.startActivityForResult(intent, 5);
                } catch (Exception e) {
                    Ln.e("AddHabitActivity", e, "Add existent med failed");
                }
            }
        }

        /**
         * The flag is flipped and animated before the presenter is called, so the UI changes right
         * away whether or not the add or delete later succeeds.
         */
        public void toggleHabitState() {
            // This only writes a log entry when the holder is in RITUAL_UNDEFINED mode. The toggle
            // below runs in either case.
            Ln.ifTrue(HabitMode.RITUAL_UNDEFINED.equals(habitMode)).e("HabitAdapter", "Cannot add remove habit button in undefined ritual mode");

            habit.dirty = !habit.dirty;
            habitIconImageView.setChecked(habit.dirty, true);
            removeButtonAnimator.cancel();
            addButtonAnimator.cancel();
            // When the record is now dirty, the remove button drops in from one button height
            // above while fading from 0 to 1, and the add button rises by its height and fades
            // out. Each animation takes 300 ms, and the add button ends as GONE.
            if (habit.dirty) {

                // Alpha and translation are set before the start so the animation always begins
                // from the hidden, raised position, even if a cancelled run stopped partway.
                removeHabitButton.setAlpha(0);
                removeHabitButton.setTranslationY(-removeHabitButton.getHeight());
                removeHabitButton.setVisibility(View.VISIBLE);
                removeButtonAnimator.setDuration(300)
                        .translationY(0)
                        .alpha(1)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                removeHabitButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();

                addHabitButton.setAlpha(1);
                addHabitButton.setTranslationY(0);
                addButtonAnimator.setDuration(300)
                        .translationY(-addHabitButton.getHeight())
                        .alpha(0)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                addHabitButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                addHabitButton.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();
            } else {
                // This branch mirrors the one above: the add button slides and fades back in, and
                // the remove button rises, fades out and ends as GONE.
                addHabitButton.setAlpha(0);
                addHabitButton.setTranslationY(-addHabitButton.getHeight());
                addHabitButton.setVisibility(View.VISIBLE);
                addButtonAnimator.setDuration(300)
                        .translationY(0)
                        .alpha(1)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                addHabitButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();

                removeHabitButton.setAlpha(1);
                removeHabitButton.setTranslationY(0);
                removeButtonAnimator.setDuration(300)
                        .translationY(-removeHabitButton.getHeight())
                        .alpha(0)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                removeHabitButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                removeHabitButton.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();
            }

            // The local habit shadows the field from here on and holds the record's data.
            // habitRecord keeps the record whose dirty flag was just flipped.
            SyncRecord habitRecord = habit;
            Habit habit = habitRecord.data;
            AddHabitActivity activity = (AddHabitActivity) listener;
            // The flag has already been inverted, so true here means the user has just asked to
            // add the habit.
            if (habitRecord.dirty) {
                // Adds right away when allowed, otherwise once the gate opens
                if (activity.habitAddGate.isCompleted()) {
                    // The add result is handled on the UI thread by a continuation that carries
                    // the activity and the record.
                    activity.presenter.addHabitToRitual(habit, false)
                            .continueWith(new TaskContinuation(3, activity, habitRecord), Task.UI_THREAD_EXECUTOR);
                } else {
                    // Until habitAddGate completes, the add is queued on the gate, so it runs
                    // later and not right away.
                    activity.habitAddGate.continueWith(new DispatchTask(4, activity, habitRecord));
                }
            } else {
                Ln.ifTrue(activity.habitAddMode.equals(HabitMode.RITUAL_UNDEFINED))
                        .e("AddHabitActivity", "Cannot access removeUserHabit from Undefined Ritual Mode");
                // Removal does not wait on habitAddGate. It calls deleteHabit directly and handles
                // the result on the UI thread.
                activity.presenter.deleteHabit(habit)
                        .continueWith(new app.android.TaskContinuation(activity, 7), Task.UI_THREAD_EXECUTOR);
            }
        }
    }

}
