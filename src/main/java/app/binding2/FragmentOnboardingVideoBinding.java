/*
 * Gives the video onboarding step's views to the fragment and fills them from a VideoViewModel.
 * setViewModel routes each text and button through show, which sets visibility, text and colour
 * together from one flag, text and colour. setHandler separately routes the three buttons' clicks
 * to a single Handler. The two setters do not depend on each other, so either can come first, and
 * either can be called again to replace earlier values or listeners.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import co.sylavik.app.R;
import onboarding.VideoViewModel;

/**
 * Data-binding base of layout fragment_onboarding_video (FragmentOnboardingVideoBindingImpl is what
 * DataBinderMapperImpl builds): the video, its scrim and placeholder, the close button, the texts
 * and the buttons. setViewModel shows the step's texts in their colours; setHandler takes the
 * object the buttons report to.
 */
public abstract class FragmentOnboardingVideoBinding extends ViewDataBinding {

    /** What the video step's buttons report to. */
    public interface Handler {
        void onPositiveClicked();

        void onNegativeClicked();

        void onCloseClicked();
    }

    public final LinearLayout bottomLayout;
    public final ImageView closeButton;
    public final View darkScrim;
    public final Button negativeButton;
    public final ImageView placeholder;
    public final Button positiveButton;
    public final TextView subtitle;
    public final TextView title;
    public final StyledPlayerView video;

    /**
     * Views are found by id here, so an id absent from the layout leaves its field null.
     */
    protected FragmentOnboardingVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.bottomLayout = root.findViewById(R.id.bottomLayout);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.darkScrim = root.findViewById(R.id.darkScrim);
        this.negativeButton = root.findViewById(R.id.negativeButton);
        this.placeholder = root.findViewById(R.id.placeholder);
        this.positiveButton = root.findViewById(R.id.positiveButton);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.title = root.findViewById(R.id.title);
        this.video = root.findViewById(R.id.video);
    }

    /**
     * Inflated with no parent and not attached: the caller adds getRoot() to its own container.
     */
    public static FragmentOnboardingVideoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_video, null, false);
    }

    /**
     * Hidden views still receive their text and colour. For example, getHasSubtitle() false makes
     * subtitle GONE while it still holds the view model's subtitle text. Colours arrive as
     * resolved ints, so nothing is parsed here.
     */
    public void setViewModel(VideoViewModel viewModel) {
        show(title, viewModel.getHasTitle(), viewModel.getTitle(), viewModel.getTextColor());
        show(subtitle, viewModel.getHasSubtitle(), viewModel.getSubtitle(), viewModel.getSubtitleColor());
        show(positiveButton, viewModel.getHasPositiveButton(), viewModel.getCtaText(), viewModel.getCtaTextColor());
        show(negativeButton, viewModel.getHasNegativeButton(), viewModel.getNegativeButtonText(), viewModel.getNegativeButtonTextColor());
        // ImageView.setColorFilter(int) tints the close icon with SRC_ATOP, so the icon's shape
        // keeps its alpha and takes the given colour.
        closeButton.setColorFilter(viewModel.getCloseButtonColor());
    }

    /**
     * All three listeners capture the same handler, and each call replaces all three listeners.
     */
    public void setHandler(Handler handler) {
        positiveButton.setOnClickListener(view -> handler.onPositiveClicked());
        negativeButton.setOnClickListener(view -> handler.onNegativeClicked());
        closeButton.setOnClickListener(view -> handler.onCloseClicked());
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
     */
    private static void show(TextView view, boolean shown, String text, int color) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setText(text);
        view.setTextColor(color);
    }
}
