/*
 * Plays a ritual one habit at a time on a single screen. onCreate builds the dependencies and
 * onCreateView inflates the layout, reads the ritual state from the hosting activity's intent and
 * hands it to the presenter. The presenter then drives the screen through the LorviTroView
 * methods. Each showRitualStep call stops the previous habit's list, resets the shared countdown
 * timer, picks a video or image background and installs a fresh PlayHabitAdapter. The timer feeds
 * onTick and onFinished. Taps fade the title, list and header bar in or out, and setDesaturation
 * recolors whichever background drawable the last image load produced.
 */
package co.sylavik.app.ui.screen.lorvitro;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.b2_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import app.injection.ContinuationSubcomponentImpl;

import app.lorvitro.LorviTroState2;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import app.lorvitro.RitualContext2;

import app.util.CountdownTimer;
import app.util.TickingTimer;

import random.ThreadLocalPlatformRandom;

import co.sylavik.app.R;
import co.sylavik.app.android.LorviTroService;
import co.sylavik.app.manager.VideoPlayerWrapper;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.FragmentExtensionsKt;
import co.sylavik.app.ui.views.StreakView;
import co.sylavik.app.ui.views.TintedDrawable;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.Observables;
import co.sylavik.shared.util.Lazy;
import co.sylavik.shared.util.RuntimeAssert;
import co.sylavik.shared.util.ScopedProvider;

import com.evernote.android.state.StateSaver;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.habit.background.HabitBackgroundProvider;
import app.habit.background.BackgroundProvider;

import app.callbacks3.SwitchingCallback;

import app.clicks.ClickDispatcher;
import app.clicks.ViewClickListener;

import app.ui.dispatch.ContinuationAdapter;

import compat.ContextCompatHelper;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import anim.AnimationInterpolators;
import animation.ListScroller;

import title.TitleLayoutAction;

import defaults.BackgroundDefaults;

import tutorial.FragmentRunnable;
import tutorial.HighlightTask;
import tutorial.ScrollCallbacks;
import tutorial.ScrollListener;
import app.tutorial.ui.TutorialController;
import app.tutorial.ui.TutorialStep;

import app.storage.BooleanPreference;
import app.storage.UserStorage;

import gesture.TouchDetector;

import touch.TouchListener;

import sound.SoundIds;
import sound.SoundManager;


import window.ActivityHelper;

import app.binding2.FragmentLorviTroBinding;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;
import uiutils.LayoutUtils;
import app.ui.shared.RevealAnimations;

import insets.WindowInsetsPadding;

import viewtree.LayoutWatcher;

import app.callbacks4.LorviTroPresenter;
import app.callbacks4.LorviTroView;

/**
 * Serves four callback roles at once: the countdown timer listener, the adapter's callbacks, the
 * image load callback for the background, and the presenter's view.
 */
public class LorviTroFragment extends BaseFragment implements CountdownTimer.Listener, PlayHabitAdapter.PlayHabitCallbacks, com.squareup.picasso.Callback, LorviTroView {

    /**
     * Converted from dp to pixels once, when the class loads, and added to the status bar height
     * to form contentOffset.
     */
    public static final int HEADER_OFFSET = DisplayUtils.dp(100);

    public FragmentLorviTroBinding binding;
    public ListScroller scroller;
    /**
     * Set only when the attached context implements ActivityHost; otherwise it stays null.
     * onDetach clears it again.
     */
    public ActivityHost host;
    public TouchDetector gestureDetector;
    public HeaderStyle headerStyle;
    /**
     * Looked up in the activity's layout rather than the binding, so it is null when the activity
     * has no view with that id. It fades together with the title and the list.
     */
    public View headerBar;
    public Picasso picasso;
    /**
     * Declared as the interface, but every use casts it to HabitBackgroundProvider, which is the
     * only class onCreate assigns.
     */
    public BackgroundProvider imageResolver;
    public VideoPlayerWrapper videoPlayer;
    public BooleanPreference settings;
    public UserStorage sessionStore;
    public SoundManager soundPlayer;
    /**
     * Created lazily on first get(). onCreateView completes its ready future, the highlight
     * methods post onto its handler, and onDestroyView empties that handler.
     */
    public final Lazy<TutorialController> pendingViews = ScopedProvider.scoped(TutorialController::new);
    public LorviTroPresenter presenter;
    /**
     * Null until the first showRitualStep call. The timer callbacks, the sound methods and
     * loadBackground all read the current habit from here.
     */
    public RitualContext2 habit;
    /**
     * Built in onCreateView and shared with each new adapter. onDestroy sets it to null, and
     * resetTimer then skips all timer work.
     */
    public CountdownTimer countDownTimer;
    public PlayHabitAdapter adapter;

    //region State
    public int topInset;
    /**
     * Worked example: a status bar of 72 px plus 100 dp at density 3 (300 px) gives 372 px.
     * loadBackground uses this height for gradient URLs and when there is no URL, and uses
     * topInset for other images.
     */
    public int contentOffset;

    /**
     * True until the first swipe sound of the current habit has played.
     */
    public boolean introPending = true;
    /**
     * Copied from the new habit's lastUpdated in showRitualStep. A value of -1 means no fixed
     * duration. onTick compares the ticks against half of this value.
     */
    public long habitDuration = 0;
    /**
     * Did we report the player user already spent half-way on this ritual?
     */
    public boolean halfwayReported = false;
    public float alphaValue;
    /**
     * Flipped on every setControlsVisible call, whatever argument that call receives.
     */
    public boolean controlsVisible;
    /**
     * Set by onSuccess or onError after a background load. setDesaturation and the tap handler
     * apply or clear color filters on it.
     */
    public Drawable backgroundDrawable;
    public int savedPosition;
    //endregion


    //region Lifecycle
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        host = context != null && ActivityHost.class.isInstance(context)
                ? ActivityHost.class.cast(context) : null;

        // Reads the elevation dimension here because resources are reachable once a context is
        // attached.
        headerStyle = new HeaderStyle(getResources().getDimension(R.dimen.headerbar_elevation));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subcomponent is bound to this fragment through ContinuationAdapter. App-scoped
        // providers (image loader, sound setting, user storage) and activity-scoped ones
        // (presenter, sound manager) are drawn from its two parents.
        final ContinuationSubcomponentImpl components = ActivityComponentFactory.create(getActivity())
                .plus(new ContinuationAdapter(this));
        final AppComponentImpl appComponent = components.appComponent;
        picasso = appComponent.picassoProvider.get();
        final ActivityComponentImpl activityComponent = components.activityComponent;
        presenter = activityComponent.lorviTroPresenterProvider.get();
        soundPlayer = activityComponent.createSoundManager();
        settings = appComponent.soundSettingsProvider.get();
        sessionStore = appComponent.userStorageProvider.get();
        videoPlayer = components.videoPlayerWrapper();
        imageResolver = new HabitBackgroundProvider(new ThreadLocalPlatformRandom());
        // Runs after every field above is assigned, so the restored annotated state overwrites
        // their defaults rather than being overwritten by them.
        StateSaver.restoreInstanceState(this, savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false: the fragment manager attaches the returned root
        // itself.
        binding = (FragmentLorviTroBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_play_ritual, container, false, null);
        scroller = new ListScroller(binding.list);

        topInset = DisplayUtils.getStatusBarHeight(getContext());
        contentOffset = topInset + HEADER_OFFSET;

        // The player is tied to the fragment's lifecycle and rendered into the video frame. It may
        // still be absent right after this call, which the next check handles.
        videoPlayer.attachPlayer(getLifecycle(), binding.habitVideoBackground);
        com.google.android.exoplayer2.k_2 player = videoPlayer.getPlayer();
        // The call on the player below runs only when attachPlayer produced one; otherwise debug
        // builds crash through RuntimeAssert.
        if (player == null) {
            RuntimeAssert.crashInDebug("Repeat Mode should be set after the player is initialized.");
        } else {
            player.s(2);
        }
        // Zoom mode fills the whole frame and crops the video instead of letterboxing it.
        binding.habitVideoBackground.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        int color = ContextCompatHelper.getColor(getActivity(), R.color.white_25pc);
        // SRC_IN keeps the image's shape and alpha but paints every visible pixel in the
        // white_25pc color.
        binding.gradientImageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        headerBar = getActivity().findViewById(R.id.headerbar);

        binding.list.setScrollViewCallbacks(new ScrollCallbacks(this));
        binding.list.setOnScrollListener(new ScrollListener(this));

        FragmentActivity activity = requireActivity();
        WindowInsetsPadding.applyInsets(binding.list, activity, 0, 0);

        // Countdown timer setup
        countDownTimer = new TickingTimer(0L, 1000L);
        countDownTimer.addListener(this);

        // Setup shadow to title
        final Resources resources = getResources();
        // The arguments are the shadow radius, a horizontal offset of 0, a vertical offset and the
        // shadow color, read from resources.
        binding.habitTitleView.setShadowLayer(
                resources.getDimension(R.dimen.habit_title_shadow_radius),
                0.0f,
                resources.getDimension(R.dimen.habit_title_shadow_dy),
                ContextCompatHelper.getColor(getActivity(), R.color.black_50pc));

        // Runs before attachView. On the first creation habit is still null at this point, because
        // showRitualStep has not yet run.
        presenter.showRitualItem(habit);
        // The screen plays the ritual the service's notification or head hands on in its state.
        presenter.attachView(this);
        // The intent extra takes priority. The row-id fallback below runs only when this extra is
        // absent.
        LorviTroState ritualState = (LorviTroState) requireActivity().getIntent().getSerializableExtra(LorviTroActivity.EXTRA_STATE);
        // A screen opened with only the ritual's row id (createIntent) plays that ritual.
        if (ritualState == null && ((LorviTroActivity) requireActivity()).playingRitualId != -1L) {
            LorviTroState.RitualBuilder builder = new LorviTroState.RitualBuilder();
            builder.ritualId = ((LorviTroActivity) requireActivity()).playingRitualId;
            // A habit row's touch (createRitualIntentWithName) plays that habit first (AddHabitsComparator 3).
            long userHabitId = requireActivity().getIntent().getLongExtra(LorviTroActivity.EXTRA_USER_HABIT_ID, -1L);
            // The extra defaults to -1, which skips the database lookup. A missing row also leaves
            // touched null.
            UserHabit touched = userHabitId == -1L ? null : SylaVikApplication.getComponent(requireContext())
                    .userHabitRepositoryProvider.get().database.fetch(UserHabit.class, userHabitId, UserHabit.columns);
            builder.currentHabitId = touched == null ? null : touched.getHabitId();
            ritualState = new LorviTroState(builder);
        }
        // With neither an extra nor a ritual id, the presenter receives no state from this screen.
        if (ritualState != null) {
            presenter.updateRitualState(ritualState);
        }

        LayoutWatcher.doOnLayout(binding.habitTitleView, new TitleLayoutAction(this, 3));
        // Completing the ready future with null releases any tutorial work chained on it. This has
        // to happen after the view exists.
        pendingViews.get().getReadyFuture().get().complete(null);
        return binding.getRoot();
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchHandling() {
        gestureDetector = new TouchDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The lookup returns null when the scroll-up row is not currently in the list's
                // visible children. The tap then falls through unhandled.
                final View scrollUpIndicator = binding.list.findViewById(R.id.scrollUpImageView);
                if (scrollUpIndicator != null) {
                    final int[] location = new int[2];
                    scrollUpIndicator.getLocationOnScreen(location);

                    // Only taps whose y is smaller than the indicator's on-screen top take effect,
                    // and the tap is consumed by returning true.
                    if (location[1] > e.getY()) {
                        // Worked example: controlsVisible starts false, so the first tap fades out
                        // and sets the flag to true. The second tap calls with true and fades back
                        // in. Hiding also clears any desaturation filter on the background.
                        if (controlsVisible) {
                            setControlsVisible(true);
                        } else {
                            setControlsVisible(false);
                            if (backgroundDrawable != null) {

                                backgroundDrawable.setColorFilter(null);
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        binding.list.setOnTouchListener(new TouchListener(this, 1));

        final View videoSurfaceView = binding.habitVideoBackground.getVideoSurfaceView();
        if (videoSurfaceView != null) {
            videoSurfaceView.setOnClickListener(new ClickDispatcher(this, 23));
        }

        binding.backgroundImageView.setOnClickListener(new ViewClickListener(this, 24));

    }

    /**
     * Worked example: the argument alone picks the fade direction, while the flag always inverts.
     * A call with true on a false flag fades in and leaves the flag true.
     */
    public final void setControlsVisible(boolean visible) {
        controlsVisible = !controlsVisible;

        if (visible) {
            fadeIn(binding.habitTitleView);
            fadeIn(binding.list);
            fadeIn(headerBar);
        } else {
            fadeOut(binding.habitTitleView);
            fadeOut(binding.list);
            fadeOut(headerBar);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The work is deferred until the list has been laid out, so the runnable can rely on
        // measured child positions.
        LayoutUtils.runOnLayout(binding.list, new FragmentRunnable(this, 0));
    }

    @Override
    public final String getScreenName2() {
        return "LorviTroFragment";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops queued HighlightTask posts so none of them runs after the view they highlight is
        // gone.
        pendingViews.get().getMainHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering before cancelling stops a last callback from arriving. Nulling the field
        // makes resetTimer a no-op from then on.
        if (countDownTimer != null) {
            countDownTimer.removeListener(this);
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        StateSaver.saveInstanceState(this, savedInstanceState);
    }

    @Override
    public final void onPause() {
        // The streak view is found inside the list, so this is null whenever that row has scrolled
        // out of view.
        final StreakView streakView = binding.list.findViewById(R.id.streakView);
        if (streakView != null) {
            streakView.stopAnimations();
        }
        super.onPause();
    }

    @Override
    public final void onStop() {
        final StreakView streakView = binding.list.findViewById(R.id.streakView);
        if (streakView != null) {
            streakView.stopAnimations();
        }

        // Clears the keep-screen-on flag on the window once the screen is no longer visible.
        ActivityHelper.clearKeepScreenOn(requireActivity());
        super.onStop();
    }

    @Override
    public final void onDetach() {
        host = null;
        super.onDetach();
    }

    /**
     * Plays a random sound when the screen is off and the ritual service shows nothing.
     */
    @Override
    public final void onFinished() {
        // Zero marks the habit as having no time left.
        habit.lastUpdated = 0L;

        // The callback runs only when the hosting activity is a LorviTroActivity.
        Observables.withActivity(getActivity(), LorviTroActivity.class, new SwitchingCallback(this, 26));

        // A sound plays only when the device is not interactive, for example with the screen off,
        // and a sound manager exists.
        if (soundPlayer != null
                && !((PowerManager) getContext().getSystemService(Context.POWER_SERVICE)).isInteractive()) {
            final LorviTroService service = ((LorviTroActivity) getActivity()).ritualService;
            final boolean isServiceShowing = service != null && service.binding != null;
            if (!isServiceShowing) {
                final Random random = soundPlayer.soundIds.random;
                final List<Integer> sounds = SoundIds.RANDOM_SOUNDS;
                // Worked example: with four sounds, nextInt(4) yields an index from 0 to 3, each
                // equally likely.
                soundPlayer.play(sounds.get(random.nextInt(sounds.size())).intValue(), 0, null);
            }
        }
    }

    /**
     * Does nothing when the sound setting is off. The first call after a new adapter plays the
     * intro swipe and the position sound with a delay of 30. Later calls pick a random swipe sound
     * with no delay.
     */
    public final void playSwipeSound() {
        if (!settings.getValue()) {
            return;
        }
        if (soundPlayer != null) {
            if (introPending) {
                introPending = false;
                final long delay = 30;
                soundPlayer.play(R.raw.screenswipe_04, delay, null);
                // Each habit position may have its own sound
                final int position = habit.position;
                final List<Integer> positionSounds = SoundIds.HABIT_POSITION_SOUNDS;
                int soundId = 0;
                // A position past the end of the table, or an entry of 0, plays no position sound.
                if (position < positionSounds.size()) {
                    soundId = positionSounds.get(position).intValue();
                }
                if (soundId > 0) {
                    soundPlayer.play(soundId, delay, null);
                }
            } else {
                final List<Integer> swipeSounds = SoundIds.SWIPE_SOUNDS;
                soundPlayer.play(swipeSounds.get(soundPlayer.soundIds.random.nextInt(swipeSounds.size())).intValue(), 0, null);
            }
        }
    }

    @Override
    public final void onTick(long progress) {
        // Stores the tick so resetTimer and onFinished see the current remaining value. Worked
        // example: with habitDuration 60000, a tick of 29000 falls below 30000 and reports exactly
        // once. With -1, the integer division gives 0, so any non-negative tick returns early.
        habit.lastUpdated = progress;
        if (progress >= habitDuration / 2 || halfwayReported) {
            return;
        }
        // Less than half of the time is left on this habit
        halfwayReported = true;
        presenter.startRitual();
    }

    // endregion

    /**
     * Callback when the background image is prepared.
     */
    // region Background image effects
    @Override
    public final void onSuccess() {
        // Keeps the drawable only while the views and activity are still present. setDesaturation
        // has nothing to filter until this runs.
        if (binding.backgroundImageView != null && headerBar != null && getActivity() != null) {
            backgroundDrawable = binding.backgroundImageView.getDrawable();
        }
    }

    @Override
    public final void onError(Exception e) {
        // The log carries the habit name and a snapshot of the image loader's stats to help trace
        // the failed load.
        Ln.e("LorviTroFragment", "Failed to load image for habit %1$s, picasso snapshot: %2$s", habit.getConfig().getName(), picasso.stats.createSnapshot().toString());
        if (binding.backgroundImageView == null) {
            return;
        }
        // The solid fallback color becomes backgroundDrawable, so later color filters still have a
        // target.
        final int colorHabit = getResources().getColor(R.color.lynch);
        backgroundDrawable = new ColorDrawable(colorHabit);
        binding.backgroundImageView.setImageDrawable((ColorDrawable) backgroundDrawable);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only when they are RESULT_OK and carry data. A habitId string goes to
        // setRitualId, and noteId defaults to 0 for setStartTime.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        final boolean isDeletedNote = data.getBooleanExtra("isDeletedNote", false);

                        if (isDeletedNote) {
                            final String rId = data.getStringExtra("habitId");
                            presenter.setRitualId(rId);
                        } else if (data.getBooleanExtra("isNewOrUpdatedNote", false)) {
                            final long noteId = data.getLongExtra("noteId", 0L);
                            presenter.setStartTime(noteId);
                        }
                    }
                }
                break;
            case 2:
                // Unlike request 1, an empty note list is handled the same way as a deleted note.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        final boolean isDeletedNote = data.getBooleanExtra("isDeletedNote", false);
                        final boolean isListEmpty = data.getBooleanExtra("isListEmpty", false);
                        // Check for empty list.

                        if (isDeletedNote || isListEmpty) {
                            final String rId = data.getStringExtra("habitId");
                            presenter.setRitualId(rId);
                        } else if (data.getBooleanExtra("isNewOrUpdatedNote", false)) {
                            final long noteId = data.getLongExtra("noteId", 0L);
                            presenter.setStartTime(noteId);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    // endregion

    //region Animation properties

    public final void setDesaturation(float val) {
        if (backgroundDrawable == null) {
            return;
        }
        final float dx = -125.0f * val;
        float[] mat = {
                1.0f, 0, 0, 0, dx,
                0, 1.0f, 0, 0, dx,
                0, 0, 1.0f, 0, dx,
                0, 0, 0, 1.0f, 0};
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(1.0f - 0.8f * val);
        cm.postConcat(new ColorMatrix(mat));

        ColorMatrixColorFilter wrapper = new ColorMatrixColorFilter(cm);
        backgroundDrawable.setColorFilter(wrapper);
    }

    public final void showNextStep() {

        // The tutorial counts as pending only when snooze is available and one of the controller's
        // two futures exists.
        boolean showTutorialOnReply = false;
        if (habit.isSnoozeAvailable()) {
            final TutorialController tutorialController = pendingViews.get();
            showTutorialOnReply = tutorialController.getPendingView() != null
                    || tutorialController.getPendingList() != null;
        }

        final boolean newNotePresent = habit.items != null && !habit.items.isEmpty();

        // With items present and no pending tutorial, it scrolls to the new-note row. Otherwise it
        // highlights when snooze is available, and in all remaining cases scrolls to the habit
        // controls row.
        if (newNotePresent && !showTutorialOnReply) {
            scrollToNewNote(false);
        } else {

            if (habit.isSnoozeAvailable()) {
                highlightNewNote();
            } else {
                if (adapter instanceof PlayHabitAdapter) {
                    PlayHabitAdapter nAdapter = adapter;
                    int position = nAdapter.items.indexOfStep(TutorialStep.HABIT_CONTROL);
                    ListScroller.scrollToPosition(scroller, position, 0, 12);

                }
            }
        }
    }

    /**
     * habit.lastUpdated receives the value even when it is -1, but a -1 leaves the timer
     * untouched. With isInit true, the timer is cancelled and loaded but not started, so
     * showRitualStep leaves it stopped.
     */
    public final void resetTimer(long timer, boolean isInit) {
        habit.lastUpdated = timer;
        if (countDownTimer != null) {
            if (timer != -1) {
                countDownTimer.cancel();
                final CountdownTimer timerToStart = countDownTimer;
                timerToStart.millisUntilFinished = timer;
                if (!isInit) {
                    // Locks on the timer object while starting it with the remaining time loaded
                    // just above.
                    synchronized (timerToStart) {
                        timerToStart.start(timerToStart.millisUntilFinished);
                    }
                }
            }
        }

    }

    /**
     * Scrolls to the new-note row first, then highlights after 1500 ms. Clearing the handler
     * beforehand keeps at most one highlight queued.
     */
    public final void highlightNewNote() {

        if (adapter instanceof PlayHabitAdapter) {
            PlayHabitAdapter nAdapter = adapter;
            int position = nAdapter.items.indexOfStep(TutorialStep.NEW_NOTE);
            ListScroller.scrollToPosition(scroller, position, 0, 12);

            final TutorialController tutorialController = pendingViews.get();
            final ObservableListView list = binding.list;
            final CompletableFuture<View> noteBlock = tutorialController.getPendingView();
            final Handler handler = tutorialController.getMainHandler();
            // Highlight the note block if pending, otherwise the notes action
            if (noteBlock != null && !noteBlock.isDone()) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new HighlightTask(list, R.id.noteMainBlock, tutorialController.getPendingView(), 0), 1500L);
            } else {
                final CompletableFuture<View> noteAction = tutorialController.getPendingList();
                if (noteAction != null && !noteAction.isDone()) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new HighlightTask(list, R.id.action_show_habit_notes, tutorialController.getPendingList(), 0), 1500L);
                }
            }
        }

    }

    /**
     * A new-note index of 0 falls back to the training row. Centering uses an offset of two
     * training item widths; otherwise the offset is 45 dp.
     */
    public final void scrollToNewNote(boolean toCenter) {
        if (binding.list == null) {
            return;
        }

        if (adapter instanceof PlayHabitAdapter) {
            int position = adapter.items.indexOfStep(TutorialStep.NEW_NOTE);
            if (position == 0) {
                position = adapter.items.indexOfStep(TutorialStep.TRAINING);
            }
            if (toCenter) {
                int offset = (int) (getActivity().getResources().getDimension(R.dimen.training_item_width) * 2);
                ListScroller.scrollToPosition(scroller, position, offset, 8);
            } else {
                int offset = DisplayUtils.dp(45);
                ListScroller.scrollToPosition(scroller, position, offset, 8);
            }

        }
    }

    public interface ActivityHost {
        View getHeaderView();
    }
    //endregion

    //region showRitualStep

    /**
     * to bind the current {@link LorviTroState2} to the {@link #binding}
     */
    @Override
    public final void showRitualStep(LorviTroState2 lorviTroState) {
        RitualContext2 newHabit = lorviTroState.getRitualContext();
        RitualContext2 oldHabit;

        // Reset the list of the previous habit, if any
        if (habit != null) {
            final StreakView streakView = binding.list.findViewById(R.id.streakView);
            if (streakView != null) {
                streakView.stopAnimations();
            }
            binding.list.smoothScrollToPosition(0);
            oldHabit = habit;
        } else {
            oldHabit = null;
        }
        // The new habit is stored before the binding check, so the timer callbacks still see it
        // when the view is absent.
        habit = newHabit;

        habitDuration = newHabit.lastUpdated;
        halfwayReported = false;

        if (binding == null) {
            // Fragment view not available
            return;
        }

        final UserHabit userHabit = newHabit.habit;

        // reset timer
        if (habitDuration != -1) {
            resetTimer(habitDuration, true);
        } else if (userHabit.isCountDownEnabled()) {
            resetTimer(userHabit.getCountDownValue().intValue(), true);
        } else {
            resetTimer(-1, true);
        }


        String nextHabitImageUrl = null;
        // Read as: video not allowed, or a previous habit that has no video resource. The previous
        // habit's background URL is then looked up and passed to picasso.f unless b2_2.v0 returns
        // true for it.
        if (!lorviTroState.isVideoAllowed() || oldHabit != null
                && !((HabitBackgroundProvider) imageResolver).getVideoResource(oldHabit.habit).isPresent()) {
            // previous habit image, unless it was shown as a video
            if (oldHabit != null) {
                nextHabitImageUrl = ((HabitBackgroundProvider) imageResolver).getBackgroundUrl(oldHabit.habit, Optional.ofNullable(oldHabit.title));
            }
            if (!b2_2.v0(nextHabitImageUrl)) {
                picasso.f(nextHabitImageUrl);
            }
        }
        if (lorviTroState.isVideoAllowed()) {
            final Optional<Integer> videoResId = ((HabitBackgroundProvider) imageResolver).getVideoResource(userHabit);
            // A video habit plays its raw resource through the player, enables tap handling, and
            // hides both image views.
            if (videoResId.isPresent()) {
                final int rawResId = videoResId.get().intValue();
                final VideoPlayerWrapper player = videoPlayer;
                final Uri uri = RawResourceDataSource.buildRawResourceUri(rawResId);
                player.preparePlayer(true, uri);
                setupTouchHandling();
                binding.habitVideoBackground.setVisibility(View.VISIBLE);
                binding.backgroundImageView.setVisibility(View.GONE);
                binding.gradientImageView.setVisibility(View.GONE);
            } else {
                loadBackground();
            }
        } else {
            loadBackground();
        }

        // Set initial values
        binding.habitTitleView.setText(userHabit.getHabitName());

        // The runnable waits for the list's layout, which lets it see the rows of the adapter
        // installed below.
        LayoutUtils.runOnLayout(binding.list, new FragmentRunnable(this, 1));

        // Apply new adapter
        PlayHabitAdapter newAdapter = adapter = new PlayHabitAdapter(picasso,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                countDownTimer,
                this,
                newHabit.habit,
                newHabit.createdAt.toLocalDate(),
                newHabit.label,
                newHabit.items,
                newHabit.progressEntries,
                newHabit.level,
                sessionStore.isPremium(),
                newHabit.reminder,
                lorviTroState.getShowActions(),
                lorviTroState.getShowStreak(),
                newHabit.session);
        binding.list.setAdapter(newAdapter);
        // Re-armed for every new habit, so the next swipe sound plays the intro pair again.
        introPending = true;

        FragmentExtensionsKt.postDelayedOnView(this, binding.list, 1000, new FragmentRunnable(this, 2));
    }

    //endregion
    //region Background
    public final void loadBackground() {
        // Removes the tap handling a previous video habit installed. The image branch below may
        // add it back.
        binding.list.setOnTouchListener(null);
        binding.backgroundImageView.setOnClickListener(null);
        binding.habitVideoBackground.setOnClickListener(null);
        binding.habitVideoBackground.setVisibility(View.GONE);
        binding.backgroundImageView.setVisibility(View.VISIBLE);
        fadeIn(binding.habitTitleView);
        fadeIn(binding.list);
        fadeIn(headerBar);
        String backgroundImageUrl = ((HabitBackgroundProvider) imageResolver).getBackgroundUrl(habit.habit, Optional.ofNullable(habit.title));
        // Built from the habit's config color with its alpha set to 0, then blended by 0.3. It
        // serves as the loading placeholder or as the tint.
        final int transparentColor = ColorUtils.blend(0.3f, ColorUtils.withAlpha(0, habit.getConfig().getColor()));
        // With a URL accepted by b2_2.t0, the image loads into the background view. Gradient URLs
        // get the taller contentOffset height and no tap handling.
        if (b2_2.t0(backgroundImageUrl)) {
            ViewUtils.setViewHeight(backgroundImageUrl.startsWith("gradient://") ? contentOffset : topInset, binding.backgroundImageView);
            binding.gradientImageView.setVisibility(View.GONE);
            // Cancelling first stops an earlier request for this view from landing over the new
            // image.
            picasso.cancelRequest(binding.backgroundImageView);
            RequestCreator requestCreator = picasso.load(backgroundImageUrl);
            requestCreator.p(new ColorDrawable(transparentColor));
            // Passing this fragment as the callback routes the result to onSuccess or onError.
            requestCreator.into(binding.backgroundImageView, this);
            if (!backgroundImageUrl.startsWith("gradient://")) {
                setupTouchHandling();
            }
        } else {
            ViewUtils.setViewHeight(contentOffset, binding.backgroundImageView);
            binding.backgroundImageView.setImageDrawable(null);
            // Tint the current drawable, stopping it first if it is animated
            final ImageView imageView = binding.backgroundImageView;
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            imageView.setImageDrawable(new TintedDrawable(transparentColor, drawable));
            // A config URL equal to NO_BACKGROUND hides the gradient view. Any other URL loads
            // into it without a callback.
            if (habit.getConfig().getBackgroundUrl().equals(BackgroundDefaults.NO_BACKGROUND)) {
                binding.gradientImageView.setVisibility(View.GONE);
            } else {
                binding.gradientImageView.setVisibility(View.VISIBLE);
                RequestCreator gradientBackgroundRequestCreator = picasso.load(habit.getConfig().getBackgroundUrl());
                gradientBackgroundRequestCreator.r(binding.gradientImageView.getContext());
                gradientBackgroundRequestCreator.d = true;
                gradientBackgroundRequestCreator.into(binding.gradientImageView, null);
            }
        }
    }

    //endregion

    public static void fadeOut(View view) {
        // After the 200 ms fade the view becomes GONE, so it stops taking touches.
        ViewPropertyAnimator animator =
                view.animate().alpha(0.0f).setDuration(200L);
        animator.setInterpolator(AnimationInterpolators.DEFAULT).setListener(
                new RevealAnimations.EmptyAnimatorListener() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
    }

    public static void fadeIn(View view) {
        // The view becomes VISIBLE when the animation starts, so the fade is seen from its current
        // alpha. Because setListener replaces the view animator's listener, a fadeIn started
        // during a fadeOut drops the pending GONE.
        ViewPropertyAnimator animator =
                view.animate().alpha(1.0f).setDuration(200L);
        animator.setInterpolator(AnimationInterpolators.DEFAULT).setListener(
                new RevealAnimations.EmptyAnimatorListener() {
                    @Override
                    public final void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    //region LorviTroView

    /** The habit the presenter hands on is played as its step (its actions, streak and video). */
    @Override
    public final void showReminder(app.lorvitro.LorviTroHabitData data) {
        // The four values map to the habit item, the skip and snooze buttons, the streak view and
        // the video permission.
        showRitualStep(new LorviTroState2(data.getHabitItem(), data.shouldDisplaySkipSnoozeButtons(),
                data.shouldDisplayStreakView(), data.allowsVideoBackground()));
    }

    /** At the ritual's end a completed ritual shows its congrat page, any other end the missed one. */
    @Override
    public final void showRitualResult(app.lorvitro.RitualPlan ritualPlan, co.sylavik.shared.data.enums.HabitEventType habitEventType) {
        // The plan travels under the "result" key. Committing with state loss allowed lets the
        // replacement go through even after the activity has saved its state.
        BaseFragment page = ritualPlan.active ? new CongratFragment() : new MissedFragment();
        Bundle args = new Bundle();
        args.putSerializable("result", ritualPlan);
        page.setArguments(args);
        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitAllowingStateLoss();
    }

    @Override
    public final void showNextHabit() {
        // The presenter loads the next habit and answers through showReminder or showRitualStep.
        presenter.loadRitual();
    }

    @Override
    public final void dismissView() {
        requireActivity().finish();
    }

    @Override
    public final void finishRitual() {
        requireActivity().finish();
    }

    @Override
    public final LorviTroPresenter getPresenter() {
        return presenter;
    }

    // What these show is given by no caller: they show nothing.
    @Override public final void showItems(List<contentwrap.ContentItem> items, boolean animate) { }
    @Override public final void showLoading() { }
    @Override public final void hideLoading() { }
    @Override public final void setSkipVisible(boolean visible) { }
    @Override public final void showMessage(String message) { }
    @Override public final void showError() { }
    @Override public final void showProgress() { }
    @Override public final void showProgress(String progress, boolean animate) { }
    @Override public final void showRitualHeader(app.param.RitualIdentifier habit) { }
    @Override public final void showRitualCompleted() { }
    @Override public final void showHabit(co.sylavik.shared.data.BackgroundMusic backgroundMusic) { }
    @Override public final void showSkipState(app.lorvitro.ReminderKey reminder) { }
    @Override public final void showSnoozeDialog() { }
    /** The congrat script's screen opens in CongratReinforceActivity, as ritual detail's completion opens it. */
    @Override
    public final void showCongratScreen(co.sylavik.shared.ruleengine.data.congrat.Screen congratScreen) {
        // EXTRA_IS_FROM_SCRIPT is set to false, and the congrat screen is converted to a
        // Parcelable so it can travel in the intent.
        Intent intent = new Intent(requireActivity(), co.sylavik.app.ui.screen.congrat.CongratReinforceActivity.class);
        intent.putExtra("EXTRA_SCREEN", app.imagecache.CongratsSceneHelper.toParcelable(congratScreen));
        intent.putExtra("EXTRA_IS_FROM_SCRIPT", false);
        startActivity(intent);
    }
    @Override public final void showRitualStarted() { }
    @Override public final void showGoalCompleted(co.sylavik.shared.data.SkillGoal skillGoal) { }
    @Override public final void showGoalProgress(co.sylavik.shared.data.SkillGoal skillGoal) { }
    //endregion
}
