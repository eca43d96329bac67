/*
 * Shows one habit's details in a sheet that slides over a dimmed window, and lets the user add the
 * habit to a ritual or, for custom habits, edit or delete it. onCreate wires the views and
 * listeners, then readIntent passes the ritual and habit ids to the injected presenter. The
 * presenter answers through the RitualView callbacks updateRitual, showItem, showAldeVan and
 * showEmpty. Each change is written as an extra into the shared resultData intent, which is then
 * set as the activity result. The isEdited and isReentered flags mark a recreated or re-delivered
 * screen, so that the entry animation is not run again.
 */
package co.sylavik.app.ui.screen.habitdetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.b_2;
import androidx.compose.ui.platform.b2_2;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.views.AddHabitFabFrameLayout;
import co.sylavik.app.ui.views.DragScroller;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserHabit;

import com.evernote.android.state.State;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.callbacks3.ActionDispatcher;
import app.clicks.ActionClickListener;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickListener;
import app.onboarding.ScreenHooks;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.ui.listeners.HabitDetailDialogListener;
import app.ui.listeners.HabitDetailRunnable;
import app.rituals.RitualBasePresenter;
import app.rituals.RitualView;
import app.ui.shared.ColorUtils;
import uiutils.LayoutUtils;
import app.ui.shared.TextFormatter;

import java.util.Optional;

import javax.inject.Inject;

/**
 * Serves as its own ActivityComponentProvider: provideComponent builds and injects the component
 * lazily, so any caller receives the same instance.
 */
public class HabitDetailActivity extends BaseActivity implements RitualView, ActivityComponentProvider {

    /**
     * Bound by ButterKnife.bind in onCreate; updateRitual shows this button and the edit button
     * only for custom habits.
     */
    @BindView
    ImageButton habitDeleteButton;

    @BindView
    ImageButton habitEditButton;

    @Inject
    public Picasso picasso;

    @Inject
    public AndroidPurchaseManager purchaseManager;

    /**
     * Attached in onCreate and detached in onDestroy; every load, add and delete request goes
     * through it.
     */
    @Inject
    public RitualBasePresenter presenter;

    /**
     * Receives the resume and pause events; a false result from its onBackPressed makes the back
     * press do nothing here.
     */
    @Inject
    public ScreenHooks lifecycleHelper;

    /**
     * Black at alpha 200 of 255 (about 78%); onCreate starts the window background from this
     * colour with its alpha forced to 0.
     */
    public static final int SCRIM_COLOR = Color.argb(200, 0, 0, 0);
    /**
     * State sets passed to setImageState; switching between them drives the transitions of the
     * FAB's AnimatedStateListDrawable.
     */
    public static final int[] CHECKED_STATE = new int[] { android.R.attr.state_checked };
    public static final int[] EMPTY_STATE = new int[] {};

    public DragScroller scroller;

    public TextView titleView;
    public TextView subtitleView;
    public TextView tipView;
    public TextView whyView;
    public ImageView headerImage;
    public ImageView headerIcon;
    public ColorDrawable backgroundDrawable;
    public ImageView fabIcon;
    public AddHabitFabFrameLayout fabLayout;
    public View statusBarView;

    /**
     * Created on first use by whichever callback reports a change, so extras accumulate and one
     * result can carry habitEdited, userHabitAdded and habitDeleted together.
     */
    @State
    Intent resultData;
    @State
    boolean isAdded;
    @State
    long ritualId;
    @State
    String habitId;

    public ActivityComponent activityComponent;

    public Habit habit;
    /**
     * Both flags are true when the activity is recreated or receives a new intent; updateRitual
     * then skips the entry animation and reports an edit instead.
     */
    public boolean isReentered;
    public boolean isEdited;
    /**
     * While true, onBackPressed does not close the scroller a second time.
     */
    public boolean isClosing;

    /**
     * Handed to the scroller in onCreate; it overrides none of the listener's methods.
     */
    public final DragScroller.Listener scrollListener = new DragScroller.Listener() {
    };
    private final Handler handler = new Handler();

    /**
     * Branches on isAdded: a habit not yet in the ritual asks the presenter to start adding it,
     * and a habit already added closes the screen with the sheet animation.
     */
    public static void onAddHabitClick(HabitDetailActivity activity) {
        if (!activity.isAdded) {
            activity.presenter.onStart();
        } else {
            activity.closeWithAnimation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent status bar lets the header draw beneath it; statusBarView's background
        // supplies the colour instead.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        setContentView(R.layout.activity_habit_detail);
        ButterKnife.bind(this);

        // Matches case 2 in onActivityResult, which runs the presenter's onStart again when that
        // request returns.
        purchaseManager.sphereRequestCode = 2;
        // Must come before readIntent, because updateTitle leads the presenter to call back into
        // this view.
        presenter.attachView(this);

        // Find the views by id
        scroller = findViewById(R.id.multiscroller);
        View transparentView = findViewById(R.id.transparent_view);
        statusBarView = findViewById(R.id.statusBar);

        // Setup the dragscroller
        if (scroller != null) {
            // A tap on the transparent area outside the card closes the sheet.
            transparentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scroller.close();
                }
            });
        }

        // A non-null bundle means the activity is being recreated, so updateRitual treats this
        // pass as a return to the screen rather than a first display.
        isEdited = savedInstanceState != null;
        isReentered = isEdited;

        backgroundDrawable = new ColorDrawable(SCRIM_COLOR);
        // With alpha 0 the window starts fully clear.
        backgroundDrawable.setAlpha(0);
        getWindow().setBackgroundDrawable(backgroundDrawable);

        scroller.scrollView =  scroller.findViewById(R.id.content_scroller);
        scroller.cardContainer =  scroller.findViewById(R.id.card_container);
        scroller.transparentView =  scroller.findViewById(R.id.transparent_view);
        scroller.listener = scrollListener;
        // Kept invisible until first layout; updateRitual makes it visible on a first display.
        scroller.setVisibility(View.INVISIBLE);
        LayoutUtils.postOnLayout(scroller, true, new HabitDetailRunnable(this, 0));

        // Find the inner views
        titleView = findViewById(R.id.habitTitle);
        subtitleView = findViewById(R.id.habitSubtitle);
        tipView = findViewById(R.id.habitTipText);
        headerImage = findViewById(R.id.habitHeaderImage);
        headerIcon = findViewById(R.id.habitHeaderIcon);
        whyView = findViewById(R.id.habitWhyText);
        fabIcon = findViewById(R.id.addHabitButtonIcon);
        fabLayout = findViewById(R.id.addHabitButton);
        // On a fresh start isAdded is still false, so the FAB begins unchecked, with no animation.
        setFabChecked(isAdded, false);

        // Elevate the "add" button
        ViewCompat.setElevation(fabLayout, getResources().getDimensionPixelSize(R.dimen.fab_elevation));

        // FAB Listener
        fabLayout.setOnClickListener(new ViewClickListener(this, 10));

        // Edit Buton Listener
        habitEditButton.setOnClickListener(new SwitchClickListener(this, 15));

        // Delete Button Listener
        habitDeleteButton.setOnClickListener(new ActionClickListener(this, 13));

        // Read the Intent that was used to start the activity
        readIntent(getIntent());

        insets.ViewUtils.applyInsets(scroller, statusBarView);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.onPause();
        // Pairs with attachView in onCreate so the presenter keeps no view past destruction.
        presenter.detachView(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent is handled as a return: the next updateRitual records an edit
        // instead of animating in.
        isEdited = true;
        isReentered = true;
        readIntent(intent);
    }

    @Override
    public void onBackPressed() {
        if (!lifecycleHelper.onBackPressed(this))  {
            return;
        }
        // With a scroller present, back closes the sheet instead of finishing at once;
        // super.onBackPressed runs only without one.
        if (scroller != null) {
            if (!isClosing) {
                scroller.close();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Request 1 reloads the ritual only on RESULT_OK; request 2 restarts the presenter
            // whatever the result code.
            case 1: {
                if (resultCode == RESULT_OK) {
                    presenter.loadRitual(ritualId, habit);
                }
            }
            break;
            case 2: {
                presenter.onStart();
            }
            break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null intent finishes the activity. A missing ritualId reads as 0 and a missing habitId as
     * null, and both are passed on unchanged.
     */
    public void readIntent(Intent intent) {
        // Sanity check
        if (intent == null) {
            finish();
            return;
        }

        // Read the habit
        habitId = intent.getStringExtra("habitId");
        ritualId = intent.getLongExtra("ritualId", 0);

        presenter.updateTitle(ritualId, habitId);
    }

    /**
     * Starts the sheet's close animation, then runs the follow-up runnable after 500 ms, once the
     * animation has had time to play.
     */
    public void closeWithAnimation() {
        scroller.close();
        scroller.postDelayed(new HabitDetailRunnable(this, 1), 500);
    }

    @Override
    public void updateRitual(Habit habit, boolean isInUserRity) {
        this.habit = habit;
        this.isAdded = isInUserRity;

        // Some built-in habits have a bundled header image
        Optional<Integer> imageResource;
        String uid = habit.getUid();
        if (uid != null) {
            // Only these four uids map to a bundled drawable; any other uid, or a null uid, leaves
            // imageResource empty and imageUrl null.
            switch (uid) {
                case "1WFOw3nKCV":
                    imageResource = Optional.of(R.drawable.img_eat_healthy_small);
                    break;
                case "7Khaqz9unk":
                    imageResource = Optional.of(R.drawable.img_disconnect_small);
                    break;
                case "hMUfhBGtXv":
                    imageResource = Optional.of(R.drawable.img_drink_water_small);
                    break;
                case "EHEDddKZAN":
                    imageResource = Optional.of(R.drawable.img_todo_small);
                    break;
                default:
                    imageResource = Optional.empty();
                    break;
            }
        } else {
            imageResource = Optional.empty();
        }

        String imageUrl = null;
        if (imageResource.isPresent()) {
            imageUrl = "resource://" + imageResource.get();
        }

        if (!b2_2.v0(imageUrl)) {
            // Image header: the icon is hidden, the image is dimmed to 60% alpha and the status
            // bar turns black.
            headerIcon.setVisibility(View.GONE);
            headerImage.setAlpha(0.6f);
            ViewUtils.setBackgroundColor(ContextCompat.getColor(this, R.color.black),
                    statusBarView);
            RequestCreator imageRequest = picasso.load(imageUrl);
            imageRequest.l(1, 2);
            imageRequest.d = true;
            imageRequest.a();
            imageRequest.into(headerImage, null);
        } else {
            // Colour header: one parsed habit colour is used with 0.3f for the header fill and
            // 0.2f for the status bar, and the icon is tinted white_25pc through SRC_IN.
            headerImage.setAlpha(1.0f);
            final int color = ColorUtils.applyAlpha(0.3f,
                    ColorUtils.parseColor(0,
                            habit.getColor()));
            headerImage.setImageDrawable(new ColorDrawable(color));
            ViewUtils.setBackgroundColor(ColorUtils.applyAlpha(0.2f,
                    ColorUtils.parseColor(0,
                            habit.getColor())), statusBarView);
            headerIcon.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white_25pc),
                    PorterDuff.Mode.SRC_IN));
            headerIcon.setVisibility(View.VISIBLE);
            RequestCreator iconRequest = picasso.load(habit.getIcon());
            iconRequest.r(headerIcon.getContext());
            iconRequest.d = true;
            iconRequest.into(headerIcon, null);
        }

        // Edit and delete are offered only for custom habits.
        if (habit.isCustom()) {
            habitEditButton.setVisibility(View.VISIBLE);
            habitDeleteButton.setVisibility(View.VISIBLE);
        } else {
            habitEditButton.setVisibility(View.GONE);
            habitDeleteButton.setVisibility(View.GONE);
        }

        titleView.setText(habit.getName());
        subtitleView.setText(b2_2.W(habit.getSubtitle()).trim());

        // The tip and why views are shown or hidden together, depending on the description.
        if (b2_2.v0(habit.get(Habit.description))) {
            tipView.setVisibility(View.GONE);
            whyView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            whyView.setVisibility(View.VISIBLE);
            tipView.setText(TextFormatter.format(habit.get(Habit.description)));
            // Lets a long tip scroll inside its own view.
            tipView.setMovementMethod(new ScrollingMovementMethod());
            tipView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
        }

        setFabChecked(isInUserRity, false);

        // On a first display the sheet becomes visible and the entry step is posted for after
        // layout. Otherwise the habit uid goes into resultData under "habitEdited" so the caller
        // can refresh.
        if (!isEdited) {
            if (scroller != null) {
                scroller.setVisibility(View.VISIBLE);
                LayoutUtils.postOnLayout(scroller, false,
                        new ActionDispatcher(this, 23));
            }
        } else {
            // When coming back from other screens, make sure
            // we don't do entering animations again
            if (resultData == null) {
                resultData = new Intent();
            }

            resultData.putExtra("habitEdited", habit.getUid());

            setResult(RESULT_OK, resultData);
        }
    }

    @Override
    public void showEmpty() {
        // Logs the event, then shows the subscribe dialog under the "habit_per_ritual" tag.
        analytics.trackSphereSubscribe("HabitDetailActivity", "showSphereSubscribeDialog");
        purchaseManager.showSubscribeDialog(getSupportFragmentManager(),
                "habit_per_ritual",
                new HabitDetailDialogListener(this));
    }

    @Override
    public void showItem(UserHabit userHabit) {
        // Animates the FAB to its checked state, posts a follow-up after 600 ms, and records the
        // new row id under "userHabitAdded".
        setFabChecked(true, true);

        fabLayout.postDelayed(new b_2(this, 26), 600);

        if (resultData == null) {
            resultData = new Intent();
        }
        resultData.putExtra("userHabitAdded", userHabit.getRowIdValue());
        setResult(RESULT_OK, resultData);
    }

    @Override
    public void showAldeVan(Habit habit) {
        if (resultData == null) {
            resultData = new Intent();
        }
        // The result is set before closeWithAnimation, so it is already in place when the activity
        // finishes.
        resultData.putExtra("habitDeleted", habit.getUid());
        setResult(RESULT_OK, resultData);
        closeWithAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations turn off the system window transition on exit.
        overridePendingTransition(0, 0);
    }

    /**
     * Replaces the FAB icon with add_habit_fab_icon_anim when it is not already an
     * AnimatedStateListDrawable, then tints it accent when checked and white otherwise.
     */
    public void setFabChecked(boolean isChecked, boolean animated) {
        fabLayout.setChecked(isChecked, animated);
        Drawable icon = fabIcon.getDrawable();

        if (!(icon instanceof AnimatedStateListDrawable)) {
            icon = ResourcesCompat.getDrawable(getResources(),
                    R.drawable.add_habit_fab_icon_anim,
                    getTheme());
            fabIcon.setImageDrawable(icon);
        }

        fabIcon.setColorFilter(isChecked ? getResources().getColor(R.color.theme_color_accent) : 0xFFFFFFFF);

        if (animated) {
            // Animated: jump to the opposite state, then set the target, so the drawable plays its
            // transition from old to new. Non-animated: set the target and jump, so no transition
            // plays.
            fabIcon.setImageState(isChecked ? EMPTY_STATE : CHECKED_STATE
                    , false);
            icon.jumpToCurrentState();
            fabIcon.setImageState(isChecked ? CHECKED_STATE : EMPTY_STATE
                    , false);
        } else {
            fabIcon.setImageState(isChecked ? CHECKED_STATE : EMPTY_STATE
                    , false);
            icon.jumpToCurrentState();
        }
    }

    @Override
    public String getScreenName() {
        return HabitDetailActivity.class.getSimpleName();
    }

    @Override
    public void setupActivityComponent() {
        // Builds and injects the component only once; later calls leave the existing one
        // untouched.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectHabitDetailActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
