/*
 * Shows the start screen of a track, usable as an onboarding page, and lets the user start it,
 * unlock it or switch journey. newInstance packs the track id, module and optional color into
 * arguments. onAttach keeps whichever host interfaces the context implements, and onCreate injects
 * the presenter and services and reads the arguments. onCreateView binds the views, attaches to
 * the presenter and loads the track. The presenter then drives the screen through loadBackground,
 * the text setters, setButtonTint and the button methods. The play click comes back through
 * startTrackOrNext, and onDestroyView detaches the presenter and drops the cached background.
 */
package app.dravovio.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import app.analytics.AnalyticsTracker;

import app.animation.MarginAnimationListener;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.Refreshable;
import co.sylavik.app.ui.views.GlowFloatingActionButton;
import co.sylavik.app.ui.views.ViewUtils;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import continuations.TaskContinuation;

import databinding.FragmentSkillTrackStartBinding;

import dialoglisteners.ChallengeSelectListener;

import app.dispatch5.CallbackDispatcher;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;


import anim.AnimationInterpolators;

import app.clicks.ActionClickListener;
import app.clicks.JourneySwitchDialog;

import app.listeners2.ClickDispatcher;

import app.ui.dispatch.ContinuationAdapter;

import onboarding.OnboardingFragment;
import onboarding.OnboardingListener;

import app.async.DefaultDialogCallback;

import app.challenge3.ChallengeRole;

import skilltrackstart.DravoVioStartPresenter;
import skilltrackstart.DravoVioStartView;

import app.task.Task;

import app.ui.shared.BitmapLoader;
import app.ui.shared.ColorUtils;
import android.text.Html;

import viewbinding.ViewFinder;

public class DravoVioStartFragment extends DialogFragment implements DravoVioStartView, OnboardingFragment
{
    public DravoVioStartPresenter presenter;

    public FragmentSkillTrackStartBinding binding;

    /**
     * The last URL given to loadBackground; onDestroyView invalidates it in Picasso's cache.
     */
    public String                   backgroundUrl;

    /**
     * The backdrop in use: a plain color after a failed load, or the loaded image darkened by a
     * color filter.
     */
    public Drawable                 background;

    public Picasso                  picasso;

    /**
     * Both are read from the arguments in onCreate and stay null when there are none. trackId goes
     * to presenter.load, and module goes to the subscribe dialog.
     */
    public String                   trackId;

    public String                   module;

    /**
     * Each of these three is set in onAttach only when the host implements that interface, and
     * every use checks it for null.
     */
    public FragmentAttachListener          attachListener;

    public OnboardingListener onboardingListener;

    public Refreshable        refreshable;

    public AnalyticsTracker                 analytics;

    public AndroidPurchaseManager           purchaseManager;

    public DravoVioStartFragment() {
    }

    /**
     * s is the track id and s2 the module. The color key is stored only when non-null, which is
     * why onCreateView tests for it with containsKey.
     */
    public static DravoVioStartFragment newInstance(final String s, final String s2, String string) {
        final DravoVioStartFragment dravoVioStartFragment = new DravoVioStartFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("trackId", s);
        arguments.putString("module", s2);
        if (string != null) {
            arguments.putString("color", string);
        }
        dravoVioStartFragment.setArguments(arguments);
        return dravoVioStartFragment;
    }

    @Override
    public void animateIn() {
        // The button's own animation is stopped before the button fades out with the text views.
        this.binding.buttonStartTrack.stopAnimation();
        // Animates progress from 0 to 1 over 300 ms, and MarginAnimationListener receives each
        // update.
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
        ofFloat.setDuration(300L);
        ofFloat.setInterpolator(AnimationInterpolators.STANDARD);
        ofFloat.addUpdateListener(new MarginAnimationListener(this, 5));
        ofFloat.start();
        ViewUtils.fadeOut(this.binding.chapterSubtitle);
        ViewUtils.fadeOut(this.binding.chapterDescription);
        ViewUtils.fadeOut(this.binding.chapterDescriptionIntro);
        ViewUtils.fadeOut(this.binding.buttonStartTrack);
    }

    @Override
    public void animateAfterDelay() {
        // The continuation runs once the 400 ms delay task completes.
        Task.delay(400L).continueWith(new TaskContinuation(this, 25));
    }

    @Override
    public void loadBackground(final String s, final String s2) {
        this.backgroundUrl = s;
        // s is the image URL; s2 is a color string used only if the load fails.
        final RequestCreator request = this.picasso.load(s);
        request.memoryPolicy(2, 1);
        request.into(this.binding.trackBackgroundImageView, new Callback() {
            @Override
            public final void onError(final Exception ex) {
                final DravoVioStartFragment fragment = DravoVioStartFragment.this;
                final ImageView imageView = fragment.binding.trackBackgroundImageView;
                // The load may finish after the view has left the window, and then neither
                // callback touches it.
                if (ViewCompat.isAttachedToWindow(imageView)) {
                    // On failure, the fallback color replaces the image as the background
                    // drawable.
                    final int color = ColorUtils.parseColor(0, s2);
                    fragment.background = new ColorDrawable(color);
                    fragment.binding.trackBackgroundImageView.setImageDrawable(fragment.background);
                }
            }

            @Override
            public final void onSuccess() {
                final DravoVioStartFragment fragment = DravoVioStartFragment.this;
                final ImageView imageView = fragment.binding.trackBackgroundImageView;
                // On success, keeps the loaded drawable as the background and darkens it with a
                // brightness filter.
                if (ViewCompat.isAttachedToWindow(imageView)) {
                    (fragment.background = fragment.binding.trackBackgroundImageView.getDrawable()).setColorFilter(BitmapLoader.brightnessFilter(-100.0f));
                }
            }
        });
        // The image view is shown right away, before the load finishes.
        this.binding.trackBackgroundImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(final Context context) {
        // The checks run independently, so a host can supply any subset of the three interfaces.
        // They are made before super.onAttach.
        if (context instanceof FragmentAttachListener) {
            this.attachListener = (FragmentAttachListener) context;
        }
        if (context instanceof Refreshable) {
            this.refreshable = (Refreshable) context;
        }
        if (context instanceof OnboardingListener) {
            this.onboardingListener = (OnboardingListener) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The host's component must be an ActivityComponent. The arguments are read here, so
        // trackId is set before onCreateView calls presenter.load.
        final ContinuationSubcomponentImpl component = ((ActivityComponent) ActivityComponentFactory.from(this.getActivity())).plus(new ContinuationAdapter(this));
        final ActivityComponentImpl activityComponent = component.activityComponent;
        this.presenter = activityComponent.dravoVioStartPresenterProvider.get();
        final AppComponentImpl appComponent = component.appComponent;
        this.picasso = appComponent.picassoProvider.get();
        this.purchaseManager = activityComponent.purchaseManagerProvider.get();
        this.analytics = appComponent.analyticsProvider.get();
        if (this.getArguments() != null) {
            this.trackId = this.getArguments().getString("trackId");
            this.module = this.getArguments().getString("module");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = inflater.inflate(R.layout.fragment_skill_track_start, viewGroup, false);
        // Tracks the id of the view being looked up, for the error message.
        int missingId = R.id.buttonStartTrack;
        // Each lookup is nested in the previous one's success and sets missingId first, so the
        // exception below names the first view not found. Example: if chapterSubtitle is absent,
        // the message ends with its resource name.
        final GlowFloatingActionButton glowFloatingActionButton = (GlowFloatingActionButton) ViewFinder.findViewById(R.id.buttonStartTrack, inflate);
        if (glowFloatingActionButton != null) {
            missingId = R.id.chapterDescription;
            final TextView textView = (TextView) ViewFinder.findViewById(R.id.chapterDescription, inflate);
            if (textView != null) {
                missingId = R.id.chapterDescriptionIntro;
                final TextView textView2 = (TextView) ViewFinder.findViewById(R.id.chapterDescriptionIntro, inflate);
                if (textView2 != null) {
                    missingId = R.id.chapterSubtitle;
                    final TextView textView3 = (TextView) ViewFinder.findViewById(R.id.chapterSubtitle, inflate);
                    if (textView3 != null) {
                        missingId = R.id.notNowButton;
                        final TextView textView4 = (TextView) ViewFinder.findViewById(R.id.notNowButton, inflate);
                        if (textView4 != null) {
                            // The inflated root must be a FrameLayout. It is passed twice, as both
                            // the root view and rootLayout.
                            final FrameLayout frameLayout = (FrameLayout) inflate;
                            missingId = R.id.dravoVioContainer;
                            final LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewById(R.id.dravoVioContainer, inflate);
                            if (linearLayout != null) {
                                missingId = R.id.trackBackgroundImageView;
                                final ImageView imageView = (ImageView) ViewFinder.findViewById(R.id.trackBackgroundImageView, inflate);
                                if (imageView != null) {
                                    this.binding = new FragmentSkillTrackStartBinding(frameLayout, glowFloatingActionButton, textView, textView2, textView3, textView4, frameLayout, linearLayout, imageView);
                                    // Only a color argument overrides the layout's own background.
                                    if (this.getArguments() != null && this.getArguments().containsKey("color")) {
                                        final String string = this.getArguments().getString("color");
                                        this.binding.rootLayout.setBackgroundColor(ColorUtils.parseColor(0, string));
                                    }
                                    // Attached before load, so the results of the load reach this
                                    // view. trackId may be null when the fragment had no
                                    // arguments.
                                    this.presenter.attachView(this);
                                    this.presenter.load(this.trackId);
                                    final FragmentSkillTrackStartBinding binding = this.binding;
                                    // Applies window insets using the root view and the track
                                    // container.
                                    insets.ViewUtils.applyInsets(binding.rootView, binding.dravoVioContainer);
                                    return this.binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenter.detachView(this);
        // Drops Picasso's cached copy of the background, so the next start screen loads it again.
        this.picasso.invalidate(this.backgroundUrl);
    }

    @Override
    public void confirmBack(final OnboardingFragment.BackConfirmation callbackDispatcher) {
        // Back is always confirmed at once, with true.
        callbackDispatcher.onResult(true);
    }

    @Override
    public void setButtonTint(final String s) {
        // The tint comes from a color string parsed by ColorUtils.
        this.binding.buttonStartTrack.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(0, s)));
    }

    @Override
    public void setDescription(final String text) {
        this.binding.chapterSubtitle.setText(text);
        ViewUtils.fadeIn(this.binding.chapterSubtitle, 600L, 500, null);
    }

    @Override
    public void setTitleText(final String s) {
        // The title is parsed as HTML, and both chapterDescription and the intro text fade in with
        // it.
        this.binding.chapterDescription.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
        ViewUtils.fadeIn(this.binding.chapterDescription, 600L, 500, null);
        ViewUtils.fadeIn(this.binding.chapterDescriptionIntro, 600L, 500, null);
    }

    @Override
    public String getScreenName() {
        return "DravoVioStartFragment";
    }

    /**
     * Inside onboarding, the flag is ignored and the listener prepares and shows the next page.
     * Outside it, the presenter starts the track with the flag; ClickHandler kind 1 passes false.
     */
    public final void startTrackOrNext(final boolean b) {
        final OnboardingListener onboardingListener = this.onboardingListener;
        if (onboardingListener != null) {
            onboardingListener.prepareNext();
            this.onboardingListener.showNext(this);
        }
        else {
            this.presenter.startTrack(b);
        }
    }

    @Override
    public boolean isBackPressEnabled() {
        return false;
    }

    @Override
    public void showJourneySwitch() {
        // Both journey-switch variants build the dialog for ChallengeRole.JOIN and set the same
        // negative listener. This one passes true as the second argument and false as the last.
        final JourneySwitchDialog journeySwitchDialog = new JourneySwitchDialog(this.getActivity(), true, ChallengeRole.JOIN, false);
        journeySwitchDialog.setNegativeListener(new ChallengeSelectListener(this, 1));
        journeySwitchDialog.show();
    }

    @Override
    public void showJourneySwitchWithPremium(final boolean b) {
        // Passes false as the second argument and the caller's flag as the last.
        final JourneySwitchDialog journeySwitchDialog = new JourneySwitchDialog(this.getActivity(), false, ChallengeRole.JOIN, b);
        journeySwitchDialog.setNegativeListener(new ChallengeSelectListener(this, 1));
        journeySwitchDialog.show();
    }

    @Override
    public void showPlayButton() {
        this.binding.buttonStartTrack.setImageResource(R.drawable.ic_play_big_white);
        // Kind 1 routes the click to startTrackOrNext(false).
        this.binding.buttonStartTrack.setOnClickListener(new ClickHandler(this, 1));
        ViewUtils.fadeIn(this.binding.buttonStartTrack, 600L, 1000, new StartButtonFadeInListener(this));
    }

    @Override
    public void showSphereSubscribeDialog() {
        // The analytics event is sent before the dialog opens, whether or not the user then
        // subscribes.
        this.analytics.trackSphereSubscribe("DravoVioStartFragment", "showSphereSubscribeDialog");
        this.purchaseManager.showSubscribeDialog(this.getParentFragmentManager(), this.module, new DefaultDialogCallback() {
            @Override
            public final void onSuccess(final String s, final boolean b) {
                final FragmentAttachListener attachListener = DravoVioStartFragment.this.attachListener;
                if (attachListener != null) {
                    // A host without FragmentAttachListener is not told about premium, but the
                    // presenter is still notified below.
                    attachListener.setPremium();
                }
                // The button keeps its layout space.
                DravoVioStartFragment.this.binding.notNowButton.setVisibility(View.INVISIBLE);
                // The presenter is notified last, after the not-now button is hidden.
                DravoVioStartFragment.this.presenter.onPremiumUnlocked();
            }
        });
    }

    @Override
    public void showUnlockButton() {
        // The unlock variant wires two buttons: not-now through ClickDispatcher kind 2, and the
        // start button, now showing the unlock icon, through ActionClickListener kind 28.
        this.binding.notNowButton.setOnClickListener(new ClickDispatcher(this, 2));
        ViewUtils.fadeIn(this.binding.notNowButton, 600L, 1000, null);
        this.binding.buttonStartTrack.setImageResource(R.drawable.ic_unlock_feature);
        this.binding.buttonStartTrack.setOnClickListener(new ActionClickListener(this, 28));
        ViewUtils.fadeIn(this.binding.buttonStartTrack, 600L, 1000, new StartButtonFadeInListener(this));
    }

    @Override
    public void onTrackStarted() {
        if (this.refreshable != null) {
            // Only a Refreshable host is refreshed once the track has started.
            this.refreshable.refresh();
        }
    }
}
