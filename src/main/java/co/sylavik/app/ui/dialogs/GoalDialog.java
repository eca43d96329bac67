/*
 * Shows one skill goal in a dialog and lets the user accept it or, once accepted, share an invite.
 * Dependencies are injected in the constructor, and onCreate fills the views from the goal, its
 * style and the stored state found by the goal's uid. The accept button hands its click to
 * acceptClickListener, which the caller sets. playAcceptAnimation works on goalStatusTextView, so
 * it needs onCreate to have bound the views; it pops in the status text and dismisses the dialog
 * when the animation ends.
 */
package co.sylavik.app.ui.dialogs;

import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.n_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.animation.StringResourceHelper;
import app.ui.shared.ColorUtils;
import app.ui.shared.TextFormatter;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.DaysView;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.ItemKind;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.o_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.time.Clock2;

import app.repository.GoalRepository;
import app.repository.SkillGoalHabitStatRepository;

public class GoalDialog extends androidx.appcompat.app.d_2 {
    /**
     * goal supplies the title, subtitle, description, day count and type; goalStyle supplies the
     * color and icon URL that theme the dialog.
     */
    public final SkillGoal goal;
    public final Skill     goalStyle;
    @BindView(R.id.dialog_goal_title)
    TextView               goalTitle;
    @BindView(R.id.dialog_goal_subtitle)
    TextView               goalSubTitle;
    @BindView(R.id.dialog_goal_description_body)
    TextView               goalDescription;
    @BindView(R.id.dialog_add_goal_days)
    DaysView               goalDaysView;
    @BindView(R.id.goal_details)
    View                   goalDetailsContainer;
    @BindView(R.id.dialog_add_goal_icon)
    ImageView              goalIcon;
    @BindView(R.id.dialog_add_goal_status)
    TextView               goalStatusTextView;
    @BindView(R.id.dialog_add_goal_accept)
    Button                 goalButtonAccept;
    @BindView(R.id.dialog_add_goal_close)
    View                   closeButton;
    @Inject
    public Picasso                picasso;
    @Inject
    public SkillGoalHabitStatRepository goalHistoryProvider;
    @Inject
    public GoalRepository         goalStore;
    /**
     * While this is null, clicks on the accept button do nothing and the dialog stays open.
     */
    public DialogInterface.OnClickListener acceptClickListener;

    public GoalDialog(n_2 activity, SkillGoal goal, Skill goalStyle) {
        super(activity, 0);
        ((AppComponent) ActivityComponentFactory.from(activity.getApplicationContext())).inject(this);
        this.goal = goal;
        this.goalStyle = goalStyle;
    }

    public final void playAcceptAnimation() {
        goalStatusTextView.setText(getContext().getString(R.string.challenge_accepted));
        // Starting from zero scale and alpha makes the text grow in from nothing; the
        // OvershootInterpolator lets it swell slightly past full size before it settles at 1 after
        // 200 ms.
        goalStatusTextView.setScaleX(0f);
        goalStatusTextView.setScaleY(0f);
        goalStatusTextView.setAlpha(0f);
        goalStatusTextView.animate()
                          .alpha(1)
                          .scaleX(1f)
                          .scaleY(1f)
                          .setDuration(200)
                          .setInterpolator(new OvershootInterpolator())
                          .setListener(new AnimatorListenerAdapter() {
                              @Override
                              public void onAnimationEnd(Animator animation) {
                                  // Dismissal waits for the animation to end, so the accepted
                                  // message is seen first.
                                  dismiss();
                              }

                              @Override
                              public void onAnimationStart(Animator animation) {
                                  // The text becomes visible only when the animation starts,
                                  // because onCreate leaves it INVISIBLE for goals not yet
                                  // accepted.
                                  goalStatusTextView.setVisibility(View.VISIBLE);
                              }
                          })
                          .start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goal);
        ButterKnife.a(getWindow().getDecorView(), this);
        // One color serves both the details background and the completed day circles, so the two
        // match.
        final int goalColor = ColorUtils.blend(0, goalStyle.getColor());
        goalTitle.setText(goal.getTitle());
        goalSubTitle.setText(StringResourceHelper.getSkillGoalSubtitle(getContext().getResources(), goal));
        goalDescription.setText(TextFormatter.format(goal.getDescription()));
        goalDetailsContainer.setBackgroundColor(goalColor);
        goalDaysView.setCircleCompleteColor(goalColor);
        o_2 iconRequest = picasso.i(goalStyle.getIconUrl());
        iconRequest.l(1, 2);
        iconRequest.d = true;
        iconRequest.j(goalIcon, null);
        // The state is read from the stored goal found by uid, not from the goal object passed in.
        GoalState goalState = goalStore.findGoal(goal.getUid()).getState();
        if (goalState == GoalState.UNLOCKED || goalState == GoalState.LOCKED) {
            List<ItemKind> placeHolders = new ArrayList<>();
            // Not yet accepted: the view gets goal.getValue() COMPLETE placeholders, so a value of
            // 7 draws seven entries from the current time; this previews the goal's length rather
            // than any history.
            for (int i = 0; i < goal.getValue(); ++i) {
                placeHolders.add(ItemKind.COMPLETE);
            }
            goalDaysView.setDays(placeHolders, goal.getType(), Clock2.now(), false);
            goalButtonAccept.setText(R.string.challenge_accept);
            goalButtonAccept.setTextColor(getContext().getResources()
                                                      .getColor(R.color.white));
            t4.e0_2.i_2.q(goalButtonAccept, androidx.core.content.ContextCompat.getColorStateList(getContext(), R.color.roti));
            // INVISIBLE rather than GONE keeps the line's space, so playAcceptAnimation can show
            // it without the layout shifting.
            goalStatusTextView.setVisibility(View.INVISIBLE);
        }
        else {
            // Accepted or later: the real per-day statuses are drawn from the streak start date.
            final List<ItemKind> dayStatuses = goalHistoryProvider.getDayStatuses(goal);
            goalDaysView.setDays(dayStatuses, goal.getType(), goalHistoryProvider.getStreakStartDate(goal),
                                 true);
            // Only IN_PROGRESS sets a status; an empty status list means no day is recorded yet,
            // so the goal reads as just accepted. Other states keep the layout's text.
            if (goalState == GoalState.IN_PROGRESS) {
                if (!dayStatuses.isEmpty()) {
                    goalStatusTextView.setText(getContext().getString(R.string.challenge_in_preogress));
                }
                else {
                    goalStatusTextView.setText(getContext().getString(R.string.challenge_accepted));
                }
            }
            goalButtonAccept.setText(R.string.challenge_share_app_invite);
            goalButtonAccept.setTextColor(getContext().getResources()
                                                      .getColor(R.color.white));
            t4.e0_2.i_2.q(goalButtonAccept, androidx.core.content.ContextCompat.getColorStateList(getContext(), R.color.chambray));
        }
        goalButtonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (acceptClickListener != null) {
                    // This dialog is passed as the DialogInterface, and the clicked view's id as
                    // the which argument.
                    acceptClickListener.onClick(GoalDialog.this, v.getId());
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not call acceptClickListener.
                dismiss();
            }
        });
    }
}
