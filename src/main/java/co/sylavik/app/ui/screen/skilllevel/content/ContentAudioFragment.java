/*
 * Shows one audio skill level: a full-screen header with an image and titles, an audio player with
 * a circular progress bar, and a letter card that can expand into a WebView holding the letter and
 * a goal box. ContentContractManager is created in onCreateView with this fragment as its view and
 * listener, and it is added as a lifecycle observer. When a level arrives through
 * onSkillLevelLoaded, bindContent fills the views and prepares the player. Scroll callbacks move
 * and fade the header pieces and report progress to the host activity, using offsets computed once
 * the letter card is laid out. Playback state is mirrored in the floating button and the toolbar
 * button, and onStart resumes it only if the user started it.
 */
package co.sylavik.app.ui.screen.skilllevel.content;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.ui.dialogs.GoalDialog;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.ShareManager;
import co.sylavik.app.ui.screen.alarm.LambdaDispatcher;
import co.sylavik.app.ui.screen.skilllevel.WebViewUtils;
import co.sylavik.app.ui.views.ActionBarIconGlow;
import co.sylavik.app.ui.views.AudioStreamType;
import co.sylavik.app.ui.views.HoloCircularProgressBar;
import co.sylavik.app.ui.views.PlayPauseFloatingActionButton;
import co.sylavik.app.ui.views.PlayPauseView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.util.CollectionUtils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.android.UiActionRunner;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.imagecache.CongratsSceneHelper;
import audio.Releasable;
import app.callback.SkillLevelView;
import app.callbacks3.ActionDispatcher2;
import app.clicks.ActionClickListener;
import app.clicks.ViewClickListener;
import app.dispatch4.DialogButtonListener;
import app.util.AndroidUtils;
import app.animation.CustomTabsHelper;
import app.animation.ReminderHelper;
import app.animation.StringResourceHelper;
import i30.b_2;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import layout.LetterCardLayoutListener;
import app.ui.interstitial.DispatchClickListener;
import app.ui.dispatch.ContinuationAdapter;
import n1.c3_2;
import n1.u1_2;
import playback.PlaybackCompletionListener;
import app.listeners2.ScreenActionRunner;
import app.skill3.BasePresenter;
import skilllevel.ContentAudioView;
import app.skilllevel.content.ContentLoadTask;
import app.storage.UserStorage;
import t4.b1_2;
import t4.u0_2;
import app.task.Task;
import app.time.Clock2;
import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;
import uiutils.LayoutUtils;
import uiutils.SystemBarUtils;
import viewutils.ViewUtils;
import app.webview.BaseWebViewClient;
import app.async.TaskContinuation2;
import sound.SoundSource;

public class ContentAudioFragment extends BaseFragment implements i30.a_2, ContentAudioView, levelcontent.SkillLevelListener {
    /**
     * Pixel size of 40dp, the width of the scroll band over which the header titles fade from full
     * to zero alpha in R2.
     */
    public static final int HEADER_OFFSET = DisplayUtils.dpToPx(40);

    public CustomTabsHelper customTabsHelper;
    public AnalyticsTracker analyticsTracker;
    public ReminderHelper timeHelper;
    public UserStorage repository;
    public Feature feature;
    public Picasso picasso;

    /**
     * Read from the arguments; when true, every bindContent asks the contract manager to show its
     * entry point.
     */
    public boolean showAcceptDialog;
    /**
     * Created in onCreateView and released and nulled in onDestroyView, so each use checks for
     * null first.
     */
    public Releasable audioPlayer;

    public String skillLevelId;
    public SkillLevel content;
    /**
     * Level whose state decides whether the goal dialog opens after the audio ends, and which goal
     * box the letter HTML shows.
     */
    public SkillLevel contentProgress;

    /**
     * These three offsets are set by layoutLetterCard and shifted by
     * ContentWebViewClient.scrollToLetter when the letter expands; R2 reads them on every scroll.
     */
    public int alphaFadeStart;
    public int stickyOffset;
    public int progressBarTravel;
    public ActionBarIconGlow actionBarGlow;

    public boolean goalDialogShown;
    public GoalDialog goalDialog;

    /**
     * True only after the user starts playback; onStart resumes audio only then, and both pausing
     * and reaching the end clear it.
     */
    public boolean resumeOnStart;

    /**
     * Set in onAttach only when the activity implements SkillLevelView and cleared in onDetach, so
     * it may be null at any call.
     */
    public SkillLevelView host;
    public ShareManager presenter;

    public ContentContractManager contentContractManager;
    /**
     * Card top captured by layoutLetterCard; scrollToLetter measures the card's later movement
     * against it.
     */
    public int letterCardTop;
    /**
     * Bottom inset shared with the done block through bindDoneBlock; j3 writes the display
     * cutout's safe bottom inset into it or resets it to 0.
     */
    public final u1_2 bottomInset = l2.c_2.H(0);

    // Views

    public Unbinder unbinder;
    @BindView(R.id.contentImageView)
    ImageView contentImageView;

    @BindView(R.id.contentNumberTextView)
    TextView contentNumberTextView;

    @BindView(R.id.contentTitleTextView)
    TextView contentTitleTextView;

    @BindView(R.id.durationTextView)
    TextView durationTextView;

    @BindView(R.id.letterAudioPauseResumeButton)
    PlayPauseFloatingActionButton letterAudioPauseResumeButton;

    @BindView(R.id.letterAudioProgressBar)
    HoloCircularProgressBar letterAudioProgressBar;

    @BindView(R.id.letterCard)
    CardView letterCard;

    @BindView(R.id.letterDummyView)
    View letterDummyView;

    @BindView(R.id.letterViewStub)
    ViewStub letterViewStub;

    @BindView(R.id.readLetterButton)
    View readLetterButton;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.contentHeader)
    RelativeLayout contentHeader;

    @BindView(R.id.doneBlock)
    ComposeView doneBlock;

    public PlayPauseView toolbarPlayPauseView;
    /**
     * R2 stores here the distance from the viewport bottom to the bottom of the scroll content,
     * not the scroll offset; j3 compares it with 380dp.
     */
    public int scrollY;


    @Override
    public String getScreenName2() {
        return "ContentAudioFragment";
    }

    /**
     * Scroll callback. The progress bar and play button follow the scroll until progressBarTravel
     * and then stay put, while the titles always follow it and start fading once scrollY +
     * HEADER_OFFSET reaches alphaFadeStart.
     */
    @Override
    public void R2(int scrollY, boolean firstScroll) {
        if (scrollY <= progressBarTravel) {
            letterAudioProgressBar.setTranslationY(scrollY);
            letterAudioPauseResumeButton.setTranslationY(scrollY);
        } else {
            letterAudioProgressBar.setTranslationY(progressBarTravel);
            letterAudioPauseResumeButton.setTranslationY(progressBarTravel);
        }

        int headerOffsetWithScroll = scrollY + HEADER_OFFSET;
        // Example: with HEADER_OFFSET 40, alphaFadeStart 200 and scrollY 180, 220 - 200 = 20 gives
        // an alpha of 1 - 20/40 = 0.5; from scrollY 200 on, the alpha clamps to 0.
        if (headerOffsetWithScroll >= alphaFadeStart) {
            float difference = headerOffsetWithScroll - (alphaFadeStart * 1f);
            float brightFraction = 1f - (difference / HEADER_OFFSET);
            float alpha = CollectionUtils.clamp(brightFraction, 0, 1);
            contentNumberTextView.setAlpha(alpha);
            contentTitleTextView.setAlpha(alpha);
            durationTextView.setAlpha(alpha);
        } else {
            contentNumberTextView.setAlpha(1f);
            contentTitleTextView.setAlpha(1f);
            durationTextView.setAlpha(1f);
        }

        contentNumberTextView.setTranslationY(scrollY);
        contentTitleTextView.setTranslationY(scrollY);
        durationTextView.setTranslationY(scrollY);

        if (host != null) {
            // Fraction of the second band, after the bar has stopped: with progressBarTravel 300,
            // scrollY 450 gives 0.5, sent as 127 of 255, and the host is enabled only once scrollY
            // reaches 600.
            float fraction = (scrollY - progressBarTravel) * 1f / progressBarTravel;
            fraction = CollectionUtils.clamp(fraction, 0, 1);
            host.setVisibleState(scrollY >= stickyOffset);
            host.setScrollProgress((int) (fraction * 255f));
            host.setEnabledState(fraction == 1);
        }

        // The last child is taken as the content bottom, and diff is how far the content still
        // extends below the viewport; for example, bottom 3000, height 1800 and scrollY 900 give
        // 300.
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollY));
        this.scrollY = diff;

        // Once the remaining distance fits within the done block's height, the block is hidden;
        // hideDoneBlock returns at once if the block is already gone.
        if (diff <= doneBlock.getHeight()) {
            hideDoneBlock();
        }
    }

    @Override
    public void f3() {

    }

    /**
     * Makes the block invisible, which keeps its space in the layout, then hands LambdaDispatcher
     * to ViewUtils.doOnPreDraw so the rest runs on the next pre-draw pass.
     */
    public void hideDoneBlock() {
        if (ViewUtils.isGone(doneBlock)) {
            return;
        }
        doneBlock.setVisibility(View.INVISIBLE);
        ViewUtils.doOnPreDraw(doneBlock, new LambdaDispatcher(this, 7));
    }

    @Override
    public void onDoneBlockDismissed() {
        hideDoneBlock();
    }

    /**
     * Passes the done block's height and 0 as its translation values, and moves the letter card
     * from its current translation to minus the block height plus the card's bottom margin while
     * the dummy view is not gone; for example, a block of 200 and a margin of 16 give -184.
     */
    public static kotlin.Unit translateDoneBlockOut(ContentAudioFragment fragment) {
        ComposeView doneBlock = fragment.doneBlock;
        CongratsSceneHelper.animateTranslationY(doneBlock, doneBlock.getHeight(), 0.0F);
        int letterCardBottomMargin = 0;
        if (!ViewUtils.isGone(fragment.letterDummyView)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment.letterCard.getLayoutParams();
            letterCardBottomMargin = params.bottomMargin;
        }
        CardView letterCard = fragment.letterCard;
        CongratsSceneHelper.animateTranslationY(letterCard, letterCard.getTranslationY(), -fragment.doneBlock.getHeight() + letterCardBottomMargin);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Scroll-state callback that hides or shows the system bars; it returns at once while audio is
     * playing, so the bars never change during playback.
     */
    @Override
    public void j3(b_2 scrollState) {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            return;
        }

        int safeInsetBottom = 0;
        c3_2 insets = this.bottomInset;
        // Bars hide only on an UP scroll with at least 380dp of content still below the viewport.
        // A DOWN scroll, or less content remaining, shows them and clears the inset, and any other
        // state with enough content left leaves them as they are.
        if (this.scrollY >= DisplayUtils.dpToPx(380) && scrollState != b_2.DOWN) {
            if (scrollState == b_2.UP) {
                // Hide the system bars while the letter is scrolled up
                Window window = requireActivity().getWindow();
                u0_2.a(window, false);
                View decorView = window.getDecorView();
                int sdkInt = Build.VERSION.SDK_INT;
                b1_2.e_2 controller;
                // API 30 and above use the window-based controller; older levels use the one built
                // from the decor view.
                if (sdkInt >= 30) {
                    controller = new b1_2.d_2(window);
                } else {
                    controller = new b1_2.c_2(decorView, window);
                }
                controller.a(7);
                controller.f();
                FragmentActivity activity = requireActivity();
                // The cutout's safe bottom inset is read only from API 28 on; on older devices, or
                // when there is no cutout, the inset stays 0.
                if (sdkInt >= 28) {
                    DisplayCutout cutout = AndroidUtils.getDisplayCutout(activity);
                    if (cutout != null) {
                        safeInsetBottom = cutout.getSafeInsetBottom();
                    }
                }
                insets.a(safeInsetBottom);
            }
        } else {
            SystemBarUtils.showSystemBars(requireActivity().getWindow());
            insets.a(0);
        }
    }

    /** The contract manager's loaded level and its goal level are the content shown. */
    @Override
    public void onSkillLevelLoaded(SkillLevel skillLevel, SkillLevel skillLevelGoal) {
        bindContent(skillLevel, skillLevelGoal);
    }

    /**
     * Needs audioPlayer, which onCreateView creates, so it must run after the view exists. It
     * stores both levels, fills the header, wires the read button and prepares the audio from the
     * level's asset path.
     */
    @Override
    public void bindContent(SkillLevel skillLevel, SkillLevel contentProgress) {
        this.content = skillLevel;
        this.contentProgress = contentProgress;

        // When b2_2.v0 returns false for the headline image, the image is loaded with Picasso;
        // otherwise the header is a plain colour parsed from the skill's colour.
        if (!b2_2.v0(skillLevel.getHeadlineImage())) {
            RequestCreator requestCreator = picasso.load(skillLevel.getHeadlineImage());
            requestCreator.l(1, 2);
            requestCreator.f(new ColorDrawable(getResources().getColor(R.color.chambray)));
            requestCreator.d = true;
            requestCreator.a();
            requestCreator.j(contentImageView, null);
        } else {
            int generateColor = ColorUtils.parseColor(0, skillLevel.getSkill().getColor());
            contentImageView.setImageDrawable(new ColorDrawable(generateColor));
        }

        contentNumberTextView.setText(StringResourceHelper.getContentTitle(getResources(), skillLevel));
        contentTitleTextView.setText(skillLevel.getContentTitle());

        readLetterButton.setOnClickListener(new DispatchClickListener(3, this, skillLevel));

        SoundSource.FromUrl audioSource = new SoundSource.FromUrl(
                assets.AssetPaths.resolve(SkillLevel.class, skillLevel.get(SkillLevel.audioProperty)));
        // UiActionRunner receives the prepare result; until preparing ends, togglePlayback ignores
        // taps.
        audioPlayer.prepare(getActivity().getApplicationContext(), audioSource, false, new UiActionRunner(this, 5));

        // The menu may be created before or after the content binds, so both this method and
        // onCreateOptionsMenu tint the done icon for completed levels; actionBarGlow is null until
        // the menu exists.
        if (skillLevel.getState() == GoalState.COMPLETED) {
            if (actionBarGlow != null) {
                actionBarGlow.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.sycamore), PorterDuff.Mode.SRC_IN));
            }
        }

        if (showAcceptDialog) {
            contentContractManager.showEntryPoint(BasePresenter.EntryPoint.UNKNOWN);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only an activity implementing SkillLevelView becomes the host; otherwise host stays null
        // and scroll and progress updates skip it.
        if (context instanceof SkillLevelView) {
            host = (SkillLevelView) context;
        }
    }

    /**
     * Pulls dependencies from the activity's component and reads the arguments. skillLevelId must
     * be set here because onCreateView passes it to ContentContractManager; without arguments it
     * stays null and showAcceptDialog stays false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityComponent activityComponent =
                (ActivityComponent) ActivityComponentFactory.from(getActivity());

        AppComponentImpl applicationComponent = activityComponent.plus(new ContinuationAdapter(this)).appComponent;
        repository = applicationComponent.userStorageProvider.get();
        picasso = applicationComponent.picassoProvider.get();
        feature = applicationComponent.featureProvider.get();
        presenter = AppComponentImpl.provideShareManager(applicationComponent);
        customTabsHelper = applicationComponent.customTabActivityHelper();
        analyticsTracker = applicationComponent.analyticsProvider.get();
        timeHelper = applicationComponent.reminderHelper();

        if (getArguments() != null) {
            skillLevelId = getArguments().getString("skillLevelId");
            showAcceptDialog = getArguments().getBoolean("showAcceptDialog");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.skill_level_content_audio, menu);
        MenuItem completeItem = menu.findItem(R.id.action_complete);
        actionBarGlow = new ActionBarIconGlow(getActivity());
        actionBarGlow.setImageResource(R.drawable.ic_done);
        actionBarGlow.setCallBack(new ActionDispatcher2(10, this, completeItem));
        if (content != null) {
            if (content.getState() == GoalState.COMPLETED) {
                actionBarGlow.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.sycamore), PorterDuff.Mode.SRC_IN));
            }
        }
        completeItem.setActionView(actionBarGlow);

        final MenuItem actionPlayPause = menu.findItem(R.id.action_play_pause);
        toolbarPlayPauseView = (PlayPauseView) actionPlayPause.getActionView();
        // Starts in the state that matches the player, which may already be playing when the menu
        // is rebuilt.
        toolbarPlayPauseView.setPlay(audioPlayer != null && audioPlayer.isPlaying());
        toolbarPlayPauseView.setOnClickListener(new ActionClickListener(this, 27));

        // Share stays hidden unless the feature flag is on.
        menu.findItem(R.id.action_share).setVisible(feature.evaluateFlag("share_from_journeys_enabled"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_content_audio, container, false);
        // Views must be bound before any listener is set; the player and contract manager are
        // created further down, after binding, because their callbacks touch these views.
        unbinder = ButterKnife.a(view, this);
        setHasOptionsMenu(true);
        scrollView.setScrollViewCallbacks(this);

        int height = DisplayUtils.getScreenHeight(getActivity());
        int width = DisplayUtils.getScreenWidth(getActivity());
        // The header is sized to the full screen, and layoutLetterCard then positions the card
        // against that same screen height.
        contentHeader.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        letterAudioPauseResumeButton.setOnClickListener(new ViewClickListener(this, 29));
        // togglePlayback reads this button's drawable state to choose between play and pause.
        letterAudioPauseResumeButton.setPlay(false);

        // Once the card has a layout, the listener receives the screen height for placing the card
        // and computing the scroll offsets.
        LayoutUtils.doOnLayout(letterCard, new LetterCardLayoutListener(height, 1, this));

        audioPlayer = new Releasable(2, 1, AudioStreamType.MUSIC_PLAYER);

        //Callback
        audioPlayer.onCompletionListener = new PlaybackCompletionListener(this, 6);
        audioPlayer.progressListener = new AudioProgressListener(this);

        ContentContractManager contractManager = new ContentContractManager(this, true, skillLevelId, timeHelper, this);
        getLifecycle().addObserver(contractManager);
        this.contentContractManager = contractManager;

        // The done block shares bottomInset, which j3 updates as the system bars hide or show.
        CongratsSceneHelper.bindDoneBlock(doneBlock, bottomInset, new ScreenActionRunner(this, 1));

        return view;
    }

    /**
     * End-of-audio path: it tells the presenter, clears resumeOnStart so onStart will not restart
     * playback, resets both progress displays to 0 and flips the buttons back.
     */
    public static kotlin.Unit resetAudioAndShowGoal(ContentAudioFragment fragment) {
        fragment.contentContractManager.skillLevelContentPresenter.onAudioCompleted();
        fragment.resumeOnStart = false;
        fragment.letterAudioProgressBar.setProgress(0);
        fragment.letterAudioPauseResumeButton.toggle();
        if (fragment.host != null) {
            fragment.host.setTranslation(0);
        }

        // The toolbar view is toggled only when its drawable is not already in the play state, so
        // it ends in that state either way.
        if (fragment.toolbarPlayPauseView != null && !fragment.toolbarPlayPauseView.playPauseDrawable.isPlay) {
            fragment.toolbarPlayPauseView.toggle();
        }
        // The goal dialog opens only when the level is neither completed nor in progress and no
        // dialog is already showing; contentProgress must already be bound at this point.
        if (!fragment.goalDialogShown && (fragment.contentProgress.getState() != GoalState.COMPLETED && fragment.contentProgress.getState() != GoalState.IN_PROGRESS)) {
            //Show goal dialog.
            if (fragment.goalDialog == null || !fragment.goalDialog.isShowing()) {
                fragment.goalDialog = new GoalDialog(fragment.getActivity(), fragment.content.getSkillGoal(), fragment.content.getSkill());
                fragment.goalDialog.acceptClickListener = new DialogButtonListener(fragment, 1);
                fragment.goalDialog.show();
            }
        }
        fragment.hideDoneBlock();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing and nulling the player makes onStart, onStop and togglePlayback skip it until
        // a new view creates another.
        unbinder.unbind();

        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            contentContractManager.skillLevelContentPresenter.onCompleteClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerWithActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes only playback the user started; a fresh player or one the user paused stays
        // paused.
        if (audioPlayer != null && !audioPlayer.isPlaying() && resumeOnStart) {
            audioPlayer.play(200);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (audioPlayer != null) {
            // Always pauses on stop but leaves resumeOnStart as it is, so onStart can resume
            // afterwards.
            audioPlayer.pause(200);
        }
    }

    /**
     * Taps are ignored while the player is preparing or absent. The main button's drawable decides
     * the action, the toolbar view is brought to the state the main button will end in, and the
     * main button is toggled last.
     */
    public void togglePlayback() {
        if (audioPlayer != null && !audioPlayer.isPreparing()) {
            if (!letterAudioPauseResumeButton.playPauseDrawable.isPlay) {
                resumeOnStart = false;
                audioPlayer.pause(200);
                if (this.toolbarPlayPauseView != null && !this.toolbarPlayPauseView.playPauseDrawable.isPlay) {
                    this.toolbarPlayPauseView.toggle();
                }
            } else {
                resumeOnStart = true;
                audioPlayer.play(200);
                if (this.toolbarPlayPauseView != null && this.toolbarPlayPauseView.playPauseDrawable.isPlay) {
                    this.toolbarPlayPauseView.toggle();
                }
            }
            letterAudioPauseResumeButton.toggle();
        }
    }

    /**
     * Sets the card's top margin so its bottom lands the dummy view's height below the window
     * bottom; for example, window 2000, card 800 and dummy 300 give a margin of 1500. It then
     * derives the scroll thresholds R2 uses from the card top and the view sizes.
     */
    public static void layoutLetterCard(ContentAudioFragment fragment, int windowHeight) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.letterCard
                .getLayoutParams();
        layoutParams.topMargin = windowHeight - fragment.letterCard.getHeight()
                + fragment.letterDummyView.getHeight();
        fragment.letterCardTop = fragment.letterCard.getTop();
        // Room between the progress bar's bottom and the card top, which is the farthest the bar
        // follows the scroll.
        fragment.progressBarTravel = fragment.letterCardTop
                - fragment.letterAudioProgressBar.getBottom();

        // Scroll point at which the titles start to fade: the card top minus the title bottom and
        // one bar height.
        fragment.alphaFadeStart = fragment.letterCardTop
                - fragment.contentTitleTextView.getBottom()
                - fragment.letterAudioProgressBar.getHeight();
        // Scroll point from which the host gets the visible state, allowing for the height
        // difference between bar and button and for the toolbar.
        fragment.stickyOffset = fragment.letterCardTop - (
                fragment.letterAudioProgressBar.getHeight()
                        - fragment.letterAudioPauseResumeButton.getHeight()) - DisplayUtils
                .getToolbarHeight(fragment.getActivity());
    }

    /**
     * Expands the letter once. It tracks the click, hides the button and dummy view and inflates
     * the stub, which a ViewStub allows only once, then builds the goal box HTML and loads the
     * letter into the WebView in the background.
     */
    public static void showLetterWebView(ContentAudioFragment fragment,
                                         final SkillLevel skillLevel) {
        ContentAudioFragment fragment1 = fragment;
        fragment1.analyticsTracker.trackEventWithProperties("Skill Level Read More Clicked",
                new AnalyticsEvent.EventParams(
                        "Screen", "ContentAudioFragment",
                        "Id", fragment1.skillLevelId,
                        "Type", skillLevel.getType().toString(),
                        "Name", skillLevel.getContentTitle())
        );

        fragment1.readLetterButton.setVisibility(View.GONE);
        fragment1.letterDummyView.setVisibility(View.GONE);

        View row = fragment1.letterViewStub.inflate();

        TextView readingTimeTextView = row.findViewById(R.id.readingTimeTextView);
        TextView dateTextView = row.findViewById(R.id.dateTextView);
        WebView webView = row.findViewById(R.id.webView);
        ImageView logoImageView = row.findViewById(R.id.logoImageView);

        // The bottom margin depends on which of the dummy view and done block are gone: a
        // dimension resource, 0, or 16dp.
        int letterCardMargin;
        if (ViewUtils.isGone(fragment1.letterDummyView)) {
            letterCardMargin = fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.letter_dummy_view_height_minus);
        } else if (ViewUtils.isGone(fragment1.doneBlock)) {
            letterCardMargin = 0;
        } else {
            letterCardMargin = DisplayUtils.dpToPx(16);
        }
        ((ViewGroup.MarginLayoutParams) fragment.letterCard.getLayoutParams()).bottomMargin = letterCardMargin;

        logoImageView.setColorFilter(ColorUtils.parseColor(0, fragment1.content.getSkill().getColor()));

        String time = Clock2.now().toString(ij0.a_2.a(1, 4));

        // ContentWebViewClient intercepts this exact URL to accept the goal instead of navigating
        // to it.
        final String deeplink = "co.thefab.shape://deeplink/acceptgoal/" + fragment1.content.getUid();
        final String unacceptedGoalButtonHtml = fragment.getString(R.string.challenge_accepted);
        String button = fragment.getString(R.string.challenge_accept);

        String html;
        // An in-progress goal shows the accepted label on a flat grey button; otherwise a raised
        // button whose onclick switches to that look before following the link.
        if (fragment1.contentProgress.getState() == GoalState.IN_PROGRESS) {
            html = "<div class=\"box\"> " +
                    "<center class='title'>" + fragment1.contentProgress.getSkillGoal().getTitle() + "</center>" +
                    "<center class='subtitle'>" + StringResourceHelper.getSkillGoalSubtitle(fragment1.getResources(), fragment1.contentProgress.getSkillGoal()) + "</center>" +
                    "<hr><center class='description'>" + fragment1.contentProgress.getSkillGoal().getDescription() + "</center>" +
                    "</br> " +
                    "<center><a class='mdl-button mdl-button--flat mdl-button--grey' href=\"" + deeplink + "\">" + unacceptedGoalButtonHtml + "</a></center>" +
                    "</div>";
        } else {
            html = "<div class=\"box\"> " +
                    "<center class='title'>" + fragment1.contentProgress.getSkillGoal().getTitle() + "</center>" +
                    "<center class='subtitle'>" + StringResourceHelper.getSkillGoalSubtitle(fragment1.getResources(), fragment1.contentProgress.getSkillGoal()) + "</center>" +
                    "<hr><center class='description'>" + fragment1.contentProgress.getSkillGoal().getDescription() + "</center>" +
                    "</br> " +
                    "<center><a class='mdl-button mdl-js-button mdl-button--raised mdl-js-ripple-effect mdl-button--accent'" +
                    "onclick='this.className = \"mdl-button mdl-button--flat mdl-button--grey\"; this.innerHTML=\"" + unacceptedGoalButtonHtml + "\"' " +
                    "href=\"" + deeplink + "\"> " + button + "</a></center>" +
                    "</div> ";
        }


        // Reading time and date show only for CONTENT_AUDIO levels, and the date is the current
        // time formatted above.
        if (fragment1.content.getType() == GoalType.CONTENT_AUDIO) {
            String contentReadingTime = fragment1.content.get(SkillLevel.contentReadingTimeProperty);
            readingTimeTextView.setText(contentReadingTime);
            dateTextView.setText(time);
        } else {
            readingTimeTextView.setVisibility(View.GONE);
            dateTextView.setVisibility(View.GONE);
        }

        String letterUrl = fragment1.content.getContent();
        Ln.i("ContentAudioFragment", "Webview loads %s in content audio screen", b2_2.W(letterUrl));

        BaseWebViewClient webViewClient = new ContentWebViewClient(fragment, letterUrl, deeplink);

        // The WebView stays hidden until ContentWebViewClient.onPageFinished fades it in.
        WebViewUtils.INSTANCE.hideWebView(webView);
        WebViewUtils.INSTANCE.setupWebView(fragment1.requireActivity(), fragment1.customTabsHelper,
                webView, webViewClient.client,
                new WebViewUtils.LoadSettings(letterUrl, fragment1.repository.getUserMail(),
                        ColorUtils.parseColor(0, fragment1.content.getSkill().getColor())));
        // ContentLoadTask runs off the main thread with the URL, time and HTML, and
        // TaskContinuation2 handles its result with the WebView on the UI thread.
        Task.callInBackground(new ContentLoadTask(fragment1, letterUrl, time, html, 0))
                .continueWith(new TaskContinuation2(webView, 3), Task.UI_THREAD_EXECUTOR);

    }
}
