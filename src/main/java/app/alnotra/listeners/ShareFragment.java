/*
 * Share step of the challenge flow, driven by a ShareConfig passed as the parcelable argument
 * shareConfig. onCreate injects an image loader, a text formatter, a picture provider and a
 * presenter, then reads the config. onViewBound fills the title, description, button labels and
 * picture from it. The cancel button opens the config's deeplink through AlnoTraClickListener mode
 * 1, while the share button only advances through ShareContinueClickListener. A successful picture
 * load fades the picture in through ShareImageLoadCallback.
 */
package app.alnotra.listeners;

import android.os.Bundle;
import android.text.Spanned;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.binding2.ChallengeShareBinding;
import app.challenge3.ChallengeBasePresenter;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;
import app.share.ShareConfig;
import app.ui.dispatch.ContinuationAdapter;
import app.ui.shared.TextFormatter;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.alnotra.BaseAlnoTraFragment;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ShareFragment extends BaseAlnoTraFragment {
    public static final int VIEW_TAG = 0;
    public Picasso picasso;
    /**
     * Resolves placeholders in config strings. The title, description and picture URL pass through
     * it; the button labels do not.
     */
    public text.TextFormatter shareTextFormatter;
    public ChallengePictureProvider pictureResolver;
    public ChallengeBasePresenter shareHelper;
    public ShareConfig shareConfig;

    @Override
    public final String getScreenName() {
        return "ShareFragment";
    }

    @Override
    public final ImageView getBackgroundImageView() {
        return ((ChallengeShareBinding) binding).backgroundLayout.backgroundImage;
    }

    @Override
    public final Toolbar getToolbar() {
        return ((ChallengeShareBinding) binding).toolbarLayout.toolbar;
    }

    @Override
    public final void onViewBound(final ViewDataBinding binding, Bundle savedInstanceState) {

        final ChallengeShareBinding shareBinding = (ChallengeShareBinding) binding;
        super.onViewBound(shareBinding, savedInstanceState);

        // The title and description go through placeholder resolution and then HTML parsing, so
        // the config text may hold markup.
        final Spanned challengeTitle = TextFormatter.fromHtml(shareTextFormatter.resolve(shareConfig.title));
        shareBinding.title.setText(challengeTitle);

        final Spanned challengeDescription = TextFormatter.fromHtml(shareTextFormatter.resolve(shareConfig.description));
        shareBinding.description.setText(challengeDescription);

        // Button labels are used verbatim, with no placeholder resolution or HTML parsing.
        String shareButtonText = shareConfig.shareButtonText;
        shareBinding.shareButton.setText(shareButtonText);

        shareButtonText = shareConfig.cancelButtonText;
        shareBinding.cancelButton.setText(shareButtonText);

        String challengePicture = shareConfig.pictureUrl;
        // {{CHALLENGE_PICTURE}} in the config's picture URL is replaced with the provider's URL
        // for this challenge. For example, a config URL made of just that placeholder resolves to
        // the provider's URL as it is.
        String pictureUrl = shareTextFormatter
                .withPlaceholder("{{CHALLENGE_PICTURE}}", pictureResolver.getPictureUrl(challengeUid)).resolve(challengePicture);


        RequestCreator request = picasso.i(pictureUrl);
        request.l(1, 2);
        request.e(R.drawable.img_challenge_picture_default_challenge);
        request.o(R.drawable.background_scene_share_quote_rounded_white);


        // The callback gets the whole binding so it can animate the picture view once the load
        // succeeds.
        ShareImageLoadCallback target = new ShareImageLoadCallback(shareBinding);
        request.j(shareBinding.picture, target);


        MaterialButton cancelButton = shareBinding.cancelButton;
        // Mode 1 makes the cancel button open shareConfig.deeplink rather than advance.
        AlnoTraClickListener target1 = new AlnoTraClickListener(this, 1);

        cancelButton.setOnClickListener(target1);
        MaterialButton shareButton = shareBinding.shareButton;
        // The share button advances the flow through goToNextStep.
        ShareContinueClickListener target2 = new ShareContinueClickListener(this);
        shareButton.setOnClickListener(target2);
    }

    @Override
    public final void setupViews(ViewDataBinding binding, boolean forceTint) {

        final ChallengeShareBinding shareBinding = (ChallengeShareBinding) binding;
        super.setupViews(shareBinding, forceTint);

        // Applied after the base setupViews: the title in black_two and the description in its 80
        // percent variant.
        int color = ContextCompat.getColor(this.requireContext(), R.color.black_two);
        shareBinding.title.setTextColor(color);

        color = ContextCompat.getColor(this.requireContext(), R.color.black_two_80pc);
        shareBinding.description.setTextColor(color);

        color = this.ctaColor;
        MaterialButton cancelButton = shareBinding.cancelButton;
        // The cancel button is the filled one, with a ctaColor background and white text (-1 is
        // 0xFFFFFFFF). The share button only gets black_two text.
        ViewUtils.setTintColor(color, cancelButton);
        cancelButton = shareBinding.cancelButton;
        cancelButton.setTextColor(-1);
        MaterialButton shareButton = shareBinding.shareButton;
        color = ContextCompat.getColor(this.requireContext(), R.color.black_two);
        shareButton.setTextColor(color);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponent component = (ActivityComponent) ActivityComponentFactory.from(this.getActivity());
        ContinuationAdapter adapter = new ContinuationAdapter(this);
        // One subcomponent serves all four lookups, split between app-level and activity-level
        // providers.
        ContinuationSubcomponentImpl fragmentComponent = component.plus(adapter);

        // All collaborators come from a new fragment component and must be set here, because
        // onViewBound uses them.
        picasso = fragmentComponent.appComponent.picassoProvider.get();
        shareTextFormatter = fragmentComponent.appComponent.billingStore.get();
        pictureResolver = fragmentComponent.appComponent.challengePictureProvider.get();
        shareHelper = fragmentComponent.activityComponent.challengeBasePresenterProvider.get();

        // requireArguments throws IllegalStateException when there are no arguments. A missing key
        // gives null, and onViewBound then fails on shareConfig.
        shareConfig = (ShareConfig) requireArguments().getParcelable("shareConfig");
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_challenge_share;
    }

}
