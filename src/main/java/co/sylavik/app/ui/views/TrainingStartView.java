/*
 * Builds the start card shown before a training. The constructor inflates a layout and binds its
 * child views, and init then sets the lock state, download state, background, image, title,
 * subtitle and duration from a Training. init must run before isLocked, setStartButtonEnabled or
 * any click, because they all read training. The download methods fade the progress layout and the
 * downloaded button in and out, and switch the start button between its enabled and disabled
 * looks. Clicks go to the TrainingFragment held as listener: a locked card opens the subscribe
 * dialog, a card not yet downloaded refreshes the internet snackbar, and a downloaded card starts
 * the TrainingService and drives its first step.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;

import actions.ClickAction;
import app.animation.AnimationFactory;
import app.android.TrainingServiceToggle;
import audio.Releasable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import util.Preconditions;
import compat.ContextCompatHelper;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.listeners.AnimationListenerAdapter;
import purchase.SubscribeSuccessCallback;
import app.speech.Speaker;
import app.util.CountdownTimer;
import app.util.TickingTimer;
import app.ui.shared.ColorUtils;
import app.ui.shared.SnackbarUtils;
import sound.SoundSource;

import co.sylavik.app.R;
import co.sylavik.app.android.TrainingService;
import co.sylavik.app.ui.screen.training.TrainingFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.enums.DownloadState;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Custom view managing both Start Button and Download Progress indicators of a sphere.
 */
public class TrainingStartView extends FrameLayout implements View.OnClickListener {
    /**
     * Filled by the ButterKnife call in the constructor and released by unbinder.unbind in
     * onDetachedFromWindow, after which these fields are null.
     */
    @BindView(R.id.trainingImageView) ImageView trainingImageView;
    @BindView(R.id.downloadProgressLayout) LinearLayout downloadProgressLayout;
    @BindView(R.id.downloadProgressValue) TextView downloadProgressValue;
    @BindView(R.id.downloadedButton) Button downloadedButton;
    @BindView(R.id.trainingStartButton) GlowFloatingActionButton trainingStartButton;
    @BindView(R.id.trainingTitle) TextView trainingTitle;
    @BindView(R.id.trainingSubtitle) TextView trainingSubtitle;
    @BindView(R.id.trainingDuration) TextView trainingDuration;
    @BindView(R.id.notNowButton) TextView notNowButton;
    @BindView(R.id.trainingBackground) View trainingBackground;
    @BindView(R.id.color_dim) View colorDim;
    @BindView(R.id.cardViewTrainingStart) CardView cardViewTrainingStart;

    /**
     * Set by the component injection at the top of the constructor, so it is ready before init
     * loads the image.
     */
    @Inject public Picasso picasso;

    /**
     * Set by init or setTraining. isLocked checks that it is non-null.
     */
    public Training training;
    /**
     * Chosen in init, preferring the big image, and handed to picasso again on detach.
     */
    public String imageUrl;
    public final Unbinder unbinder;
    /**
     * unlocked and subscribed feed isLocked; unlock() sets unlocked to true.
     */
    public boolean unlocked;
    public boolean subscribed;

    /**
     * Typed as an empty interface, but every use below casts it to TrainingFragment; each click
     * branch does nothing while it is null.
     */
    public TrainingActionListener listener;

    public interface TrainingActionListener {
    }

    public TrainingStartView(androidx.fragment.app.n_2 activity) {
        super(activity, null);
        ((ActivityComponent) ActivityComponentFactory.from(getContext())).inject(this);
        inflate(activity, R.layout.layout_training_start, this);
        unbinder = ButterKnife.a(this, this);
        // The view itself handles clicks for all three buttons and tells them apart by id in
        // onClick.
        trainingStartButton.setOnClickListener(this);
        notNowButton.setOnClickListener(this);
        downloadedButton.setOnClickListener(this);
    }

    /**
     * duration is in milliseconds; showDownloadProgress disables the start button and shows the
     * percentage; hide removes the duration text.
     */
    public final void init(Training training, long duration, boolean unlocked, boolean showDownloadProgress, boolean hide, long downloadProgress, boolean subscribed) {
        this.training = training;
        this.unlocked = unlocked;
        this.subscribed = subscribed;

        // A locked card gets the unlock icon, the not-now button and the start button animation;
        // the downloaded button appears only for an unlocked card whose training is already
        // downloaded.
        if (isLocked()) {
            trainingStartButton.setImageResource(R.drawable.ic_unlock_feature);
            notNowButton.setVisibility(View.VISIBLE);
            trainingStartButton.startAnimation();
        } else if (training.getDownloadState() == DownloadState.DOWNLOADED){
            downloadedButton.setVisibility(VISIBLE);
        }


        // Called after training is assigned, because setStartButtonEnabled reads the training
        // colour.
        setStartButtonEnabled(!showDownloadProgress);
        if (showDownloadProgress) {
            updateDownloadProgress(downloadProgress);
        }
        trainingBackground.setBackgroundColor(ColorUtils.parseColor(0, training.get(Training.placeholderColor)));
        cardViewTrainingStart.setPreventCornerOverlap(false);

        // When b2_2.v0 holds for the big image, the regular image URL is used instead.
        if (!b2_2.v0(training.getBigImage())) {
            imageUrl = training.getBigImage();
        } else {
            imageUrl = training.getImage();
        }
        // With an image URL, a dim gradient is set and the image is loaded; without one, the
        // training colour tints the image view and the training is logged.
        if (b2_2.t0(imageUrl)) {
            int topColor = ContextCompatHelper.getColor(getContext(), R.color.black);
            // The gradient runs from black scaled by applyAlpha 0.2 at the top to 0.4 at the
            // bottom.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{ColorUtils.applyAlpha(0.2f, topColor), ColorUtils.applyAlpha(0.4f, topColor)});
            colorDim.setBackground(gradientDrawable);
            picasso
                    .i(imageUrl)
                    .j(trainingImageView, new Callback() {
                        @Override
                        public void onError(Exception e) {
                        }

                        @Override
                        public void onSuccess() {
                            AlphaAnimation fadeAnimation = AnimationFactory.fadeIn(300L);
                            // The callback can arrive after onDetachedFromWindow has unbound the
                            // views, which leaves the field null, so the fade runs only on a bound
                            // view.
                            final View dest = trainingImageView;
                            if (dest != null) {
                                dest.startAnimation(fadeAnimation);
                            }
                        }
                    });
        } else {
            if (!b2_2.v0(training.get(Training.color))) {
                trainingImageView.setColorFilter(ColorUtils.parseColor(0, training.get(Training.color)));
            }
            Ln.e("TrainingStartView", "Training image is null or empty:" + training.toString());
        }

        trainingTitle.setText(training.getName());
        trainingSubtitle.setText(training.get(Training.subtitle));

        final long minMillis = 60000L; // 1min in ms
        // Floors to whole minutes with a minimum of one. For example, 150000 ms keeps 120000 and
        // shows 2, while 60000, 30000, zero or a negative value all become 60000 and show 1.
        final long roundedToMinMillis = (duration > minMillis ? (duration - (duration % minMillis)) : minMillis);
        final int durationMinutes = (int) (roundedToMinMillis / minMillis);
        if (hide) {
            trainingDuration.setVisibility(View.GONE);
        } else {
            // The minute count fills R.string.min, and the result is lowercased.
            trainingDuration.setText(getContext().getResources().getString(R.string.min, durationMinutes).toLowerCase());
        }
    }

    public final boolean isLocked() {
        Preconditions.checkNotNull(training, "isLocked should only be called after init(...)");
        // True only for a premium training that is not unlocked while subscribed is true.
        return training.isPremium() && !unlocked && subscribed;
    }

    public final void unlock(){
        // After this, isLocked returns false, so the next start click takes the download branch.
        unlocked = true;
        notNowButton.setVisibility(View.GONE);
        trainingStartButton.setImageResource(R.drawable.ic_play_big_white);
    }

    /**
     * Enabled: the training colour tints the button when b2_2.v0 does not hold for it, and any
     * filter is cleared. Disabled: an alto tint with a warm_grey_six filter.
     */
    public final void setStartButtonEnabled(boolean enabled) {
        trainingStartButton.setEnabled(enabled);
        if (enabled) {
            if (!b2_2.v0(training.get(Training.color))) {
                ViewUtils.setTintColor(ColorUtils.parseColor(0, training.get(Training.color)), trainingStartButton);
            }
            trainingStartButton.clearColorFilter();
        } else {
            ViewUtils.setTintColor(getResources().getColor(R.color.alto), trainingStartButton);
            trainingStartButton.setColorFilter(getResources().getColor(R.color.warm_grey_six));
        }
    }

    public final void hideDownloadedButton() {
        Animation fadeOut = AnimationFactory.fadeOut(700L);
        fadeOut.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only when the 700 ms fade ends, so the button stays visible while it
                // fades.
                downloadedButton.setVisibility(GONE);
            }
        });
        downloadedButton.startAnimation(fadeOut);
    }

    public final void showDownloadProgress() {
        Animation fadeIn = AnimationFactory.fadeIn(700L);
        // ProgressStartListener receives the fade's callbacks; the start button is disabled at
        // once, not when the fade ends.
        fadeIn.setAnimationListener(new ProgressStartListener(this));
        downloadProgressLayout.startAnimation(fadeIn);
        setStartButtonEnabled(false);
    }

    public final void showDownloadedButton() {
        // The button is re-enabled at once, while the swap from progress layout to downloaded
        // button waits for the fade to end.
        setStartButtonEnabled(true);
        Animation fadeOut = AnimationFactory.fadeOut(700L);
        fadeOut.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                downloadProgressLayout.setVisibility(GONE);
                downloadedButton.setVisibility(VISIBLE);
            }
        });
        downloadProgressLayout.startAnimation(fadeOut);
    }

    public final void updateDownloadProgress(long downloadProgress) {
        if (downloadProgressValue != null) {
            // Pads the value to three characters, so 5 shows as "  5%" and 100 as "100%".
            downloadProgressValue.setText(String.format("%1$3d%%", downloadProgress));
        }
        // Makes the layout visible in case no fade-in ran, as when init shows progress directly.
        if(downloadProgressLayout.getVisibility() != VISIBLE){
            downloadProgressLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == trainingStartButton.getId()) {
            if(isLocked()){
                if (listener != null) {
                    // Locked: tracks the event, then opens the subscribe dialog tagged "training_"
                    // plus the fragment's trainingId, with a SubscribeSuccessCallback wrapping the
                    // fragment.
                    TrainingFragment trainingFragment = (TrainingFragment) listener;
                    trainingFragment.analytics.trackSphereSubscribe("TrainingFragment", "onSubscribeToSphere");
                    trainingFragment.purchaseManager.showSubscribeDialog(trainingFragment.getParentFragmentManager(),
                            "training_" + trainingFragment.trainingId,
                            new SubscribeSuccessCallback(trainingFragment));
                }
            } else {
                if (training.getDownloadState() != DownloadState.DOWNLOADED) {
                    if (listener != null) {
                        ((TrainingFragment) listener).updateInternetSnackbar();
                    }
                } else {
                    if (listener != null) {
                        TrainingFragment trainingFragment = (TrainingFragment) listener;
                        // An existing step snackbar for which d() holds gets b(3) before the
                        // service starts.
                        BaseTransientBottomBar snackbar = trainingFragment.stepSnackbar;
                        if (snackbar != null && snackbar.d()) {
                            trainingFragment.stepSnackbar.b(3);
                        }
                        trainingFragment.host.startTrainingService();
                        // Read straight from the fragment after startTrainingService and
                        // dereferenced at once, so the fragment must already hold the service.
                        TrainingService service = trainingFragment.trainingService;
                        // Start playback only if the training has not been started yet
                        if (service.stepIndex == -1) {
                            service.notificationShown = false;
                            // A training started from a playing ritual first takes down the ritual
                            // service's notification (16044). notificationShown is cleared first
                            // so exactly one update of the training notification follows.
                            if (service.lorviTroCall) {
                                service.notification.notificationManager.cancel(16044);
                            }
                            // Moves to the first step: its full duration is the time left, and the
                            // next-step broadcast takes the start card off the fragment's queue.
                            service.nextStep();
                            if (!service.notificationShown) {
                                service.notificationShown = true;
                                service.notification.update(1, service.elapsedMillis);
                            }
                            // The background track goes to the secondary player, the step sound to
                            // the primary one, as pause() and resume() treat them.
                            if (!b2_2.v0(service.training.getSoundTrack())) {
                                // Whether the background track loops comes from the training's
                                // soundTrackLoop flag; no listener is passed.
                                SoundSource.FromUrl backgroundSource = new SoundSource.FromUrl(service.training.getSoundTrack());
                                boolean loopBackground = service.training.get(Training.soundTrackLoop).booleanValue();
                                service.secondaryPlayer.play(service.getApplicationContext(), backgroundSource,
                                        loopBackground, null);
                            }
                            // currentStep is assigned inside this condition, and only when
                            // stepIndex is within trainingSteps, so the text check below uses
                            // whatever currentStep then holds.
                            if (service.stepIndex < service.trainingSteps.size()
                                    && !b2_2.v0((service.currentStep = service.trainingSteps.get(service.stepIndex)).getSound())) {
                                SoundSource.FromUrl stepSource = new SoundSource.FromUrl(service.currentStep.getSound());
                                // A step without duration loops its sound.
                                boolean looping = service.currentStep.isPauseStep();
                                Releasable stepPlayer = service.primaryPlayer;
                                Context applicationContext = service.getApplicationContext();
                                // Once loaded, the step sound starts at the full volume.
                                TrainingServiceToggle stepSoundListener = new TrainingServiceToggle(service, false);
                                stepPlayer.prepare(applicationContext, stepSource, looping, stepSoundListener);
                                // Resumes a step sound part-way through. For example, a step time
                                // of 30000 with 25000 remaining plays from 5000. Zero or negative
                                // offsets play from the start.
                                int offset = (int) (service.currentStep.getDuration() - service.elapsedMillis);
                                if (offset > 0) {
                                    service.primaryPlayer.playFrom(offset);
                                }
                            }
                            // The step text is spoken only when a speaker exists, with false as
                            // the second argument.
                            if (!b2_2.v0(service.currentStep.get(TrainingStep.textColumn))) {
                                String text = service.currentStep.get(TrainingStep.textColumn);
                                Speaker speaker = service.tts.speaker;
                                if (speaker != null) {
                                    speaker.speak(text, false);
                                }
                            }
                            service.playing = true;
                            (service.countdown = new TickingTimer(service.elapsedMillis, 100L)).addListener(service);
                            CountdownTimer timer = service.countdown;
                            synchronized (timer) {
                                timer.start(timer.millisUntilFinished);
                            }
                            // Rebuild the uid -> number mapping of numbered steps
                            if (service.stepNumbersDirty) {
                                HashMap<String, Integer> stepNumbers = service.stepPositions;
                                stepNumbers.clear();
                                service.trainingPosition = 0;
                                // For example, steps whose isStepColumn flags are true, false,
                                // true map the first uid to 1 and the third to 2, and
                                // trainingPosition ends at 2.
                                for (TrainingStep step : service.trainingSteps) {
                                    if (step.get(TrainingStep.isStepColumn).booleanValue()) {
                                        service.trainingPosition++;
                                        stepNumbers.put(step.getUid(), service.trainingPosition);
                                    }
                                }
                                // Cleared so the mapping is rebuilt only after something marks it
                                // dirty again.
                                service.stepNumbersDirty = false;
                            }
                        }
                    }
                }
            }

        } else if (v.getId() == notNowButton.getId()) {
            if(listener != null){
                ((TrainingFragment)listener).getActivity().finish();
            }
        } else if (v.getId() == downloadedButton.getId()) {
            if(listener != null){
                TrainingFragment trainingFragment = (TrainingFragment) listener;
                BaseTransientBottomBar snackbar = trainingFragment.stepSnackbar;
                // A new snackbar is built only when there is none or d() does not hold for the
                // current one. Its text names the training, l is given the lipstick colour, and k
                // takes the remove label with ClickAction(fragment, 3) before g() is called.
                if (snackbar == null || !snackbar.d()) {
                    (trainingFragment.stepSnackbar = SnackbarUtils.create(trainingFragment.getActivity(),
                            trainingFragment.getString(R.string.training_remove_download_text,
                                    trainingFragment.trainingData.training.getName())))
                            .l(ContextCompatHelper.getColor(trainingFragment.getActivity(), R.color.lipstick));
                    trainingFragment.stepSnackbar.k(R.string.training_remove_download_button, new ClickAction(trainingFragment, 3));
                    trainingFragment.stepSnackbar.g();
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // super runs first. Picasso then receives the image view if it is still bound and the
        // image URL, and the views are unbound last, so later callbacks see null fields.
        super.onDetachedFromWindow();
        if (trainingImageView != null) {
            picasso.b(trainingImageView);
        }
        picasso.f(imageUrl);
        unbinder.unbind();
    }

    public void setOnTrainingActionListener(TrainingStartView.TrainingActionListener listener) {
        this.listener = listener;
    }

    public void setTraining(Training training) {
        // Replaces the training without touching the bound views, so the card keeps showing what
        // init set.
        this.training = training;
    }
}
