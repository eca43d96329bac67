/*
 * Packs many unrelated deferred actions, from view animation and purchase restore to analytics and
 * startup tracing, into one Runnable. The constructor stores a target and an integer id. run
 * switches on the id, casts the target to the type that branch expects and acts on it, so each id
 * must be paired with a target of the matching type or the cast throws ClassCastException. Ids 0
 * to 28 each select one branch, and any other id runs the transport setup in the default branch.
 * The class keeps no state beyond its two final fields; every branch reads or changes state on its
 * target or on static fields of the classes it uses.
 */
package app.dispatch4;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.functional.ThrowingFunction;
import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.app.ui.screen.share.GenericShareActivity;
import co.sylavik.app.ui.screen.skilllevel.content.ContentWebViewClient;
import co.sylavik.app.ui.screen.spherebenefits.PulseAnimatorListener;
import co.sylavik.app.ui.screen.spherebenefits.ResetAnimatingListener;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.app.ui.views.BoldOnboardingViewEmail;
import co.sylavik.app.ui.views.QuitRitualView;
import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.app.ui.views.pickers.datepicker.DatePickerLayout.DatePickerView;
import co.sylavik.shared.Ln;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.protobuf.r_2;

import onboarding.AnimationEndActionListener;
import onboarding.BoldOnboardingJourneyPlanFragment;
import onboarding.ProgressAnimationAction;

import lottie.LottieListener;
import lottie.LottieResult;
import lottie.LottieTask;

import logging.LottieLogger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.ui.today.TodayFragment;

import app.settings.SettingsSphereFragment;

import app.storage.UserStorage;

import databinding.MembershipCardBinding;
import app.binding2.HabitsHomeBindingBase;
import app.binding2.SharePreviewBase;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;
import app.ui.shared.KeyboardUtils;
import app.ui.shared.RevealAnimations;
import app.ui.shared.SnackbarUtils;

import app.util.FontUtils;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import audio.Releasable;
import sound.SoundManager;

import app.sphere.dialog.FullSphereDialogFragment;
import app.coaching.presenter.SwitchActionWrapper;
import app.scheduling.SchedulerInitializer;
import app.coaching5.CoachingTypes;
import profile.adapter.ProfileAdapter;
import app.feed.members.LoadMembersUseCase;
import app.animation.SizeAnimationListener;
import anim.AnimationInterpolators;
import reveal.RevealAnimator;

import sdk.SdkContext;
import crashshield.CrashShieldHandler;
import codeless.ActivityViews;
import privacy.SensitiveViews;
import viewobserver.ViewHierarchyUtils;
import viewobserver.ViewObserver;
import viewobserver.ViewOnClickListener;

import playback.PlaybackController;
import messaging.ServiceBinding;

import perfutil.Optional;
import perfutil.Rate;
import perfutil.Timer;
import perfproto.AndroidApplicationInfo;
import perfproto.ApplicationInfo;
import perfproto.PerfSession;
import perfproto.TraceMetric;
import perfconfig.ConfigResolver;
import perfconfig.LogSourceName;
import perfbuild.BuildFlags;
import appstate.AppStateMonitor;
import javax.inject.Provider;
import transportapi.TransportFactory;
import firebasecore.CoreApp;
import transport.LogTransport;
import transport.PendingEvent;
import transport.RateLimiter;
import transport.TransportManager;

/**
 * Runs one of several deferred actions on its target; the id selects which one.
 */
public final class DispatchRunnable implements Runnable, ThrowingFunction<Object, Object> {
    /**
     * Selects the branch of run. Values 0 to 28 have their own case, and every other value,
     * negatives included, reaches the default transport setup. The id fixes the type run expects
     * the target to have.
     */
    public final int id;
    /**
     * Receiver of the chosen action, cast in run to the type its id needs. For id 22 it is a
     * String, the user id to store. A mismatched pairing fails at the cast with
     * ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the id second. Neither is checked here, so a wrong pairing only
     * shows when run executes.
     */
    public DispatchRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * As a task step (SettingsSphereFragment's purchase restore hands it to then): runs this
     * action once the step before it succeeded; its result is not read.
     */
    @Override
    public final Object apply3(Object result) {
        run();
        // Always returns null, so a following step receives no value. Any unchecked exception
        // thrown by run propagates out of this call.
        return null;
    }

    @Override
    public final void run() {
        int switchId = this.id;
        // Every case ends in its own return or throw, so no branch falls through into the next.
        switch (switchId) {
            case 0:
                AnimateProgressListener animateProgressListener = (AnimateProgressListener) this.target;
                Intrinsics.checkNotNullParameter(animateProgressListener, "this$0");
                // A premium user starts a restore through the purchase manager. Anyone else gets a
                // snackbar with the nothing-to-restore message, and no billing call is made.
                if (animateProgressListener.userStorage.isPremium()) {
                    // The restore goes through the purchase manager's billing api (restorePurchases).
                    animateProgressListener.purchaseManager.getSphereConfig().restorePurchases();
                    return;
                }
                // Called only for its side effect: getClass throws NullPointerException when
                // snackbarHelper is null, which stops the branch before the snackbar is shown.
                animateProgressListener.snackbarHelper.getClass();
                androidx.appcompat.app.e_2 hostActivity = animateProgressListener.activity;
                SnackbarUtils.showInActivity(hostActivity, hostActivity.getString(R.string.pref_sphere_restore_purchase_completed_nothing));
                return;
            case 1:
                ((TodayFragment) this.target).updateVisibleItems();
                return;
            case 2:
                NoteManagingActivity noteManagingActivity = (NoteManagingActivity) this.target;
                // Only text wrapping past two lines shrinks the note to 16 sp (the float overload
                // of setTextSize uses sp) and switches the typeface. At two lines or fewer nothing
                // changes, and this branch never restores the size if the text gets shorter again.
                if (noteManagingActivity.binding.noteEditText.getLineCount() > 2) {
                    noteManagingActivity.binding.noteEditText.setTextSize(16.0f);
                    noteManagingActivity.binding.noteEditText.setTypeface(FontUtils.getTypeface());
                    return;
                }
                return;
            case 3:
                BoldOnboardingJourneyPlanFragment boldOnboardingJourneyPlanFragment = (BoldOnboardingJourneyPlanFragment) this.target;
                DecelerateInterpolator decelerateInterpolator = BoldOnboardingJourneyPlanFragment.INTERPOLATOR;
                Intrinsics.checkNotNullParameter(boldOnboardingJourneyPlanFragment, "this$0");
                View contentView = boldOnboardingJourneyPlanFragment.binding.content;
                Intrinsics.checkNotNullExpressionValue(contentView, "content");
                // The reveal centre is the horizontal midpoint; for example, left 0 and right 1080
                // give 540. For y, the top and bottom are summed rather than halved, then two dp
                // offsets are subtracted. With top 0, bottom 1600 and offsets converting to 24 and
                // 54 px, y is 1600 - 78 = 1522, near the bottom edge.
                int centerX = (contentView.getLeft() + contentView.getRight()) / 2;
                int centerY = (contentView.getTop() + contentView.getBottom()) - (DisplayUtils.dpToPx(8) + DisplayUtils.dpToPx(18));
                // The content is made visible before the reveal starts. The circular reveal then
                // grows from radius 0 to the larger of width and height over 400 ms.
                boldOnboardingJourneyPlanFragment.binding.content.setVisibility(View.VISIBLE);
                RevealAnimator revealAnimator = RevealAnimations.createReveal(contentView, centerX, centerY, 0.0f, (float) Math.max(contentView.getWidth(), contentView.getHeight()));
                revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                revealAnimator.setDuration(400L);
                revealAnimator.start();
                ProgressAnimationAction progressAnimationAction = new ProgressAnimationAction(boldOnboardingJourneyPlanFragment);
                // The laid-out width is captured before the layout width is set to 0 and becomes
                // the end value of the 0-to-width animation, so the bar grows back to the width it
                // was laid out with. A bar not yet laid out reads 0 and has nothing to grow.
                int progressWidth = boldOnboardingJourneyPlanFragment.binding.progressBar.getWidth();
                ViewGroup.LayoutParams layoutParams = boldOnboardingJourneyPlanFragment.binding.progressBar.getLayoutParams();
                layoutParams.width = 0;
                boldOnboardingJourneyPlanFragment.binding.progressBar.setLayoutParams(layoutParams);
                boldOnboardingJourneyPlanFragment.binding.progressBar.setVisibility(View.VISIBLE);
                ValueAnimator progressAnimator = ValueAnimator.ofInt(new int[]{0, progressWidth});
                progressAnimator.addUpdateListener(new SizeAnimationListener(boldOnboardingJourneyPlanFragment.binding.progressBar, 0));
                // The 400 ms start delay matches the reveal's duration, so the bar starts growing
                // as the reveal finishes and takes 800 ms. progressAnimationAction is passed to an
                // AnimationEndActionListener attached to this animator.
                progressAnimator.setStartDelay(400);
                progressAnimator.setDuration(800L);
                progressAnimator.setInterpolator(AnimationInterpolators.DEFAULT_INTERPOLATOR);
                progressAnimator.addListener(new AnimationEndActionListener(progressAnimationAction));
                progressAnimator.start();
                // The footer starts 100 px lower and fully transparent. Both animate calls use the
                // view's single ViewPropertyAnimator, and each property keeps the duration set
                // before its start, so the slide lasts 400 ms and the fade 600 ms.
                boldOnboardingJourneyPlanFragment.binding.footer.setTranslationY(100.0f);
                boldOnboardingJourneyPlanFragment.binding.footer.setAlpha(0.0f);
                boldOnboardingJourneyPlanFragment.binding.footer.animate().setInterpolator(new DecelerateInterpolator()).setDuration(400).translationY(0.0f).start();
                boldOnboardingJourneyPlanFragment.binding.footer.animate().setInterpolator(new DecelerateInterpolator()).setDuration(600).alpha(1.0f).start();
                return;
            case 4:
                ((LottieAnimationView) this.target).f();
                return;
            case 5:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                Releasable onboardingPlayer = onBoardingActivity.releasable;
                // Replays the onboarding media from position 0 only when a player exists, has not
                // been released and is not already playing; otherwise it is left as it is.
                if (onboardingPlayer != null && !onboardingPlayer.isReleased() && !onBoardingActivity.releasable.isPlaying()) {
                    onBoardingActivity.releasable.playFrom(0);
                    return;
                }
                return;
            case 6:
                ((ProfileAdapter) this.target).listener.onSettingsClick();
                return;
            case 7:
                RitualDetailFragment ritualDetailFragment = (RitualDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(ritualDetailFragment, "this$0");
                ViewGroup.LayoutParams headerLayoutParams = ritualDetailFragment.getBinding().fakeHeaderView.getLayoutParams();
                // The placeholder header is resized only when its height differs from the real
                // header's. setLayoutParams requests a new layout, and calling it with an
                // unchanged height would still trigger one.
                if (headerLayoutParams.height != ritualDetailFragment.getBinding().header.getHeight()) {
                    headerLayoutParams.height = ritualDetailFragment.getBinding().header.getHeight();
                    ritualDetailFragment.getBinding().fakeHeaderView.setLayoutParams(headerLayoutParams);
                }
                HabitsHomeBindingBase binding = ritualDetailFragment.getBinding();
                // The content is at least the screen height minus the header minus the bottom
                // offset, the room the habits pager keeps clear of the launch button (its bottom
                // padding). For example, 2000 - 400 - 100 = 1500 px.
                int bottomOffset = ritualDetailFragment.getBinding().habitsPager.getPaddingBottom();
                int minimumHeight = DisplayUtils.getScreenHeight(ritualDetailFragment.getActivity()) - ritualDetailFragment.getBinding().header.getHeight() - bottomOffset;
                binding.contentContainer.setMinimumHeight(minimumHeight);
                return;
            case 8:
                SettingsSphereFragment settingsSphereFragment = (SettingsSphereFragment) this.target;
                int settingsFlags = SettingsSphereFragment.FLAGS;
                Intrinsics.checkNotNullParameter(settingsSphereFragment, "this$0");
                // The null check throws UninitializedPropertyAccessException when the field was
                // never set; the throw null after it is never reached.
                UserStorage userStorage = settingsSphereFragment.sphereSettings;
                if (userStorage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userStorage");
                    throw null;
                } else if (userStorage.isPremium()) {
                    AndroidPurchaseManager androidPurchaseManager = settingsSphereFragment.androidPurchaseManager;
                    if (androidPurchaseManager != null) {
                        // After the restore, the presenter refreshes and the host activity's
                        // result becomes RESULT_OK with no data. The activity that launched it
                        // receives this result when this one finishes.
                        androidPurchaseManager.getSphereConfig().restorePurchases();
                        settingsSphereFragment.getPresenter().refresh();
                        settingsSphereFragment.requireActivity().setResult(Activity.RESULT_OK, null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("androidPurchaseManager");
                    throw null;
                } else {
                    // Non-premium users see the nothing-to-restore snackbar anchored to the
                    // fragment's view.
                    SnackbarUtils.showInView(settingsSphereFragment.getView(), settingsSphereFragment.getString(R.string.pref_sphere_restore_purchase_completed_nothing));
                    return;
                }
            case 9:
                GenericShareActivity genericShareActivity = (GenericShareActivity) this.target;
                int shareFlags = GenericShareActivity.FLAGS;
                Intrinsics.checkNotNullParameter(genericShareActivity, "this$0");
                SharePreviewBase sharePreviewBase = genericShareActivity.binding;
                // binding is re-read and null-checked before every use in this branch, and each
                // failed check throws UninitializedPropertyAccessException.
                if (sharePreviewBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean canBlur;
                // Blurring needs a measured preview with nonzero width and height, because
                // Bitmap.createBitmap rejects a zero dimension. A preview not yet measured (0 x 0)
                // takes the log-and-return path at the end.
                if (sharePreviewBase.preview.getMeasuredHeight() != 0) {
                    SharePreviewBase sharePreviewBase2 = genericShareActivity.binding;
                    if (sharePreviewBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    canBlur = sharePreviewBase2.preview.getMeasuredWidth() != 0;
                } else {
                    canBlur = false;
                }
                if (canBlur) {
                    SharePreviewBase sharePreviewBase3 = genericShareActivity.binding;
                    if (sharePreviewBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View previewView = sharePreviewBase3.preview;
                    // ARGB_8888 uses 4 bytes per pixel, the 8-bit RGBA layout the blur
                    // intrinsic works on.
                    Bitmap bitmap = Bitmap.createBitmap(previewView.getMeasuredWidth(), previewView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The preview draws itself into the bitmap, and the blur output is later
                    // copied back into the same bitmap, so one bitmap holds first the snapshot and
                    // then the blurred result.
                    previewView.draw(canvas);
                    RenderScript renderScript = RenderScript.create(genericShareActivity);
                    Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
                    Allocation outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
                    // U8_4 matches the four 8-bit channels of the bitmap. A radius of 25 is the
                    // largest value ScriptIntrinsicBlur accepts.
                    ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    blurScript.setRadius(25.0f);
                    blurScript.setInput(inputAllocation);
                    blurScript.forEach(outputAllocation);
                    outputAllocation.copyTo(bitmap);
                    // The script, both allocations and the RenderScript context are destroyed
                    // right after use, releasing their native resources on each run.
                    blurScript.destroy();
                    inputAllocation.destroy();
                    outputAllocation.destroy();
                    renderScript.destroy();
                    Paint paint = new Paint();
                    // The blurred bitmap is drawn onto itself with SRC_IN, which keeps the
                    // existing alpha and replaces the colour. It passes through a
                    // LightingColorFilter that multiplies and then adds per channel, tinting the
                    // blur without changing its shape.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    paint.setColorFilter(new LightingColorFilter(-1, 2236962));
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                    SharePreviewBase sharePreviewBase4 = genericShareActivity.binding;
                    if (sharePreviewBase4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View backgroundView = sharePreviewBase4.blurredBackground;
                    int measuredWidth = backgroundView.getMeasuredWidth();
                    int measuredHeight = backgroundView.getMeasuredHeight();
                    Matrix matrix = new Matrix();
                    matrix.setScale(0.5f, 0.5f);
                    // Cuts the region under the blurred background view, at its x and y with its
                    // measured size, and scales it by 0.5 with filtering. An 800 x 600 region
                    // becomes 400 x 300, which the BitmapDrawable stretches back over the view.
                    // createBitmap throws IllegalArgumentException if the region reaches past the
                    // preview bitmap, so the background view must lie inside the preview's bounds.
                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (int) backgroundView.getX(), (int) backgroundView.getY(), measuredWidth, measuredHeight, matrix, true);
                    SharePreviewBase sharePreviewBase5 = genericShareActivity.binding;
                    if (sharePreviewBase5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Resources resources = genericShareActivity.getResources();
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, croppedBitmap);
                    sharePreviewBase5.blurredBackground.setBackground(bitmapDrawable);
                    SharePreviewBase sharePreviewBase6 = genericShareActivity.binding;
                    if (sharePreviewBase6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The overlay is tinted with the white_80pc colour resource, on top of the
                    // blurred background.
                    int overlayColor = ContextCompat.getColor(genericShareActivity, R.color.white_80pc);
                    View overlayView = sharePreviewBase6.overlay;
                    ViewUtils.setTintColor(overlayColor, overlayView);
                    return;
                }
                // Reached when either measured dimension is 0. Nothing is drawn, and the views
                // keep their previous backgrounds.
                Ln.e("GenericShareActivity", "Image can't be blurred");
                return;
            case 10:
                ContentWebViewClient.scrollToLetter((ContentWebViewClient) this.target);
                return;
            case 11:
                PulseAnimatorListener pulseAnimatorListener = (PulseAnimatorListener) this.target;
                SphereBenefitsActivity.SphereBenefitsFragment benefitsFragment = pulseAnimatorListener.fragment;
                // While looping is enabled, each end of the pulse starts another reveal with a
                // ResetAnimatingListener built from this listener. Once looping is off, the next
                // end only clears isAnimating and the cycle stops.
                if (benefitsFragment.isLoopingEnabled) {
                    MembershipCardBinding headerBinding = benefitsFragment.binding.membershipCard;
                    benefitsFragment.animateReveal(headerBinding.showUpgradeCardButton, headerBinding.revealView, benefitsFragment.featureViews, benefitsFragment.cardViews, true, new ResetAnimatingListener(pulseAnimatorListener));
                    return;
                }
                benefitsFragment.isAnimating = false;
                return;
            case 12:
                FullSphereDialogFragment fullSphereDialogFragment = (FullSphereDialogFragment) this.target;
                // Scrollability compares the scroll view's height with its first child's height
                // plus both paddings. A 900 px child with 20 px top and 40 px bottom padding needs
                // 960 px, so an 800 px scroll view counts as scrollable. With no child it never
                // does.
                View childAt = fullSphereDialogFragment.binding.scrollView.getChildAt(0);
                boolean isScrollable;
                if (childAt != null) {
                    int contentHeight = childAt.getHeight() + fullSphereDialogFragment.binding.scrollView.getPaddingTop();
                    isScrollable = fullSphereDialogFragment.binding.scrollView.getHeight() < fullSphereDialogFragment.binding.scrollView.getPaddingBottom() + contentHeight;
                } else {
                    isScrollable = false;
                }
                if (isScrollable) {
                    ConstraintLayout constraintLayout = fullSphereDialogFragment.binding.footer;
                    // Only the scrollable case tints the footer, and this branch never removes a
                    // tint set earlier.
                    ViewUtils.setTintColor(ColorUtils.parseColor(0, "#202020"), constraintLayout);
                    return;
                }
                return;
            case 13:
                Releasable soundPlayer = ((SoundManager) this.target).releasable;
                // Replays the sound from position 0 when a player is present; with none, nothing
                // happens.
                if (soundPlayer != null) {
                    soundPlayer.playFrom(0);
                    return;
                }
                return;
            case 14:
                BoldOnboardingViewEmail boldOnboardingViewEmail = (BoldOnboardingViewEmail) this.target;
                int emailViewFlags = BoldOnboardingViewEmail.FLAGS;
                Intrinsics.checkNotNullParameter(boldOnboardingViewEmail, "this$0");
                // Shows the soft keyboard for the email input, using the view's own context.
                KeyboardUtils.showKeyboard(boldOnboardingViewEmail.getContext(), boldOnboardingViewEmail.binding.emailInput);
                return;
            case 15:
                QuitRitualView.onDelayedRun((QuitRitualView) this.target);
                return;
            case 16:
                // Each registered callback is called with no arguments, in the collection's
                // iteration order.
                Iterator callbackIterator = ((TopImageRecyclerViewWrapper) this.target).callbacks.iterator();
                while (callbackIterator.hasNext()) {
                    ((TopImageRecyclerViewWrapper.Callback) callbackIterator.next()).call();
                }
                return;
            case 17:
                int dayViewFlags = DatePickerView.DayView.FLAGS;
                DatePickerView.DayView dayView = (DatePickerView.DayView) this.target;
                dayView.getClass();
                // Progress is the uptime elapsed since animationStartTime divided by the owner's
                // duration, clamped to 1. With a 300 ms duration, 150 ms gives 0.5 and 450 ms
                // gives 1.5, clamped to 1. A zero duration gives infinity, also clamped to 1, once
                // any time has passed.
                float progress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - dayView.animationStartTime)) / ((float) dayView.owner.animationDuration));
                dayView.animationProgress = progress;
                // Reaching 1 ends the animation and removes any pending animationRunnable, so the
                // animating check below posts nothing.
                if (progress == 1.0f) {
                    dayView.animating = false;
                    dayView.animationProgress = 1.0f;
                    if (dayView.getHandler() != null) {
                        dayView.getHandler().removeCallbacks(dayView.animationRunnable);
                    }
                    dayView.invalidate();
                }
                if (dayView.animating) {
                    if (dayView.getHandler() != null) {
                        // While still animating, the next frame is posted 16 ms ahead on the
                        // uptime clock. Without a handler, the animation jumps straight to its end
                        // state instead of stalling partway.
                        dayView.getHandler().postAtTime(dayView.animationRunnable, SystemClock.uptimeMillis() + 16);
                    } else {
                        dayView.animating = false;
                        dayView.animationProgress = 1.0f;
                        if (dayView.getHandler() != null) {
                            dayView.getHandler().removeCallbacks(dayView.animationRunnable);
                        }
                        dayView.invalidate();
                    }
                }
                // The view is invalidated on every run so each step redraws; on the finishing path
                // it is invalidated more than once in the same run.
                dayView.invalidate();
                return;
            case 18:
                ((LoadMembersUseCase) this.target).loading.set(false);
                return;
            case 19:
                CoachingTypes coachingTypes = (CoachingTypes) this.target;
                synchronized (coachingTypes.lock) {
                    coachingTypes.loading = false;
                }
                return;
            case 20:
                LottieTask lottieTask = (LottieTask) this.target;
                // Nothing is delivered until the task has a result. A result with a non-null value
                // goes to the success listeners; otherwise its exception goes to the failure
                // listeners.
                LottieResult lottieResult = lottieTask.result;
                if (lottieResult != null) {
                    Object value = lottieResult.value;
                    if (value != null) {
                        synchronized (lottieTask) {
                            // Listeners are copied while holding the task's monitor, and the count
                            // is fixed first, so a listener added or removed during a callback
                            // does not disturb this loop. The callbacks themselves still run
                            // inside the synchronized block.
                            ArrayList successListeners = new ArrayList(lottieTask.successListeners);
                            int successCount = successListeners.size();
                            int successIndex = 0;
                            while (successIndex < successCount) {
                                ((LottieListener) successListeners.get(successIndex)).onResult(value);
                                successIndex++;
                            }
                        }
                        return;
                    }
                    Throwable exception = lottieResult.exception;
                    synchronized (lottieTask) {
                        ArrayList failureListeners = new ArrayList(lottieTask.failureListeners);
                        // With no failure listener, the error is logged as a warning instead of
                        // being passed on, and nothing else happens.
                        if (failureListeners.isEmpty()) {
                            LottieLogger.warning("Lottie encountered an error but no failure listener was added:", exception);
                            return;
                        }
                        int failureCount = failureListeners.size();
                        int failureIndex = 0;
                        while (failureIndex < failureCount) {
                            ((LottieListener) failureListeners.get(failureIndex)).onResult(exception);
                            failureIndex++;
                        }
                        return;
                    }
                }
                return;
            case 21:
                com.applovin.exoplayer2.ui.f_2.u((com.applovin.exoplayer2.ui.f_2) this.target);
                return;
            case 22:
                String userId = (String) this.target;
                ReentrantReadWriteLock userIdLock = AnalyticsUserIDStore.lock;
                // The write lock covers both the static field update and the preference edit. The
                // finally block releases it even though the try returns early, and also if the
                // edit throws.
                userIdLock.writeLock().lock();
                try {
                    AnalyticsUserIDStore.userID = userId;
                    // The id is saved in the default SharedPreferences. apply updates the
                    // in-memory preferences at once and writes to disk in the background, so this
                    // call does not wait for the disk.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext()).edit();
                    editor.putString("com.facebook.appevents.AnalyticsUserIDStore.userID", AnalyticsUserIDStore.userID);
                    editor.apply();
                    return;
                } finally {
                    userIdLock.writeLock().unlock();
                }
            case 23:
                ViewObserver viewObserver = (ViewObserver) this.target;
                HashMap observers = ViewObserver.observers;
                // The whole branch is skipped while the crash shield flags ViewObserver as
                // crashing.
                if (!CrashShieldHandler.isObjectCrashing(ViewObserver.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(viewObserver, "this$0");
                        try {
                            int codelessFlags = ActivityViews.FLAGS;
                            Reference activityReference = viewObserver.activityReference;
                            // The activity comes from a weak reference, so it may already be gone.
                            // With no activity or no root view, the scan does nothing.
                            View rootView = ActivityViews.getRootView((Activity) activityReference.get());
                            Activity activity = (Activity) activityReference.get();
                            if (!(rootView == null || activity == null)) {
                                Iterator viewIterator = ViewHierarchyUtils.collectViews(rootView).iterator();
                                while (viewIterator.hasNext()) {
                                    View childView = (View) viewIterator.next();
                                    // Views flagged as sensitive are skipped before their text is
                                    // read.
                                    if (!SensitiveViews.isSensitive(childView)) {
                                        String text = ViewHierarchyUtils.getViewText(childView);
                                        // Only views whose text has 1 to 300 characters get a
                                        // click listener. Empty text and, for example, a
                                        // 301-character block are both passed over.
                                        if (text.length() > 0 && text.length() <= 300) {
                                            HashSet hashSet = ViewOnClickListener.viewHashSet;
                                            String localClassName = activity.getLocalClassName();
                                            Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                            ViewOnClickListener.Companion.attachListener(childView, rootView, localClassName);
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                            // Failures while scanning the view tree are swallowed; only errors reach the crash shield.
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(ViewObserver.class, throwable);
                    }
                }
                return;
            case 24:
                SchedulerInitializer actionDispatcher = (SchedulerInitializer) this.target;
                // Schedules rather than runs: the SwitchActionWrapper built from this dispatcher
                // and 25 executes later on the dispatcher's scheduler.
                actionDispatcher.scheduler.schedule(new SwitchActionWrapper(actionDispatcher, 25));
                return;
            case 25:
                ((DefaultDrmSession) this.target).b(null);
                return;
            case 26:
                ((PlaybackController) this.target).moveToState(2);
                return;
            case 27:
                ServiceBinding.BindRequest bindRequest = (ServiceBinding.BindRequest) this.target;
                bindRequest.intent.getAction();
                // Completes the bind request's task with a null result. trySetResult does not
                // throw if the task was already completed.
                bindRequest.taskCompletionSource.trySetResult(null);
                return;
            case 28:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // The branch acts only while s is null and sets s at once, so a second run right
                // after this one returns without recording anything.
                if (appStartTrace.s == null) {
                    appStartTrace.e.getClass();
                    // s becomes a fresh Timer, and the first subtrace spans from the Timer
                    // returned by b() to s. For example, b at 1,000,000 µs and s at 1,350,000 µs
                    // on elapsedRealtimeMicros give a 350,000 µs duration, with b's wall-clock
                    // micros as the start time.
                    appStartTrace.s = new Timer();
                    TraceMetric.Builder onDrawBuilder = TraceMetric.newBuilder();
                    onDrawBuilder.setName("_experiment_onDrawFoQ");
                    onDrawBuilder.setClientStartTimeUs(appStartTrace.b().wallClockMicros);
                    Timer onDrawStartTimer = appStartTrace.b();
                    Timer onDrawTimer = appStartTrace.s;
                    onDrawStartTimer.getClass();
                    onDrawBuilder.setDurationUs(onDrawTimer.elapsedRealtimeMicros - onDrawStartTimer.elapsedRealtimeMicros);
                    TraceMetric onDrawMetric = onDrawBuilder.o();
                    TraceMetric.Builder traceBuilder = appStartTrace.g;
                    traceBuilder.addSubtrace(onDrawMetric);
                    // The second subtrace is added only when j is set; its duration is a()'s
                    // elapsedRealtimeMicros minus b()'s.
                    if (appStartTrace.j != null) {
                        TraceMetric.Builder classLoadBuilder = TraceMetric.newBuilder();
                        classLoadBuilder.setName("_experiment_procStart_to_classLoad");
                        classLoadBuilder.setClientStartTimeUs(appStartTrace.b().wallClockMicros);
                        Timer processStartTimer = appStartTrace.b();
                        Timer classLoadTimer = appStartTrace.a();
                        processStartTimer.getClass();
                        classLoadBuilder.setDurationUs(classLoadTimer.elapsedRealtimeMicros - processStartTimer.elapsedRealtimeMicros);
                        traceBuilder.addSubtrace(classLoadBuilder.o());
                    }
                    // The custom attribute stores the boolean x as the string "true" or "false".
                    String foregroundValue = appStartTrace.x ? "true" : "false";
                    traceBuilder.q();
                    TraceMetric.getCustomAttributesMap(traceBuilder.d).put("systemDeterminedForeground", foregroundValue);
                    // After the onDrawCount counter from v and the perf session from t are
                    // attached, the finished builder is passed to d.
                    traceBuilder.putCounter(appStartTrace.v, "onDrawCount");
                    PerfSession perfSession = appStartTrace.t.c();
                    traceBuilder.q();
                    TraceMetric.addPerfSession(traceBuilder.d, perfSession);
                    appStartTrace.d(traceBuilder);
                    return;
                }
                return;
            default:
                TransportManager transportManager = (TransportManager) this.target;
                CoreApp coreApp = transportManager.app;
                // checkNotDeleted runs before each read of the app's fields in this branch: here,
                // and again before the options are read.
                coreApp.checkNotDeleted();
                transportManager.appContext = coreApp.applicationContext;
                transportManager.packageName = transportManager.appContext.getPackageName();
                transportManager.configResolver = ConfigResolver.getInstance();
                // The rate limiter is built from the app context and a Rate constructed from 100,
                // 1 and TimeUnit.MINUTES.
                transportManager.rateLimiter = new RateLimiter(transportManager.appContext, new Rate(100L, 1L, TimeUnit.MINUTES));
                transportManager.appStateMonitor = AppStateMonitor.getInstance();
                Object transportLogger = LogTransport.logger;
                Provider<TransportFactory> transportFactoryProvider = transportManager.transportFactoryProvider;
                ConfigResolver configResolver = transportManager.configResolver;
                configResolver.getClass();
                LogSourceName cachedLogSourceName = LogSourceName.instance;
                LogSourceName logSourceFlag;
                // LogSourceName is created lazily under its class lock, so concurrent setups end
                // up sharing one instance.
                synchronized (LogSourceName.class) {
                    if (LogSourceName.instance == null) {
                        LogSourceName.instance = new LogSourceName();
                    }
                    logSourceFlag = LogSourceName.instance;
                }
                String logSource;
                // The build flag forces "FIREPERF". Otherwise the remote value of fpr_log_source
                // (-1 when absent) is looked up in logSourceMap. A mapped non-null name is used
                // and written to the device cache. An unknown key or a null mapping falls back to
                // the cached name, or to "FIREPERF" when nothing is cached.
                if (BuildFlags.USE_DEFAULT_LOG_SOURCE) {
                    logSourceFlag.getClass();
                    logSource = "FIREPERF";
                } else {
                    logSourceFlag.getClass();
                    long longValue = configResolver.remoteConfigManager.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                    Map<Long, String> logSourceMap = LogSourceName.logSourceMap;
                    Optional<String> cachedValue;
                    if (logSourceMap.containsKey(longValue)) {
                        logSource = logSourceMap.get(longValue);
                        if (logSource != null) {
                            configResolver.deviceCacheManager.setValue("com.google.firebase.perf.LogSourceName", logSource);
                        } else {
                            cachedValue = configResolver.getDeviceCacheString(logSourceFlag);
                            logSource = cachedValue.isAvailable() ? cachedValue.get() : "FIREPERF";
                        }
                    } else {
                        cachedValue = configResolver.getDeviceCacheString(logSourceFlag);
                        logSource = cachedValue.isAvailable() ? cachedValue.get() : "FIREPERF";
                    }
                }
                transportManager.logTransport = new LogTransport(transportFactoryProvider, logSource);
                AppStateMonitor appStateMonitor = transportManager.appStateMonitor;
                TransportManager managerInstance = TransportManager.instance;
                // Registers TransportManager.instance, the static instance and not necessarily
                // this manager, through a WeakReference, so the monitor's callback set does not
                // keep it alive. The add runs while holding the set's own lock.
                WeakReference reference = new WeakReference<>(managerInstance);
                synchronized (appStateMonitor.appStateCallbacks) {
                    appStateMonitor.appStateCallbacks.add(reference);
                }
                // The application info carries the app id from the options, the package name, the
                // SDK version and the app's version name.
                ApplicationInfo.Builder applicationInfoBuilder = ApplicationInfo.newBuilder();
                transportManager.applicationInfoBuilder = applicationInfoBuilder;
                CoreApp optionsApp = transportManager.app;
                optionsApp.checkNotDeleted();
                String applicationId = optionsApp.options.applicationId;
                applicationInfoBuilder.q();
                ApplicationInfo.setGoogleAppId(applicationInfoBuilder.d, applicationId);
                r_2.a_2 androidInfoBuilder = AndroidApplicationInfo.newBuilder();
                String packageName = transportManager.packageName;
                androidInfoBuilder.q();
                AndroidApplicationInfo.setPackageName((AndroidApplicationInfo) androidInfoBuilder.d, packageName);
                androidInfoBuilder.q();
                AndroidApplicationInfo.setSdkVersion((AndroidApplicationInfo) androidInfoBuilder.d);
                Context context = transportManager.appContext;
                String versionName;
                try {
                    // A missing package or a null versionName both leave the version name as an
                    // empty string, so setup continues.
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (versionName == null) {
                        versionName = "";
                    }
                } catch (PackageManager.NameNotFoundException notFound) {
                    versionName = "";
                }
                androidInfoBuilder.q();
                AndroidApplicationInfo.setVersionName((AndroidApplicationInfo) androidInfoBuilder.d, versionName);
                applicationInfoBuilder.q();
                ApplicationInfo.setAndroidAppInfo(applicationInfoBuilder.d, (AndroidApplicationInfo) androidInfoBuilder.o());
                // The initialized flag is set before the pending queue is drained. Each queued
                // event is then handed to the executor in poll order, and a null from poll is
                // skipped.
                transportManager.isTransportInitialized.set(true);
                while (!transportManager.pendingEvents.isEmpty()) {
                    PendingEvent pendingEvent = transportManager.pendingEvents.poll();
                    if (pendingEvent != null) {
                        transportManager.executor.execute(new com.facebook.login.r_2(12, transportManager, pendingEvent));
                    }
                }
                return;
        }
    }
}
