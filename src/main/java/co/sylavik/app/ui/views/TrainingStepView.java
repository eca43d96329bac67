/*
 * A FrameLayout that shows one training step from a data-bound layout: duration, title, optional
 * long description, image, progress bar, step counter, and skip, close, mute and pause buttons.
 * bindTraining fills every part from a TrainingStep, the list of steps it belongs to and its
 * Training, while setMuted, setPauseResume and setProgress update the buttons and the bar as the
 * step plays. setImageLoader must run before bindTraining and before the view is detached, since
 * both use imageLoader without a null check.
 */
package co.sylavik.app.ui.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.b2_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.n_2;

import app.binding2.LayoutTrainingStepBinding;
import app.dravovio.fragments.ClickHandler;
import compat.ContextCompatHelper;
import app.animation.ReminderHelper;
import app.garvolix.ViewClickHandler;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;
import app.android.SwitchPredicate;
import md0.EntryColumns;
import app.ui.shared.ColorUtils;

import co.sylavik.app.R;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class TrainingStepView extends FrameLayout {
    public static final int DEFAULT_STEP;
    /**
     * Holds the step last bound, not the Training.
     */
    public TrainingStep training;
    /**
     * Taken from the application component; formats step durations for durationView.
     */
    public final ReminderHelper timeFormatter;
    public boolean isMuted;
    public boolean isPaused;
    public TrainingStepListener listener;
    public Picasso imageLoader;
    public LayoutTrainingStepBinding binding;
    /**
     * Image URL last requested in bindTraining, handed back to imageLoader on detach.
     */
    public String currentImageUrl;

    static {
        DEFAULT_STEP = 0;
    }

    public TrainingStepView(n_2 activity) {
        super(activity, null, 0);
        this.isPaused = false;
        this.isMuted = false;
        this.timeFormatter = ((AppComponent) ActivityComponentFactory.getApplicationComponent(getContext())).reminderHelper();

        // Inflated with attach set to true, so the layout's root becomes this view's child and
        // every binding field refers into it.
        this.binding = (LayoutTrainingStepBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.layout_training_step,
                this, true, null);
    }

    /**
     * Applied over full-screen images flagged for white text, and over the training image with its
     * black gradient.
     */
    public final void applyLightTextStyle() {
        this.binding.durationView.setTextColor(Color.WHITE);
        this.binding.textView.setTextColor(Color.WHITE);
        this.binding.longDescriptionView.setTextColor(Color.WHITE);
        this.binding.closeButton.setImageResource(R.drawable.ic_cross);
    }

    /**
     * Each button gets a handler holding this view and its own action number; this runs from
     * onAttachedToWindow, so the listeners are set again on each attach.
     */
    public final void bindClicks() {
        this.binding.skipButton.setOnClickListener(new ViewClickHandler(this, 4));
        this.binding.closeButton.setOnClickListener(new ClickDispatcher(this, 2));
        this.binding.muteButton.setOnClickListener(new ClickHandler(this, 8));
        this.binding.pauseButton.setOnClickListener(new app.listeners2.ClickDispatcher(this, 9));
    }

    public final void bindTraining(TrainingStep step, boolean muted, List<TrainingStep> list, Training training) {
        this.isMuted = muted;
        this.training = step;
        TextView textView = this.binding.durationView;
        String str = "∞";
        if (!step.isPauseStep()) {
            long duration = step.getDuration();
            // Durations above 60000 are cut down to a whole multiple of 60000: 150000 becomes
            // 120000, while 45000 and exactly 60000 pass unchanged.
            if (duration > 60000) {
                duration -= duration % 60000;
            }
            str = this.timeFormatter.formatDuration(duration);
        }
        textView.setText(str);
        ImageView imageView = this.binding.skipButton;
        EntryColumns.BooleanColumn booleanColumn = TrainingStep.isTextWhiteColumn;
        // isTextWhiteColumn picks the plain skip icon when true and the dark variant when false;
        // the same column decides light text for full-screen images.
        imageView.setImageResource(step.get(booleanColumn).booleanValue() ? R.drawable.ic_skip_mmf_training : R.drawable.ic_skip_mmf_training_dark);
        // Skip shows only when the training allows it and the step is not last in list: with 5
        // steps, the one at index 4 hides it. With an empty list, indexOf gives -1, which equals
        // size - 1, so skip hides too.
        this.binding.skipButton.setVisibility((training.get(Training.allowSkip).booleanValue() && list.indexOf(step) != list.size() - 1) ? View.VISIBLE : View.GONE);
        this.binding.textView.setText((String) step.get(TrainingStep.textColumn));
        EntryColumns.ColumnDefinition columnDefinition = TrainingStep.longDescriptionColumn;
        // Only this branch touches the description view; when it is not taken, the view keeps its
        // earlier state.
        if (!b2_2.v0((String) step.get(columnDefinition))) {
            this.binding.longDescriptionView.setVisibility(View.VISIBLE);
            this.binding.longDescriptionView.setText((String) step.get(columnDefinition));
        }
        if (b2_2.t0(step.getImage())) {
            // Full-screen steps put the image in imageView on an opaque black card (-16777216) and
            // hide the placeholder; other step images go into placeholderView on a white card.
            if (Boolean.TRUE.equals((Boolean) step.get(TrainingStep.isFullScreenColumn))) {
                this.binding.imageView.setVisibility(View.VISIBLE);
                this.binding.placeholderView.setVisibility(View.GONE);
                this.binding.cardView.setCardBackgroundColor(-16777216);
                this.currentImageUrl = step.getImage();
                RequestCreator imageCreator2 = imageLoader.load(this.currentImageUrl);
                imageCreator2.d = true;
                imageCreator2.b();
                imageCreator2.l(1, 2);
                imageCreator2.into(this.binding.imageView, null);
                if (Boolean.TRUE.equals((Boolean) step.get(booleanColumn))) {
                    applyLightTextStyle();
                }
            } else {
                this.binding.placeholderView.setVisibility(View.VISIBLE);
                this.binding.cardView.setCardBackgroundColor(-1);
                this.currentImageUrl = step.getImage();
                RequestCreator imageCreator = this.imageLoader.load(this.currentImageUrl);
                imageCreator.d = true;
                imageCreator.b();
                imageCreator.l(1, 2);
                imageCreator.into(this.binding.placeholderView, null);
            }
        } else {
            // Without a step image, the training's big image is preferred, falling back to its
            // regular image.
            if (b2_2.t0(training.getBigImage())) {
                this.currentImageUrl = training.getBigImage();
            } else {
                this.currentImageUrl = training.getImage();
            }
            if (b2_2.t0(this.currentImageUrl)) {
                // The training image fills imageView over a card in the training's
                // placeholderColor, under a top-to-bottom black gradient from 40% to 70% alpha,
                // with light text on top.
                this.binding.cardView.setCardBackgroundColor(ColorUtils.parseColor(0, training.get(Training.placeholderColor)));
                this.binding.imageView.setVisibility(View.VISIBLE);
                applyLightTextStyle();
                int color = ContextCompatHelper.getColor(getContext(), R.color.black);
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                GradientDrawable gradientDrawable = new GradientDrawable(orientation,
                        new int[]{ColorUtils.withAlpha(0.4f, color),
                                ColorUtils.withAlpha(0.7f, color)});
                this.binding.gradientView.setVisibility(View.VISIBLE);
                this.binding.gradientView.setBackground(gradientDrawable);
                RequestCreator imageCreator3 = imageLoader.load(this.currentImageUrl);
                imageCreator3.d = true;
                imageCreator3.b();
                imageCreator3.l(1, 2);
                imageCreator3.into(this.binding.imageView, null);
            } else {
                // With no image at all, the placeholder is made INVISIBLE, so it still keeps its
                // space.
                this.binding.placeholderView.setVisibility(View.INVISIBLE);
            }
        }
        // Each bind restarts the bar at 0 and sets the mute icon the same way setMuted does.
        this.binding.progressBar.setProgress(0.0f);
        if (this.isMuted) {
            this.binding.muteButton.setImageResource(R.drawable.ic_unmute_mmf);
        } else {
            this.binding.muteButton.setImageResource(R.drawable.ic_mute_mmf);
        }
        // position is the 1-based place of this step's uid among the steps SwitchPredicate(1)
        // keeps: with 4 such steps and this one third, the text is "3/4". If the uid is not found,
        // the loop runs out and position equals size.
        if (Boolean.TRUE.equals(step.get(TrainingStep.isStepColumn))) {
            List steps = (List) list.stream()
                    .filter(new SwitchPredicate(1))
                    .collect(Collectors.toList());
            int size = steps.size();
            Iterator it = steps.iterator();
            int position = 0;
            while (it.hasNext()) {
                position++;
                if (((TrainingStep) it.next()).getUid().equals(step.getUid())) {
                    break;
                }
            }
            // With one or no counted steps, the method returns without changing the counter's
            // visibility; only non-step steps hide it below.
            if (size > 1) {
                this.binding.counterView.setVisibility(View.VISIBLE);
                this.binding.counterView.setText(String.format("%d/%d", position, size));
                return;
            }
            return;
        }
        this.binding.counterView.setVisibility(View.GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindClicks();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.imageLoader.f(this.currentImageUrl);
    }

    /**
     * The card's step has just become the current one (TrainingFragment, on the next-step
     * broadcast): its timer starts empty and it shows as playing.
     */
    public final void startStep() {
        setProgress(0.0f);
        setPauseResume(false);
    }

    public void setImageLoader(Picasso picasso) {
        this.imageLoader = picasso;
    }

    public void setListener(TrainingStepListener trainingStepListener) {
        this.listener = trainingStepListener;
    }

    public void setMuted(boolean muted) {
        this.isMuted = muted;
        if (this.isMuted) {
            this.binding.muteButton.setImageResource(R.drawable.ic_unmute_mmf);
        } else {
            this.binding.muteButton.setImageResource(R.drawable.ic_mute_mmf);
        }
    }

    /**
     * isPaused is always stored, but the icon changes only when progressBar is bound: paused shows
     * the play icon, and playing shows the pause icon.
     */
    public void setPauseResume(boolean paused) {
        this.isPaused = paused;
        if (this.binding.progressBar != null) {
            if (paused) {
                this.binding.pauseButton.setImageResource(R.drawable.ic_play_mmf);
            } else {
                this.binding.pauseButton.setImageResource(R.drawable.ic_pause_ritual);
            }
        }
    }

    public void setProgress(float progress) {
        if (this.binding.progressBar != null) {
            this.binding.progressBar.setProgress(progress);
        }
    }

    public void setStepTitleAlpha(float alpha) {
        this.binding.textView.setAlpha(alpha);
        this.binding.durationView.setAlpha(alpha);
    }

    public void setStepTitleScale(float scale) {
        // setTextSize takes sp, so scale 1 gives 20 sp and 0.5 gives 10 sp for both the title and
        // the duration.
        this.binding.textView.setTextSize(scale * 20.0f);
        this.binding.durationView.setTextSize(scale * 20.0f);
    }

    public interface TrainingStepListener {
    }
}
