/*
 * Looks up the thirteen views of the training step screen by id in views[0] and then tags the
 * roots with this binding. It declares no variables and runs no expressions, so the step view
 * drives the picture, texts, counter, duration, progress ring and button states directly through
 * the public fields. The picture card stacks the image, its placeholder and a gradient view, which
 * the fields expose one by one.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.SimpleCircularProgressbar;

/**
 * Data binding of layout_training_step (TrainingStepView): the step's picture card with its
 * placeholder and gradient, the texts, the counter and duration, the progress ring and the close,
 * skip, mute and pause buttons.
 */
public class LayoutTrainingStepBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;
    public final ImageView placeholderView;
    public final View gradientView;
    public final ImageView closeButton;
    public final TextView counterView;
    public final TextView textView;
    public final TextView longDescriptionView;
    /**
     * This is the custom SimpleCircularProgressbar, not an Android ProgressBar, so the progress
     * ring is set through that view's own methods.
     */
    public final SimpleCircularProgressbar progressBar;
    public final TextView durationView;
    public final ImageView muteButton;
    public final ImageView pauseButton;
    public final ImageView skipButton;

    /**
     * Only the first element of the array is searched for ids; any other roots are just tagged by
     * setRootTag at the end.
     */
    public LayoutTrainingStepBinding(DataBindingComponent bindingComponent, View[] views) {
        super(bindingComponent, views[0], 0);
        View root = views[0];
        this.cardView = root.findViewById(R.id.cardView);
        this.imageView = root.findViewById(R.id.imageView);
        this.placeholderView = root.findViewById(R.id.placeholderView);
        this.gradientView = root.findViewById(R.id.gradientView);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.counterView = root.findViewById(R.id.counterView);
        this.textView = root.findViewById(R.id.textView);
        this.longDescriptionView = root.findViewById(R.id.longDescriptionView);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.durationView = root.findViewById(R.id.durationView);
        this.muteButton = root.findViewById(R.id.muteButton);
        this.pauseButton = root.findViewById(R.id.pauseButton);
        this.skipButton = root.findViewById(R.id.skipButton);
        // Called once every field is assigned, so a lookup of the binding from its views finds it
        // fully built.
        setRootTag(views);
    }
}
