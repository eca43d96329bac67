/*
 * Shows a goal card tinted with its skill's colour: the skill icon loaded through Picasso, the
 * goal title and subtitle, a DaysView of progress sections, a status line, and a hidden remove
 * overlay with cancel and remove buttons. bind picks one of two modes from the goal state. In
 * progress shows the remove button (subject to the "card_goal_dismissible" flag), a status that
 * depends on whether today is done, and hides the two Lottie views. Any other state shows an
 * accept prompt with both Lottie views visible and reset to progress zero. The static
 * revealRemoveOverlay and hideRemoveOverlay grow or shrink the overlay as a circle centred on the
 * remove button. They read view bounds, so they only give a real radius once the card has been
 * laid out.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.DaysView;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;

import app.animation.StringResourceHelper;

import app.clicks.SwitchClickListener;
import app.clicks.ViewClickListener;

import reveal.RevealAnimator;

import app.time.Clock2;

import app.today2.TodayViewBase;

import app.today3.GoalClickListener;

import app.ui.shared.ColorUtils;
import app.ui.shared.RevealAnimations;

import compat.ContextCompatHelper;

import feed2.FeedItem;
import feed2.InProgressItem;

import org.joda.time.DateTime;

public class GoalViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    @BindView(R.id.card_view)
    CardView goalCardView;

    @BindView(R.id.goal_icon)
    ImageView goalIcon;

    @BindView(R.id.goal_in_progress_icon_left)
    LottieAnimationView acceptGoalLeftAnimation;
    @BindView(R.id.goal_in_progress_icon_right)
    LottieAnimationView acceptGoalRightAnimation;

    @BindView(R.id.goal_name)
    TextView goalName;

    @BindView(R.id.goal_instruction)
    TextView goalInstruction;

    @BindView(R.id.goal_status)
    TextView goalStatus;

    @BindView(R.id.remove_goal)
    ImageButton removeGoalButton;

    @BindView(R.id.days_view)
    DaysView daysView;

    @BindView(R.id.card_button_cancel)
    Button cardButtonCancel;

    @BindView(R.id.card_button_remove)
    Button cardButtonRemove;

    @BindView(R.id.reveal_remove)
    View revealRemove;

    /**
     * Supplied by the caller and used in bind only to load the skill icon into goalIcon.
     */
    public final Picasso picasso;
    /**
     * Queried each time setRemoveButtonVisible runs, so the flag can change between binds.
     */
    public final Feature feature;

    public GoalViewHolder(ViewGroup parent, Picasso picasso, TodayViewBase view, Feature feature) {
        super(parent, R.layout.card_goal, view);
        this.picasso = picasso;
        this.feature = feature;
        ButterKnife.a(itemView, this);
    }


    @Override
    public final void animateContent(int baseDelay) {
        // The icon scales in first, then the name and instruction slide in 200 apart. For example,
        // baseDelay 0 gives 200, 400 and 600. hideContent and showContent include goalIcon for
        // this reason.
        scaleIn(goalIcon, 200 + baseDelay);
        fadeSlideIn(goalName, 400 + baseDelay, null);
        fadeSlideIn(goalInstruction, 600 + baseDelay, null);
    }


    @Override
    public final boolean canSwipe() {
        return true;
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void bind(FeedItem rawItem) {
        // The cast throws ClassCastException for any item that is not an InProgressItem.
        InProgressItem inProgressItem = (InProgressItem) rawItem;
        super.bind(inProgressItem);

        final Context context = goalCardView.getContext();
        SkillLevel item = inProgressItem.skillLevel;
        // The skill colour is parsed once. The same int tints the card background, the DaysView
        // completed text and the remove overlay, and it decides the overlay button text colour.
        final int skillColor = ColorUtils.parseColor(0, item.getSkill().getColor());

        showContent();

        goalCardView.setOnClickListener(new GoalClickListener(this, 0));
        goalCardView.setCardBackgroundColor(skillColor);

        SkillGoal goal = item.getSkillGoal();

        // Only IN_PROGRESS counts as in progress. Every other state takes the accept branch below.
        boolean inProgress = item.getState() == GoalState.IN_PROGRESS;

        final String iconUrl = item.getSkill()
                .getIconUrl();
        picasso.i(iconUrl)
                .j(goalIcon, null);

        goalName.setText(goal.getTitle());

        goalInstruction.setText(StringResourceHelper.getSkillGoalSubtitle(goalInstruction.getResources(), goal));

        DateTime currentDate = inProgressItem.date;

        // A null item date falls back to Clock2.now(), so the days view is bound relative to the
        // current time instead.
        daysView.bind(
                inProgressItem.sections,
                item.getSkillGoal().getType(),
                currentDate == null ? Clock2.now() : currentDate,
                true);

        // These styling calls follow daysView.bind. Both branches below call invalidate, which
        // redraws the view with them.
        daysView.setTextCompleteColor(skillColor);
        daysView.setDrawLineBetweenCompletedStates(false);
        daysView.setUseCheckIconForCompletedState(true);

        if (inProgress) {
            // setRemoveButtonVisible can still hide the button when the flag is off, but the click
            // listener is attached either way.
            setRemoveButtonVisible(true);
            removeGoalButton.setOnClickListener(new ViewClickListener(this, 17));

            // The last section animates only while today is still open. Once today is completed it
            // is drawn static.
            // ItemFactory builds the item with isGoalHabitsCompleted (the goal's habits are done
            // for today) in the slot the item names expanded.
            boolean todayCompleted = inProgressItem.expanded;
            daysView.animateLastSection = !todayCompleted;
            daysView.invalidate();

            if (todayCompleted) {
                goalStatus.setText(R.string.goal_card_completed_today);
                goalStatus.setTextColor(Color.WHITE);
            } else {
                goalStatus.setText(R.string.goal_in_progress);
                goalStatus.setTextColor(ContextCompatHelper.getColor(context,R.color.white_50pc));
            }
            acceptGoalLeftAnimation.k = false;
            acceptGoalLeftAnimation.g.h();
            acceptGoalRightAnimation.k = false;
            acceptGoalRightAnimation.g.h();
            // An earlier bind in the accept branch leaves both Lottie views visible, so a recycled
            // holder needs them hidden here.
            acceptGoalLeftAnimation.setVisibility(View.GONE);
            acceptGoalRightAnimation.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so the remove button and its listener are cleared explicitly
            // whenever the goal is not in progress.
            setRemoveButtonVisible(false);
            removeGoalButton.setOnClickListener(null);

            daysView.animateLastSection = false;
            daysView.invalidate();
            goalStatus.setText(R.string.goal_card_accept);
            goalStatus.setTextColor(Color.WHITE);

            acceptGoalLeftAnimation.setVisibility(View.VISIBLE);
            acceptGoalRightAnimation.setVisibility(View.VISIBLE);
            // Progress goes back to 0 so a recycled view does not keep the position an earlier
            // bind left it at.
            acceptGoalLeftAnimation.setProgress(0);
            acceptGoalRightAnimation.setProgress(0);

            acceptGoalLeftAnimation.j();
            acceptGoalRightAnimation.j();
        }

        // The overlay starts hidden on every bind. Its background matches the card colour before
        // revealRemoveOverlay grows it.
        revealRemove.setVisibility(View.INVISIBLE);
        revealRemove.setBackgroundColor(skillColor);

        // Pick whichever text color reads best on the skill color
        final int buttonColor = ColorUtils.pickContrastColor(skillColor, ContextCompatHelper.getColor(context,R.color.black_54pc), ContextCompatHelper.getColor(context,R.color.white_87pc));
        cardButtonCancel.setTextColor(buttonColor);
        cardButtonRemove.setTextColor(buttonColor);

        cardButtonCancel.setOnClickListener(new SwitchClickListener(this, 22));
        cardButtonRemove.setOnClickListener(new GoalClickListener(this, 1));
    }

    // The remove button is only shown when the feature flag allows dismissing goal cards
    public final void setRemoveButtonVisible(boolean visible) {
        // A false flag forces visible to false, and a true flag passes the caller's value through.
        // The flag can therefore only hide the button, never force it on.
        visible = feature.evaluateFlag("card_goal_dismissible") ? visible : false;

        // GONE is used rather than INVISIBLE, so the hidden button takes no layout space.
        removeGoalButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void revealRemoveOverlay(GoalViewHolder gvh) {

        // This is the remove button's centre in its parent's coordinates. For example, left 600
        // and right 680 give cx 640. Before layout the bounds are all zero.
        int cx = (gvh.removeGoalButton.getLeft() + gvh.removeGoalButton.getRight()) / 2;
        int cy = (gvh.removeGoalButton.getTop() + gvh.removeGoalButton.getBottom()) / 2;

        // The larger side of the overlay becomes the final radius. For example, a 1000 by 400
        // overlay gives 1000.
        int dx = Math.max(gvh.revealRemove.getWidth(), gvh.revealRemove.getHeight());

        // Grows from radius 0 to dx over 900, after a 100 start delay, with RemoveOverlayShowListener
        // attached for the reveal events.
        final RevealAnimator anim = RevealAnimations.createReveal(gvh.revealRemove, cx, cy, 0, dx);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(900);
        anim.setStartDelay(100);
        anim.addRevealListener(new RemoveOverlayShowListener(gvh));

        anim.start();
    }

    /**
     * Reverse of revealRemoveOverlay. It uses the same center, radius and timing, shrinks from dx
     * to 0, and attaches RemoveOverlayHideListener.
     */
    public static void hideRemoveOverlay(GoalViewHolder gvh) {
        int cx = (gvh.removeGoalButton.getLeft() + gvh.removeGoalButton.getRight()) / 2;
        int cy = (gvh.removeGoalButton.getTop() + gvh.removeGoalButton.getBottom()) / 2;

        int dx = Math.max(gvh.revealRemove.getWidth(), gvh.revealRemove.getHeight());

        final RevealAnimator anim = RevealAnimations.createReveal(gvh.revealRemove, cx, cy, dx, 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(900);
        anim.setStartDelay(100);
        anim.addRevealListener(new RemoveOverlayHideListener(gvh));

        anim.start();
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        // goalIcon is hidden along with the text, because animateContent scales it in separately.
        goalIcon.setVisibility(View.INVISIBLE);
        goalName.setVisibility(View.INVISIBLE);
        goalInstruction.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showContent() {
        super.showContent();
        goalIcon.setVisibility(View.VISIBLE);
        goalName.setVisibility(View.VISIBLE);
        goalInstruction.setVisibility(View.VISIBLE);
    }
}
