/*
 * Shows a reminder-type skill level: a colored header, a title, HTML intro text and one button
 * that either opens a reminder time picker or, once a reminder exists, marks the level done.
 * onCreate takes its dependencies from the activity's injection component and reads the level id
 * and a flag that opens the picker on first display. onStart attaches this view to the presenter
 * and loads the skill, and onStop detaches it. The presenter answers through showSkillLevel, which
 * sets reminderSet when an alarm exists, and onClick uses that flag to choose between the picker
 * and the completion animation. Times picked in the dialog come back through onReminderSelected
 * and are passed to the presenter for scheduling. Scrolling fades the toolbar in over maxScroll
 * pixels, which adjustScrollRange derives from the position of the button row.
 */
package co.sylavik.app.ui.screen.skilllevel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.ui.dialogs.ReminderDialog;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.ShareManager;
import co.sylavik.app.ui.screen.alarm.LambdaDispatcher;
import co.sylavik.app.ui.views.ActionBarIconGlow;
import co.sylavik.app.ui.views.SimpleReminderView;
import co.sylavik.app.ui.views.html.HtmlTextView;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.material.button.MaterialButton;

import app.callback.CirclesView;
import callback.ReminderSetHandler;
import callback.SkillLevelHtmlClient;
import app.ui.dispatch.ContinuationAdapter;

import app.animation.ReminderHelper;
import app.animation.StringResourceHelper;
import app.animation.CustomTabsHelper;
import kotlin.Unit;
import org.joda.time.DateTime;
import app.storage.UserStorage;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.ReminderTimeCalculator;

import app.skill3.BaseSkillPresenter;
import app.skill3.SkillView;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;
import app.ui.shared.ViewUtils;
import app.time.Clock2;
import app.task.Task2;
import app.feed.createpost.TaskCallable;
import app.async.TaskContinuation3;
import app.imagecache.CongratsSceneHelper;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;
import profile.adapter.ClickRunnable;
import l2.c_2;
import viewtree.LayoutWatcher;

/**
 * Serves as the button's click listener, the dialog's ReminderListener, the scroll callback and
 * the SkillView the presenter reports to.
 */
public class ReminderFragment extends BaseFragment
        implements View.OnClickListener, ReminderDialog.ReminderListener, ObservableScrollViewCallbacks, SkillView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreate from the injection components, so code that runs earlier finds them null.
     */
    public BaseSkillPresenter presenter;
    public UserStorage settings;
    public CustomTabsHelper tracker;
    public ShareManager navigator;

    @BindView(R.id.headerView)
    FrameLayout headerView;
    @BindView(R.id.contentImageView)
    ImageView contentImageView;
    @BindView(R.id.contentTilte)
    TextView contentTilte;
    @BindView(R.id.contentLinearLayout)
    LinearLayout contentLinearLayout;
    @BindView(R.id.reminderContent)
    HtmlTextView reminderContent;
    @BindView(R.id.skillLevelReminderView)
    SimpleReminderView skillLevelReminderView;
    @BindView(R.id.reminderContentIntroTextView)
    TextView reminderContentIntroTextView;
    @BindView(R.id.reminderButtonContainer)
    LinearLayout reminderButtonContainer;
    @BindView(R.id.onTimeRemindMe)
    MaterialButton onTimeRemindMe;
    @BindView(R.id.reminderCompletedTextView)
    TextView reminderCompletedTextView;
    @BindView(R.id.doneBlock)
    ComposeView doneBlock;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    /**
     * Starts at 0 and is replaced by adjustScrollRange. It is the scroll distance over which the
     * header fades.
     */
    public int maxScroll;
    /**
     * Non-null only when the host activity implements CirclesView. Every forwarded message is
     * dropped otherwise.
     */
    public CirclesView callbacks;

    public ReminderManager reminderHelper;
    public SkillLevel skillLevel;
    public String skillLevelId;
    /**
     * The time helper shared by the reminder dialog and the reminder toast.
     */
    public ReminderHelper clock;
    public Unbinder unbinder;

    public View headerBar, headerBackground;
    /**
     * Becomes true once showSkillLevel finds an alarm, and switches the button from opening the
     * picker to completing the level.
     */
    public boolean reminderSet = false;
    public ActionBarIconGlow doneIcon;
    /**
     * Created in onCreateView, which runs before onStart triggers the first showSkillLevel that
     * calls its labelFor.
     */
    public ReminderDialog reminderDialog;
    /**
     * Read from the "showRemindMeDialog" argument, and false when the argument is absent.
     */
    public boolean showRemindMeDialog = false;

    public ReminderFragment() {
    }


    @Override
    public String getScreenName() {
        return "ReminderFragment";
    }

    @Override
    public String getScreenName2() {
        return "ReminderFragment";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof CirclesView) {
            callbacks = (CirclesView) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContinuationSubcomponentImpl skillLevelComponent = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        presenter = skillLevelComponent.activityComponent.reminderPresenterProvider.get();
        AppComponentImpl appComponent = skillLevelComponent.appComponent;
        settings = appComponent.userStorageProvider.get();
        tracker = appComponent.customTabActivityHelper();
        navigator = AppComponentImpl.provideShareManager(appComponent);
        reminderHelper = appComponent.reminderManagerProvider.get();
        clock = appComponent.reminderHelper();
        // Unlike the id lookup in the motivator screen, this requires arguments to be present.
        skillLevelId = getArguments().getString("skillLevelId");
        showRemindMeDialog = getArguments().getBoolean("showRemindMeDialog");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.skill_level_reminder, menu);

        final MenuItem item = menu.findItem(R.id.action_complete);
        doneIcon = new ActionBarIconGlow(getActivity());
        doneIcon.setImageResource(R.drawable.ic_done);
        // A tap on the custom action view is forwarded to the activity's onOptionsItemSelected
        // with the original item.
        doneIcon.setCallBack(view -> {
            getActivity().onOptionsItemSelected(item);
        });

        // Tints the icon when the level arrived before the menu was built; showSkillLevel handles
        // the other order.
        if (skillLevel != null && skillLevel.getState() == GoalState.COMPLETED) {
            doneIcon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getActivity(), R.color.sycamore),
                    PorterDuff.Mode.SRC_IN));
        }

        item.setActionView(doneIcon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        unbinder = ButterKnife.a(view, this);
        setHasOptionsMenu(true);

        scrollView.setScrollViewCallbacks(this);
        headerBar = getActivity().findViewById(R.id.headerbar);
        headerBackground = getActivity().findViewById(R.id.headerBackground);

        // CALCuLATE  SCROLLING STUFF ONLY WHEN CONTENT HAS A SIZE
        ViewUtils.runAfterLayout(reminderButtonContainer, new ClickRunnable(this, 1));

        // The dialog reports chosen times back to this fragment through onReminderSelected.
        reminderDialog = new ReminderDialog(getContext(), clock);
        reminderDialog.listener = this;

        doneBlock.setVisibility(View.INVISIBLE);
        // The done block stays invisible until its layout pass runs the LambdaDispatcher.
        LayoutWatcher.doOnLayout(doneBlock, new LambdaDispatcher(this, 6));

        // The done block triggers presenter.loadProgress, the same call as the toolbar's complete
        // action.
        CongratsSceneHelper.bindDoneBlock(doneBlock, c_2.H(0), presenter::loadProgress);

        return view;
    }

    /**
     * Adds the done block's height to the current bottom padding so that the content can scroll
     * clear of the block. For example, 48 plus a 200 pixel block gives 248. Each call adds again,
     * so it relies on being called once per layout.
     */
    public static Unit adjustContentPadding(ReminderFragment reminderFragment) {
        reminderFragment.contentLinearLayout.setPadding(
                reminderFragment.contentLinearLayout.getPaddingStart(),
                reminderFragment.contentLinearLayout.getPaddingTop(),
                reminderFragment.contentLinearLayout.getPaddingEnd(),
                reminderFragment.contentLinearLayout.getPaddingBottom() + reminderFragment.doneBlock.getHeight());
        return Unit.INSTANCE;
    }

    /**
     * The scroll range is the button row's window y minus the action bar and status bar heights.
     * For example, y 900, action bar 168 and status bar 72 give 660, so the header is fully faded
     * when the row reaches the toolbar. It must run after layout, because getLocationInWindow
     * reports 0 before that.
     */
    public static void adjustScrollRange(ReminderFragment reminderFragment) {
        final int[] topLeft = new int[2];
        reminderFragment.reminderButtonContainer.getLocationInWindow(topLeft);
        final int headerHeight = topLeft[1] - DisplayUtils.getActionBarHeight(reminderFragment.getActivity());
        final int statusBarHeight;
        final Resources resources = reminderFragment.getActivity().getResources();
        final int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId != 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        reminderFragment.maxScroll = headerHeight - statusBarHeight;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The complete action asks the presenter to load progress and consumes the event.
        if (item.getItemId() == R.id.action_complete) {
            presenter.loadProgress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the level, paints the header and intro in the skill's color, and then sets up the
     * button according to the state and the alarm.
     */
    @Override
    public void showSkillLevel(Alarm alarm, SkillLevel skillLevel) {
        this.skillLevel = skillLevel;
        int color = ColorUtils.parseColor(0, skillLevel.getSkill().getColor());
        contentImageView.setImageDrawable(new ColorDrawable(color));
        contentTilte.setText(skillLevel.getContentTitle());
        reminderContentIntroTextView.setTextColor(color);

        // Links inside the reminder HTML are handled by a SkillLevelHtmlClient bound to this
        // fragment.
        reminderContent.setHtmlTextViewClient(new SkillLevelHtmlClient(this));

        // A completed level shows only the completed text. No click or reminder listeners are
        // attached in this branch.
        if (skillLevel.getState() == GoalState.COMPLETED) {
            onTimeRemindMe.setVisibility(View.GONE);
            reminderCompletedTextView.setVisibility(View.VISIBLE);
        } else {
            onTimeRemindMe.setBackgroundTintList(ColorStateList.valueOf(color));
            onTimeRemindMe.setVisibility(View.VISIBLE);
            // With an alarm, its next trigger after now is computed and shown as the dialog's
            // label. The button then turns into the complete action with the roti tint, and
            // reminderSet records this for onClick.
            if (alarm != null) {
                skillLevelReminderView.setVisibility(View.VISIBLE);
                DateTime now = Clock2.now();
                DateTime datetime = ReminderTimeCalculator.computeTriggerTime(alarm, now);
                String label = reminderDialog.labelFor(getContext(), datetime);
                skillLevelReminderView.setReminderText(label);
                skillLevelReminderView.setVisibility(View.VISIBLE);
                onTimeRemindMe.setText(getString(R.string.button_reminder_complete));
                onTimeRemindMe.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.roti));
                reminderSet = true;
            }
            // These are attached for every level that is not completed, whether or not an alarm
            // exists.
            skillLevelReminderView.setOnReminderSetListener(new ReminderSetHandler(this));
            onTimeRemindMe.setOnClickListener(this);
        }

        // The HTML is prepared off the main thread, and the continuation runs on the UI thread
        // executor.
        Task2.callInBackground(new TaskCallable(1, this, skillLevel))
                .continueWith(new TaskContinuation3(this, 7), Task2.UI_THREAD_EXECUTOR);

        // The flag is cleared after the first showing, so the reload done in each onStart does not
        // open the dialog again.
        if (showRemindMeDialog) {
            showRemindMeDialog = false;
            showReminderDialog();
        }

        // Skips the tint while the menu is not built yet; onCreateOptionsMenu applies it from the
        // stored level later.
        if (skillLevel.getState() == GoalState.COMPLETED && doneIcon != null) {
            doneIcon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getActivity(), R.color.sycamore),
                    PorterDuff.Mode.SRC_IN));
        }

        // Slides the done block in on every display, including each reload triggered by onStart.
        CongratsSceneHelper.showWithSlide(doneBlock);
    }

    public static void loadReminderHtml(
            ReminderFragment reminderFragment,
            Task2 task) {
        // The task result is cast to String and rendered as HTML in the intro view, so the task
        // must produce a String.
        reminderFragment.reminderContent.setHtmlFromString((String) task.getResult());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches before loading so the result has a view to land in. Every start reloads the
        // skill.
        presenter.attachView(this);
        presenter.loadSkill(skillLevelId);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Detaching on stop keeps the presenter from updating views while the fragment is hidden.
        presenter.detachView(this);
    }

    @Override
    public void showMessage(String error) {
        if (callbacks != null) {
            callbacks.showMessage(error);
        }
    }

    @Override
    public void showSkillId(String error) {
        if (callbacks != null) {
            callbacks.showError(error);
        }
    }

    @Override
    public void showTotal(long error) {
        if (callbacks != null) {
            callbacks.showProgress(error);
        }
    }

    @Override
    public void setLoading(boolean set) {
        // Only true reports success to the host; false does nothing.
        if (callbacks != null && set) {
            callbacks.showSuccess();
        }
    }

    @Override
    public void onReminderSelected(DateTime dateTime, boolean twentyFour, String format) {
        presenter.scheduleReminder(dateTime, twentyFour);
        skillLevelReminderView.setReminderText(format);
        if (callbacks != null) {
            callbacks.showTitle(StringResourceHelper.getReminderToast(getActivity(), dateTime, clock));
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * The header fades in over maxScroll pixels while the title fades out. For example, maxScroll
     * 660 and scrollY 330 give a ratio of 0.5, a background alpha of 0.5 and a title alpha of 0.5.
     * Past that range the header moves down by the overflow, so scrollY 800 shifts it by 140.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean b) {
        // Parallax Header
        final float ratio = (float) Math.min(Math.max(scrollY, 0), maxScroll) / maxScroll;
        // Background opacity follows the ratio, and elevation appears only at full opacity, with
        // each setter called only on a change.
        headerBackground.setAlpha(ratio);
        if (ratio == 1 && ViewCompat.getElevation(headerBar) != getResources().getDimension(R.dimen.headerbar_elevation)) {
            ViewCompat.setElevation(headerBar, getResources().getDimension(R.dimen.headerbar_elevation));
        } else if (ratio != 1 && ViewCompat.getElevation(headerBar) != 0) {
            ViewCompat.setElevation(headerBar, 0.0f);
        }
        contentTilte.setAlpha(1 - ratio);

        // keep the header view pinned once scrolled past the max scroll
        headerView.setTranslationY(Math.max(scrollY - maxScroll, 0));
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onClick(View v) {
        // Only the remind-me button is handled here; clicks from any other view are ignored.
        if (v.getId() == onTimeRemindMe.getId()) {
            // With a reminder set, the reminder view disappears and the completed text grows and
            // fades from 0 to full over 200 ms with overshoot. Completion is requested only when
            // the animation ends. Without a reminder, the button opens the time picker.
            if (reminderSet) {
                skillLevelReminderView.setVisibility(View.GONE);
                reminderCompletedTextView.setScaleX(0);
                reminderCompletedTextView.setScaleY(0);
                reminderCompletedTextView.setAlpha(0);
                reminderCompletedTextView.animate()
                        .alpha(1)
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(200)
                        .setInterpolator(new OvershootInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                presenter.loadProgress();
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                reminderCompletedTextView.setVisibility(View.VISIBLE);
                            }
                        })
                        .start();
            } else {
                showReminderDialog();
            }
        }
    }

    /**
     * Shared by the button click and by the showRemindMeDialog argument handled in showSkillLevel.
     */
    public void showReminderDialog() {
        reminderDialog.show();
    }
}
