/*
 * Displays a single goal of a skill: a header, a description, a row of day circles, an optional
 * habit tip, and up to two call-to-action buttons whose look follows the goal's state. onCreate
 * pulls dependencies from the activity's component, and onStart attaches the fragment to its goal
 * and data presenters, then loads the goal named by the skillLevelId argument. The overridden view
 * methods store what they receive in public fields, and refreshViews redraws from those fields, so
 * showState has to run before any redraw. When the activity is an OnboardingListener, accepting
 * starts a countdown animation and notifies it; otherwise the goal presenter accepts at once.
 * Activity results and the CompleteHabitViewManager callbacks either close the screen or report
 * changes to an activity that implements CirclesView.
 */
package co.sylavik.app.ui.screen.skilllevel;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentActivity;

import actions.ActionHandler;

import anim.AnimationInterpolators;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;


import app.ui.listeners.SkillLevelClickListener;
import app.ui.listeners.CompleteHabitViewManager;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.ShareManager;
import co.sylavik.app.ui.views.DaysView;
import co.sylavik.app.ui.views.html.HtmlTextView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.SkillGoalType;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.ItemKind;

import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import viewcompat.ViewCompatHelper;

import app.ritual.defaults.RitualDefaultConfigRepository;

import app.home.CongratPresenter;

import compat.ContextCompatHelper;

import app.datasync.DataChangeHandler;
import app.datasync.DataChangeListener;

import app.clicks.ClickDispatcher;
import app.clicks.DownloadDialog;
import app.clicks.DownloadProgressDialog;
import app.clicks.GoalAcceptDialog;
import app.clicks.GoalAcceptedDialog;
import app.clicks.InAppDialogs;
import app.clicks.SkipGoalDialog;
import app.clicks.ViewClickListener;

import app.onboarding.ChallengeDismissListener;

import functions.RitualIdFunction;

import goal.BasePresenter;
import goal.GoalInfo;
import app.skill3.TabsView;

import app.animation.ReminderHelper;
import app.animation.StringResourceHelper;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.ui.dispatch.ContinuationAdapter;

import onboarding.OnboardingFragment;
import onboarding.OnboardingListener;

import org.joda.time.DateTime;

import app.time.Clock;

import results.ResultCallback;

import retry.RetryClickListener;

import app.repository.RitualRepository;

import app.callback.CirclesView;
import skillgoal.GoalAcceptedListener;
import app.callback.GoalAnimationListener;
import app.callback.MultiCallback;
import skillgoal.RitualHabitsConsumer;
import skillgoal.SkipCallback;

import app.storage.UserStorage;

import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

import enums.EnumOrdinals;
import util.PageCallback;

import viewutils.ViewUtils;

/**
 * Serves as the view for several collaborators at once: the TabsView and DataChangeListener
 * callbacks land here, and CompleteHabitViewManager.Listener ties the fragment to ctaBinder. Most
 * screen state sits in public fields that showState and showItems write and refreshViews reads.
 */
public class GoalFragment extends BaseFragment
        implements TabsView, DataChangeListener, OnboardingFragment, CompleteHabitViewManager.Listener {

    /**
     * Both getScreenName and getScreenName2 report this as the screen name.
     */
    public static final String TAG = "GoalFragment";
    /**
     * showState passes this to ColorUtils.parseColor together with the skill's color string when
     * it derives backgroundColor.
     */
    public static final int UNSET_VALUE = 0;

    @BindView(R.id.goal_bottom_cta)
    MaterialButton goalBottomCta;

    @BindView(R.id.goal_cta_container)
    View goalCtaContainer;

    @BindView(R.id.goal_days_view)
    DaysView goalDaysView;

    @BindView(R.id.goal_description)
    HtmlTextView goalDescription;

    @BindView(R.id.goal_habit_tip)
    TextView goalHabitTip;

    @BindView(R.id.goal_habit_tip_container)
    View goalHabitTipContainer;

    @BindView(R.id.goal_header_container)
    LinearLayout goalHeaderContainer;

    @BindView(R.id.goal_icon)
    ImageView goalIcon;

    @BindView(R.id.goal_screen_root_view)
    View goalScreenRootView;

    @BindView(R.id.goal_status_container)
    View goalStatusContainer;

    @BindView(R.id.goal_status_text_view)
    TextView goalStatusTextView;

    @BindView(R.id.goal_sub_title)
    TextView goalSubTitle;

    @BindView(R.id.goal_title)
    TextView goalTitle;

    @BindView(R.id.goal_top_cta)
    MaterialButton goalTopCta;

    @BindView(R.id.goal_tutorial_counter_container)
    View goalTutorialCounterContainer;

    @BindView(R.id.countdown_text_view)
    TextView countDownTextView;

    @BindView(R.id.goal_getready_text_view)
    TextView getReadyTextView;

    @BindView(R.id.status_bar_space)
    View statusBarSpace;

    @BindView(R.id.goal_actionbar_space)
    View actionBarSpace;

    /**
     * Holds the days and start date that refreshViews draws; each call to showState replaces it.
     */
    public GoalInfo goalInfo;
    /**
     * onAttach sets this when the activity implements OnboardingListener. A non-null value marks
     * the onboarding flow, which changes hideLoading, showState, onViewCreated and startCountdown.
     */
    public OnboardingListener host;
    /**
     * Set by showState. showTabs and showEmpty act on the ritual only when one is present.
     */
    public Optional<Ritual> currentSkillLevel = Optional.empty();
    public Unbinder unbinder;
    public Picasso picasso;
    // 1: accept goal, 2: goal done already, 4: not set yet
    public int ctaMode = 4;
    /**
     * Derived from the skill's color in showState. It paints the root background, the completed
     * day circles and the accept button's tint.
     */
    public int backgroundColor;
    public SkillLevel goalState;
    public SkillGoal skillLevel;
    public String skillLevelId;
    /**
     * True when the last showState saw an UNLOCKED or LOCKED goal, or ran inside onboarding;
     * refreshViews then offers the accept button. showState reads the previous value before
     * overwriting it, to decide on the header animation.
     */
    public boolean lockStateKnown;
    /**
     * isReadOnly and isFromSkillLevelFlow are read only by request 102 in onActivityResult, where
     * they decide whether the activity finishes.
     */
    public boolean isReadOnly;
    public boolean isFromSkillLevelFlow;
    /**
     * Copied from goalInfo in showState. In the accepted branch it chooses between the "completed
     * today" status and the "done already" button.
     */
    public boolean isCompletedToday;
    /**
     * The activity itself, when it implements CirclesView; otherwise null, and every forwarding
     * method below then does nothing.
     */
    public CirclesView presenter;
    public BasePresenter skillLevelPresenter;
    public DataChangeHandler dataPresenter;
    public UserStorage profile;
    public CongratPresenter analytics;
    /** The time the congratulations of a completed habit are loaded for. */
    public Clock clock;
    public RitualDefaultConfigRepository dialogDependency;
    /**
     * Built by showItems. While it is null, refreshViews keeps the tip container hidden.
     */
    public SpannableStringBuilder habitTipText;
    public ActionHandler actionHandler;
    /**
     * Both values come from goalInfo in showState; updateBottomCta reads them to hide, dim or
     * enable the skip button.
     */
    public boolean showBottomCta;
    public boolean isBottomCtaPrimary;
    /**
     * Obtained once in onCreate but wired to this fragment's callbacks per view: onViewCreated
     * sets them and onDestroyView clears them.
     */
    public CompleteHabitViewManager ctaBinder;
    public ShareManager navigator;
    public ReminderHelper tracker;
    public Feature features;
    public RitualRepository ritualIdProvider;

    /**
     * Always false; confirmBack, by contrast, always answers true.
     */
    @Override
    public boolean isBackPressEnabled() {
        return false;
    }

    /**
     * Outside onboarding, a CUSTOM goal is reloaded by id; any other goal, once a state is known,
     * resets the action handler and hands the goal to the data handler. This relies on skillLevel
     * already being set by showState.
     */
    @Override
    public void hideLoading() {

        if (host == null) {
            // without onboarding

            if (skillLevel.getType() == SkillGoalType.CUSTOM) {
                skillLevelPresenter.loadSkillLevel(skillLevelId);
            } else if (goalState != null) {
                actionHandler.reset();
                dataPresenter.handleItem(skillLevel);
            }
        }

    }

    /**
     * Dismisses the fragment's current dialog, for example the download dialog, if one is still
     * showing.
     */
    @Override
    public void showContent() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Keeps the state and its goal, info and optional ritual, then redraws. The skillLevel
     * parameter is the Optional ritual saved in currentSkillLevel; the SkillGoal field of the same
     * name comes from goalState instead.
     */
    @Override
    public void showState(SkillLevel goalState, Optional<Ritual> skillLevel, GoalInfo goalInfo) {
        this.goalState = goalState;
        this.skillLevel = this.goalState.getSkillGoal();
        this.backgroundColor = ColorUtils.parseColor(UNSET_VALUE, this.goalState.getSkill().getColor());
        this.isCompletedToday = goalInfo.completedToday;
        // This must read lockStateKnown before the update below. The header animates only when the
        // previous state offered acceptance and the new state is neither UNLOCKED nor LOCKED
        // outside onboarding. For example, a LOCKED state followed by IN_PROGRESS animates, while
        // two LOCKED states in a row do not.
        boolean enableTransitionAnimation = lockStateKnown && !(this
                .goalState.getState() == GoalState.UNLOCKED || this.goalState.getState() == GoalState.LOCKED
                || host != null);
        this.goalHeaderContainer
                .setLayoutTransition(enableTransitionAnimation ? new LayoutTransition() : null);

        // An UNLOCKED or LOCKED goal, or any goal shown during onboarding, counts as not yet
        // accepted, and refreshViews then offers the accept button.
        this.lockStateKnown = this.goalState.getState() == GoalState.UNLOCKED
                || this.goalState.getState() == GoalState.LOCKED || host != null;
        this.showBottomCta = goalInfo.showBottomCta;
        this.isBottomCtaPrimary = goalInfo.bottomCtaPrimary;
        this.currentSkillLevel = skillLevel;
        this.goalInfo = goalInfo;
        refreshViews();
    }

    /**
     * Redraws the whole screen from the fields set by showState and showItems, so it needs
     * goalState, skillLevel and goalInfo to be non-null. Each branch leaves exactly one of the
     * CTA, status and tutorial-counter containers visible.
     */
    public void refreshViews() {
        // Update views
        goalScreenRootView.setBackgroundColor(backgroundColor);
        RequestCreator iconRequest = picasso.i(goalState.getSkill().getIconUrl());
        iconRequest.d = true;
        iconRequest.j(goalIcon, null);
        goalTitle.setText(skillLevel.getTitle());
        goalDescription.setHtmlFromString(skillLevel.getDescription());

        // Showing the tip depends only on whether showItems has built it, so it stays hidden until
        // habits are reported.
        if (habitTipText != null) {
            goalHabitTipContainer.setVisibility(View.VISIBLE);
            goalHabitTip.setText(habitTipText);
        } else {
            goalHabitTipContainer.setVisibility(View.GONE);
        }
        goalSubTitle.setText(StringResourceHelper.getSkillGoalSubtitle(getResources(), skillLevel));
        goalDaysView.setCircleCompleteColor(backgroundColor);
        goalDaysView.setDrawLineBetweenCompletedStates(false);
        goalDaysView.setUseCheckIconForCompletedState(true);

        List<ItemKind> days = goalInfo.days;
        DateTime startDate = goalInfo.startDate;

        // The accept layout draws the days with false as the last setDays argument and marks no
        // day as in progress. The accepted layout below passes true.
        if (lockStateKnown) {

            goalDaysView.setDays(days, skillLevel.getType(), startDate, false);
            goalDaysView.currentDayInProgress = false;
            goalDaysView.invalidate();
            goalCtaContainer.setVisibility(View.VISIBLE);
            goalStatusContainer.setVisibility(View.GONE);
            goalTutorialCounterContainer.setVisibility(View.GONE);
            // The accept click goes to onButtonClicked (listeners2.ClickDispatcher 1).
            app.listeners2.ClickDispatcher acceptListener = new app.listeners2.ClickDispatcher(this, 1);
            ctaMode = 1;
            setupCta(goalTopCta, R.string.goal_card_accept, Color.WHITE, backgroundColor, acceptListener);
            updateBottomCta();

        } else {
            goalDaysView.setDays(days, skillLevel.getType(), startDate, true);

            // Display current task as in progress
            goalDaysView.currentDayInProgress = !isCompletedToday;
            goalDaysView.invalidate();
            // A goal that is finished, or done for today, shows status text in place of any
            // button. COMPLETED takes precedence, so a goal that is both gets the plain
            // "completed" text.
            if (goalState.getState() == GoalState.COMPLETED || isCompletedToday) {
                goalStatusContainer.setVisibility(View.VISIBLE);
                goalCtaContainer.setVisibility(View.GONE);
                goalTutorialCounterContainer.setVisibility(View.GONE);
                if (goalState.getState() == GoalState.COMPLETED) {
                    goalStatusTextView.setText(getString(R.string.completed));
                } else if (isCompletedToday) {
                    goalStatusTextView.setText(
                            getString(R.string.goal_screen_completed_today,
                                    profile.getDisplayName()));
                }

            } else {
                goalCtaContainer.setVisibility(View.VISIBLE);
                goalStatusContainer.setVisibility(View.GONE);
                goalTutorialCounterContainer.setVisibility(View.GONE);

                // A goal still in progress gets a green "done already" button in mode 2, which
                // onButtonClicked sends to the goal presenter's onGoalClicked.
                Context context = requireContext();
                int colorOnGreen = ContextCompatHelper.getColor(context,
                        R.color.green_munsell);
                ClickDispatcher doneListener = new ClickDispatcher(this, 26);
                ctaMode = 2;
                setupCta(goalTopCta, R.string.goal_screen_done_already_button, Color.WHITE, colorOnGreen,
                        doneListener);
                updateBottomCta();
            }
        }
    }

    /**
     * The top call to action's click, by the mode refreshViews set: 1 accepts the goal (in the
     * onboarding after its countdown, startCountdown), 2 is the "done already" action; before
     * refreshViews (mode 4) it does nothing.
     */
    public static void onButtonClicked(GoalFragment fragment) {
        if (fragment.ctaMode == 1) {
            startCountdown(fragment);
        } else if (fragment.ctaMode == 2) {
            fragment.skillLevelPresenter.onGoalClicked();
        }
    }

    /**
     * Shows the container and the button, and styles the button. The label is lowercased with
     * Locale.ROOT, so the result does not depend on the device locale. A null listener leaves the
     * button visible but disabled.
     */
    public void setupCta(MaterialButton button, @StringRes int text, @ColorInt int textColor, @ColorInt int tintColor,
                         View.OnClickListener onClickListener) {
        goalCtaContainer.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        button.setText(
                b2_2.q(getString(text).toLowerCase(Locale.ROOT)));
        button.setTextColor(textColor);

        ViewCompatHelper.TintApi.setBackgroundTintList(button, ColorStateList.valueOf(tintColor));
        button.setEnabled(onClickListener != null);
        button.setOnClickListener(onClickListener);

    }

    /**
     * Forwards the id to the activity's CirclesView as showError; without one, nothing happens.
     */
    @Override
    public void showSkillId(String skillId) {
        if (presenter != null) {
            presenter.showError(skillId);
        }
    }

    /**
     * Only when a ritual is present are the habit options passed on with this fragment to
     * RitualHabitsConsumer; an empty Optional drops them.
     */
    @Override
    public void showTabs(List<UserHabit> options) {
        currentSkillLevel.ifPresent(new RitualHabitsConsumer(0, this, options));
    }

    /**
     * Builds the bold habit tip from the habit titles and the goal name, then redraws. The first
     * title is always kept, later blank titles are skipped, and the separator before a kept title
     * is ", " except " & " when its position among kept titles equals the list size. For example,
     * titles A, B, C give the separators ", " and then " & ".
     */
    @Override
    public void showItems(String goalName, ArrayList<String> titles) {
        String joinedTitles;
        if (titles.isEmpty()) {
            joinedTitles = "";
        } else {
            Iterator<String> it = titles.iterator();

            StringBuilder sb = new StringBuilder(b2_2.a1(it.next()));

            // count tracks the position of kept titles only, so a blank title in the middle means
            // no later count reaches the list size, and no " & " is written.
            int count = 1;
            while (it.hasNext()) {
                String title = it.next();
                if (b2_2.a1(title).trim().length() != 0) {
                    sb.append(++count == titles.size() ? " & " : ", ");
                    sb.append(b2_2.a1(title));
                }
            }
            joinedTitles = sb.toString();
        }
        StringBuilder habitTitles = new StringBuilder(joinedTitles);
        // Exactly one title selects the singular string; an empty list or several titles select
        // the plural one. An empty list yields an empty title text.
        String habitTip = getString(titles.size() == 1 ? R.string.goal_habit_added_tip : R.string.goal_habit_added_tip_plural,
                habitTitles, goalName);
        String habitTitlesText = habitTitles.toString();
        StyleSpan titlesSpan = new StyleSpan(Typeface.BOLD);

        SpannableStringBuilder tipBuilder = new SpannableStringBuilder(b2_2.W(habitTip));
        // Bolds the joined titles and the goal name wherever StringResourceHelper finds them
        // within the formatted tip.
        StringResourceHelper.applyStyleToText(tipBuilder, habitTitlesText, titlesSpan);
        StringResourceHelper.applyStyleToText(tipBuilder, goalName, new StyleSpan(Typeface.BOLD));
        habitTipText = tipBuilder;
        refreshViews();
    }

    @Override
    public void showCount(long juicePoints) {
        if (presenter != null) {
            presenter.showProgress(juicePoints);
        }
    }

    @Override
    public void showMessage(String message) {
        if (presenter != null) {
            presenter.showMessage(message);
        }
    }

    @Override
    public void showProgress(int stepNo) {
        SkipGoalDialog dialog = new SkipGoalDialog(requireContext(), new SkipCallback(this),
                stepNo);
        showDialog(dialog);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public CompleteHabitViewManager getCompleteHabitManager() {
        return ctaBinder;
    }

    /**
     * ctaBinder sees every result before the switch. Request 3 reports a new goal state, 102 may
     * close the screen, and 103 always closes it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ctaBinder.handleActivityResult(requestCode, resultCode);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The new state travels as a serializable extra. A missing ritualId reads as
                    // -1, which means no ritual to report.
                    GoalState goalState = (GoalState) data.getExtras().get("newCurrentSkillGoalState");
                    long ritualId = data.getLongExtra("ritualId", -1L);

                    ArrayList<Long> ritualIds = new ArrayList<>();
                    ArrayList<String> alarmIds = new ArrayList<>();
                    ArrayList<String> skillLevelIds = new ArrayList<>();
                    boolean gotCredits = false;
                    // IN_PROGRESS reloads the goal and reports its id. COMPLETED also reports the
                    // current skill id and sets gotCredits. Any other state reports only the
                    // ritual id. For example, COMPLETED with ritualId 42 sends showSuccess,
                    // showError(skillLevelId), showMessage(current skill id) and showProgress(42),
                    // in that order.
                    if (goalState == GoalState.IN_PROGRESS) {
                        skillLevelIds.add(skillLevelId);
                        skillLevelPresenter.loadSkillLevel(skillLevelId);
                    } else if (goalState == GoalState.COMPLETED) {
                        alarmIds.add(ritualIdProvider.getCurrentSkillId());
                        skillLevelIds.add(skillLevelId);
                        gotCredits = true;
                    }
                    if (ritualId != -1L) {
                        ritualIds.add(ritualId);
                    }

                    // Nothing is reported unless the activity implements CirclesView.
                    // showSuccess is sent before the per-id updates.
                    if (presenter != null) {
                        if (gotCredits) {
                            presenter.showSuccess();
                        }
                        for (String hid : skillLevelIds) {
                            presenter.showError(hid);
                        }
                        for (String alarmId : alarmIds) {
                            presenter.showMessage(alarmId);
                        }
                        for (Long ritualId2 : ritualIds) {
                            presenter.showProgress(ritualId2);
                        }
                    }
                }
                break;
            case 102:
                // Closes only when the screen was opened from the skill level flow and is not
                // read-only.
                if (isFromSkillLevelFlow && !isReadOnly) {
                    requireActivity().finish();
                }
                break;
            case 103:
                requireActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reads roles from the context: CirclesView for reporting and OnboardingListener for the
     * onboarding flow. Each stays null when the context lacks it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CirclesView) {
            presenter = (CirclesView) context;
        }
        if (context instanceof OnboardingListener) {
            host = (OnboardingListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A subcomponent built with a ContinuationAdapter around this fragment supplies the
        // presenters and view manager, while the app component supplies shared services.
        ContinuationSubcomponentImpl components = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));

        ActivityComponentImpl activityComponent = components.activityComponent;
        this.skillLevelPresenter = activityComponent.goalPresenterProvider.get();
        this.dataPresenter = activityComponent.dataChangeHandlerProvider.get();
        this.analytics = activityComponent.congratPresenterProvider.get();
        this.ctaBinder = activityComponent.completeHabitViewManagerProvider.get();

        AppComponentImpl appComponent = components.appComponent;
        this.picasso = appComponent.picassoProvider.get();
        this.clock = appComponent.clockProvider.get();
        this.actionHandler = appComponent.actionHandlerProvider.get();
        this.dialogDependency = appComponent.ritualConfigsProvider.get();
        this.profile = appComponent.userStorageProvider.get();
        this.ritualIdProvider = appComponent.ritualRepositoryProvider.get();

        this.navigator = AppComponentImpl.provideShareManager(appComponent);
        this.tracker = appComponent.reminderHelper();
        this.features = appComponent.featureProvider.get();

        // Without arguments, skillLevelId stays null, and onStart then loads with null.
        if (getArguments() != null) {
            skillLevelId = getArguments().getString("skillLevelId");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.goal, menu);
        MenuItem item = menu.findItem(R.id.action_share);
        // The share action appears only while the "share_from_journeys_enabled" feature is on, and
        // this is checked each time the menu is created.
        item.setVisible(features.isEnabled("share_from_journeys_enabled"));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goal, container, false);
        unbinder = ButterKnife.a(view, this);
        // Needed for onCreateOptionsMenu to be called and show the share item.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Shows the accepted dialog for the goal with its tracking, reminders and tracked flag.
     */
    @Override
    public void onDataChanged(SkillGoal skillLevel, Ritual skillLevelTracking,
                              ArrayList reminders, boolean tracked) {
        Dialog dialog = new GoalAcceptedDialog(requireContext(),
                new GoalAcceptedListener(this), picasso, skillLevel, skillLevelTracking, reminders,
                tracked);
        // Dismissing the dialog runs ChallengeDismissListener with mode 2.
        dialog.setOnDismissListener(new ChallengeDismissListener(this, 2));
        showDialog(dialog);

    }

    /**
     * Releases the bound views, then undoes onViewCreated's wiring, so the manager that outlives
     * the view keeps no callbacks into this fragment's old view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        CompleteHabitViewManager ctaBinder = this.ctaBinder;
        ctaBinder.presenter.detachView(ctaBinder);
        ctaBinder.listener = null;
        ctaBinder.detailCallbacks = null;
        ctaBinder.screenActionCallbacks = null;
        ctaBinder.habitCallbacks = null;
        ctaBinder.skillLevelCallbacks = null;
    }

    /**
     * Attaches to both presenters and reloads on every start, so returning to the screen refreshes
     * the goal. onStop detaches in the reverse order.
     */
    @Override
    public void onStart() {
        super.onStart();
        skillLevelPresenter.attach(this);
        dataPresenter.attachView(this);
        skillLevelPresenter.loadSkillLevel(skillLevelId);
    }

    @Override
    public void onStop() {
        super.onStop();
        dataPresenter.detachView(this);
        skillLevelPresenter.detach(this);
    }

    /**
     * Hides every optional section until refreshViews decides which to show, then wires the
     * manager's callbacks; onDestroyView clears them again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Onboarding drops the action bar spacer.
        if (host != null) {
            actionBarSpace.setVisibility(View.GONE);
        }
        // Pads the root view for the status bar, using statusBarSpace.
        ViewUtils.applyStatusBarPadding(goalScreenRootView, statusBarSpace);
        goalHabitTipContainer.setVisibility(View.GONE);
        goalCtaContainer.setVisibility(View.GONE);
        goalStatusContainer.setVisibility(View.GONE);
        goalTutorialCounterContainer.setVisibility(View.GONE);
        CompleteHabitViewManager ctaBinder = this.ctaBinder;
        ctaBinder.listener = this;
        ctaBinder.detailCallbacks = new PageCallback(this, 29);
        ctaBinder.screenActionCallbacks = new MultiCallback(this, 0);
        // A completed goal closes the screen, as it dismisses the ritual detail's.
        ctaBinder.skillLevelCallbacks = skillGoal -> finishScreen();
        ctaBinder.habitCallbacks = new SkipCallback(this);
    }

    /** The goal view is done (CompleteHabitViewManager.finish, through PageCallback 29): the screen closes. */
    public void finishScreen() {
        requireActivity().finish();
    }

    /**
     * Always allows leaving the screen during onboarding.
     */
    @Override
    public void confirmBack(OnboardingFragment.BackConfirmation confirmation) {
        confirmation.onResult(true);
    }

    /**
     * Builds a red error alert whose positive button is "retry", handled by RetryClickListener
     * mode 5, and whose negative button is "close". The builder runs in a fixed chain: title
     * first, then message, then build.
     */
    @Override
    public void showRetry() {
        FragmentActivity activity = requireActivity();
        RetryClickListener retryListener = new RetryClickListener(this, 5);
        AlertDialogBuilder builder = InAppDialogs.Companion.getFactory().createDialog(
                activity,
                R.color.lipstick_red,
                null,
                retryListener,
                null,
                null,
                null
        );
        builder.setPositiveText(R.string.retry);
        builder.setPositiveColor(R.color.lipstick_red);
        builder.setNegativeText(R.string.close);
        builder.setNegativeColor(R.color.code_gray_2);
        AlertDialogBuilder.TitleBuilder titleBuilder = builder.new TitleBuilder(builder);
        titleBuilder.setTitle(R.string.alert_error_title);
        AlertDialogBuilder.MessageBuilder messageBuilder = titleBuilder.next();
        messageBuilder.setMessage(R.string.alert_error_description);
        showDialog(messageBuilder.build().create());
    }

    @Override
    public void showEmpty() {
        // Opens the accept dialog with the ritual id taken from currentSkillLevel by
        // RitualIdFunction mode 4, or null when no ritual is present, plus the goal's ritual type
        // and title.
        GoalAcceptDialog goalAcceptDialog = new GoalAcceptDialog(getActivity(), dialogDependency,
                (String) currentSkillLevel.map(new RitualIdFunction(4)).orElse(null), skillLevel.getRitualType(),
                skillLevel.getTitle(), tracker);
        // Confirming in the dialog runs SkillLevelClickListener mode 1, which gets both the
        // fragment and the dialog.
        goalAcceptDialog.confirmListener = new SkillLevelClickListener(
                this,
                goalAcceptDialog,
                1
        );
        showDialog(goalAcceptDialog);
    }

    @Override
    public void hideContent() {
        if (presenter != null) {
            presenter.hideLoading();
        }
    }

    @Override
    public String getScreenName2() {
        return TAG;
    }

    /**
     * The skip button has three looks. When shown and primary, it is dark text on a light tint and
     * clickable through ViewClickListener mode 28. When shown but not primary, it uses the same
     * colors at 20% alpha and is disabled. Otherwise it is hidden.
     */
    public void updateBottomCta() {
        if (showBottomCta) {
            if (isBottomCtaPrimary) {
                setupCta(goalBottomCta, R.string.goal_screen_skip_button,
                        ContextCompatHelper.getColor(requireContext(),
                                R.color.black_two),
                        ContextCompatHelper.getColor(requireContext(),
                                R.color.cultured),
                        new ViewClickListener(this, 28));
            } else {
                // Passing a null listener makes setupCta disable the button.
                setupCta(goalBottomCta, R.string.goal_screen_skip_button,
                        ColorUtils.applyAlpha(0.2f, ContextCompatHelper.getColor(requireContext(),
                                R.color.black_two)),
                        ColorUtils.applyAlpha(0.2f, ContextCompatHelper.getColor(requireContext(),
                                R.color.cultured)),
                        null);
            }
        } else {
            goalBottomCta.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the download dialog; its retry action closes the dialog and asks the goal presenter to
     * download again.
     */
    @Override
    public void showLoading() {
        showDialog(new DownloadDialog(requireContext()) {

            @Override
            public void onRetry(DownloadDialog dialog) {
                dialog.dismiss();
                skillLevelPresenter.retryDownload();
            }
        });
    }

    @Override
    public void showDone() {
        DownloadProgressDialog dialog = new DownloadProgressDialog(requireContext());
        showDialog(dialog);
    }

    /**
     * Only the case EnumOrdinals maps to 1 replaces the top button's text. Case 3 logs a warning,
     * cases 0 and 2 ignore the title, and any other ordinal throws.
     */
    @Override
    public void showTitle(String text) {
        switch (EnumOrdinals.ordinal(ctaMode)) {
            case 0:
            case 2:
                break;
            case 1:
                goalTopCta.setText(text);
                break;
            case 3:
                Ln.w("GoalFragment",
                        "ignore setGoalCompletedButtonTitle() called before setting ctaMode");
                break;
            default:
                throw new IllegalStateException("not possible - switch is exhaustive");
        }
    }

    /**
     * In onboarding, tells the listener the countdown started and swaps the buttons for the
     * counter area. Outside onboarding, the goal presenter accepts immediately.
     */
    public static void startCountdown(GoalFragment goalFragment) {
        OnboardingListener onboardingListener = goalFragment.host;
        if (onboardingListener != null) {
            onboardingListener.onCountdownStarted();

            GoalAnimationListener animListener = new GoalAnimationListener(goalFragment);

            goalFragment.goalStatusContainer.setVisibility(View.GONE);
            goalFragment.goalCtaContainer.setVisibility(View.GONE);

            goalFragment.goalTutorialCounterContainer.setVisibility(View.VISIBLE);

            // The "get ready" text starts invisible and 10 dp lower, then after 200 ms fades in as
            // it moves up into place.
            goalFragment.getReadyTextView.animate().alpha(0.0f).start();
            goalFragment.getReadyTextView
                    .setTranslationY(DisplayUtils.dpToPx(10));

            goalFragment.getReadyTextView.setAlpha(0.0f);
            goalFragment.getReadyTextView.setVisibility(View.VISIBLE);
            goalFragment.getReadyTextView.animate()
                    .setStartDelay(200)
                    .alpha(1.0f)
                    .translationY(0.0f)
                    .setInterpolator(AnimationInterpolators.STANDARD)
                    .start();

            // The countdown text first shows 3 seconds and fades in 100 ms after the "get ready"
            // text.
            int delay = 300;

            int defaultCount = 3;
            String timeText = goalFragment.getResources().getQuantityString(R.plurals.second, defaultCount, defaultCount);

            goalFragment.countDownTextView.setText(goalFragment.getString(R.string.embarking, timeText));

            goalFragment.countDownTextView.setAlpha(0.0f);
            goalFragment.countDownTextView.setVisibility(View.VISIBLE);
            goalFragment.countDownTextView
                    .setTranslationY(DisplayUtils.dpToPx(10));

            // GoalCountDownListener gets this fade's events together with animListener, which was
            // built for the same fragment.
            goalFragment.countDownTextView.animate()
                    .setStartDelay(delay)
                    .alpha(1.0f)
                    .translationY(0.0f)
                    .setInterpolator(AnimationInterpolators.STANDARD)
                    .setListener(new GoalCountDownListener(goalFragment,
                            animListener))
                    .start();

        } else {
            goalFragment.skillLevelPresenter.acceptGoal();
        }
    }

    /**
     * Fades the view from opaque to transparent over 1000 ms. Fill-before and fill-after hold the
     * start alpha before the animation begins and keep the view transparent afterwards. The index,
     * listener, view and fragment go to CountDownAnimationListener.
     */
    public static void fadeOutView(int index, Animator.AnimatorListener listener, TextView view,
                                   GoalFragment goalFragment) {
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1000);
        fadeOutAnimation.setFillBefore(true);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setAnimationListener(
                new CountDownAnimationListener(index, listener, view, goalFragment));
        view.startAnimation(fadeOutAnimation);
    }

}
