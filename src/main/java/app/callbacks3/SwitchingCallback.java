/*
 * Implements many single-method callback interfaces with one small object made of a target and an
 * integer id. Each interface method casts target to the type its caller uses and works on it. The
 * methods used for several purposes (accept, d, f, g and j) switch on id to pick a branch. Several
 * methods only forward: accept goes to d or g, continueWith to g, onLayoutComplete to e and
 * onClick to invoke. The id and the target type must match, or the cast in the chosen method
 * throws ClassCastException.
 */
package app.callbacks3;

import android.content.Intent;
import android.graphics.ColorSpace;
import android.hardware.camera2.CaptureRequest;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.camera.core.CameraControl;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.animation.StringResourceHelper;
import app.background2.HtmlContent;
import app.binding2.FragmentBoldOnboardingJourneyPlanBinding;
import app.binding2.CoachingBindingBase;
import app.circles.CirclesSection;
import app.circles.CirclesTopBar;
import app.circles.actions.CircleNotificationAction;
import app.circles.actions.CircleTipAction;
import app.circles.items.CircleItemViewModel;
import app.content4.MinorVersionProviderImpl;
import app.database.StateHelpers;
import app.notifications.NotificationAdapter;
import app.notifications.TextAndPhotoItem;
import sound.SoundIds;
import sound.SoundManager;
import app.speech.Speaker;
import app.tutorial.TutorialBuilder;
import app.ui.adapter.TorsaBexItem;
import app.feed.items.CircleItem;
import app.ui.adapter.DiscussionTopBarItem;
import app.ui.adapter.FeedAdapter;
import feed2.FeedItem;
import app.ui.adapter.LoadingFailedItem;
import app.feed.items.PostItem;
import app.ui.adapter.PostListener;
import app.feed.items.SectionHeader;
import app.ui.shared.DisplayUtils;
import app.media.CopyUriToCacheUseCase;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.circles.memberlist.FeedMemberListActivity;
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity;
import co.sylavik.app.ui.screen.createhabit.CreateHabitFragment;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment;
import co.sylavik.app.ui.screen.notification.feed.CyvoNiaActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.app.ui.screen.skill.SkillLevelAdapter;
import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.operation.SkillSyncOperation;
import co.sylavik.shared.util.RuntimeAssert;

import congrat.layerscene.LayerSceneFragment;
import congrat.layerscene.LayerSceneImageProvider;
import congrat.layerscene.ShowSceneAction;

import onboarding.BoldOnboardingJourneyPlanFragment;

import co.sylavik.app.ui.dialogs.ReminderDialog;

import datepicker.DatePickerDialog;

import org.joda.time.DateTime;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * Each instance serves only the interface method its id and target were chosen for; calling any
 * other method casts target to the wrong type.
 */
public final class SwitchingCallback implements app.storecore.Fetcher, r3.b_2.c_2, a0.c1_2.e_2, q.a_2, m0.r_2.b_2, e2.h_2, wj.a_2,
        co.sylavik.shared.util.Callbacks.Callback, ri.c_2.b_2, ei0.f_2, xd0.c_2, app.inappmessage.InAppMessageBuilder.OnEventCallback,
        oe.c_2.b_2, u7.d_2.e_2, SwipeRefreshLayout.f_2, NestedScrollView.c_2, dc.c_2, SkillLevelAdapter.SkillLevelCallback, bf.c_2.e_2,
        app.functional.Callback, co.sylavik.app.ui.views.AdapterGridLayout.AfterLayoutListener, View.OnClickListener,
        app.task.Continuation, DatePickerDialog.OnDateSetListener {

    /**
     * Chooses the branch in the shared methods; methods with no switch ignore it.
     */
    public final int id;
    /**
     * The object a method works on; its required type depends on which method is called and, for
     * the shared ones, on id.
     */
    public final Object target;

    public SwitchingCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Forwards the callback to the CyvoNiaActivity target's presenter as a refresh; the Intrinsics
     * check throws if the target is null.
     */
    @Override
    public final void a() {
        CyvoNiaActivity activity = (CyvoNiaActivity) this.target;
        int flag = CyvoNiaActivity.DEFAULT_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.presenter.onRefresh();
    }

    @Override
    public final void accept(Object obj) {
        // Handed on as a Callback: ids 8 (skill sync) and 26 (LorviTroFragment's finished timer) run
        // d, ids 15 (the coaching's page) and 16 and 17 (layer scene) run g.
        if (this.id == 8 || this.id == 26) {
            d(obj);
            return;
        }
        if (this.id == 15 || this.id == 16 || this.id == 17) {
            g(obj);
            return;
        }
        // Every other id treats target as a Kotlin Function1 and passes obj to it unchanged.
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
        int flag = FeedMemberListActivity.DEFAULT_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Ignores its input and always returns the o field of the a0.f1_2 target.
     */
    @Override
    public final Object apply(Object obj) {
        a0.f1_2 surfaceOwner = (a0.f1_2) this.target;
        return surfaceOwner.o;
    }

    /**
     * Sets the BoldOnboardingJourneyPlanFragment top bar's elevation from how far the scroll
     * view's content still extends below the visible area.
     */
    @Override
    public final void b(NestedScrollView nestedScrollView, int scrollY) {
        BoldOnboardingJourneyPlanFragment this_bold = (BoldOnboardingJourneyPlanFragment) this.target;
        DecelerateInterpolator interpolator = BoldOnboardingJourneyPlanFragment.INTERPOLATOR;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_bold, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nestedScrollView, "scrollView");
        int childBottom = nestedScrollView.getChildAt(0).getBottom();
        int paddingBottom = nestedScrollView.getPaddingBottom();
        int height = nestedScrollView.getHeight();
        // Example: childBottom 2000, padding 40, height 1000, scrollY 900 gives remaining 140, so
        // elevation is the smaller of 12dp in pixels and 140; fully scrolled gives remaining 0 and
        // elevation 0.
        int remaining = childBottom + paddingBottom - (height + scrollY);
        float elevation = Math.min(DisplayUtils.dpToPx(12), remaining);
        FragmentBoldOnboardingJourneyPlanBinding boldOnboardingBinding = this_bold.binding;
        // A binding that is not yet set raises Kotlin's UninitializedPropertyAccessException; the
        // throw null after it is never reached.
        if (boldOnboardingBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WeakHashMap<View, t4.r0_2> weakHashMap = t4.e0_2.a;
        t4.e0_2.i_2.s(boldOnboardingBinding.topBar, elevation);
    }

    /**
     * Starts an AE precapture for the task's camera and returns "AePreCapture" as a label for the
     * future being completed.
     */
    @Override
    public final String c(r3.b_2.a_2 completer) {
        CaptureStateHelper.AePrecaptureTask task = (CaptureStateHelper.AePrecaptureTask) this.target;
        CameraInternals cameraInternals = task.camera.internals;

        // When the camera is inactive, the completer fails with OperationCanceledException and no
        // request is sent.
        if (!cameraInternals.isActive) {
            completer.b(new CameraControl.OperationCanceledException("Camera is not active."));
        } else {
            androidx.camera.core.impl.d_2.a_2 builder = new androidx.camera.core.impl.d_2.a_2();
            builder.c = cameraInternals.templateType;
            builder.e = true;
            androidx.camera.core.impl.m_2 options = androidx.camera.core.impl.m_2.E();
            // The value 1 is the camera2 CONTROL_AE_PRECAPTURE_TRIGGER_START constant;
            // PrecaptureCallback receives the completer, and the request is submitted as a
            // one-item list.
            CaptureRequest.Key<Integer> paramKey = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
            Integer paramVal = 1;
            options.H(t.a_2.D(paramKey), paramVal);
            builder.c(new t.a_2(androidx.camera.core.impl.n_2.D(options)));
            builder.b(new PrecaptureCallback(completer));
            cameraInternals.controlCallback.submitCaptureRequests(Collections.singletonList(builder.d()));
        }

        // This flag is set on both paths, including the one where the camera was inactive and
        // nothing was submitted.
        task.aeController.triggered = true;
        return "AePreCapture";
    }

    /**
     * Runs on the result handed in by accept for ids 8 and 26.
     */
    @Override
    public final void d(Object obj) {
        switch (this.id) {
            case 8:
                // For id 8, broadcasts that a skill sync operation finished and carries the
                // operation's id as an extra.
                u5.a_2 broadcaster = (u5.a_2) this.target;
                SkillSyncOperation operation = (SkillSyncOperation) obj;
                Intent intent = new Intent("BROADCAST_SKILL_SYNC_OPERATION_FINISHED");
                intent.putExtra("BROADCAST_SKILL_SYNC_OPERATION_FINISHED_EXTRA", operation.getDravoVioId());
                broadcaster.c(intent);
                return;
            default:
                // Any other id expects a LorviTroFragment target and a LorviTroActivity argument,
                // and announces that the habit's time is up.
                LorviTroFragment this_lorviTro = (LorviTroFragment) this.target;
                LorviTroActivity activity = (LorviTroActivity) obj;
                Habit habit = this_lorviTro.habit.habit.getHabit();
                SoundManager soundManager = activity.audioPlayer;
                if (soundManager != null) {
                    Random random = soundManager.soundIds.random;
                    List<Integer> sounds = SoundIds.SOUND_IDS;
                    // Picks a random index in [0, size) of SOUND_IDS; an empty list would make
                    // nextInt throw IllegalArgumentException. Sound is skipped when the activity
                    // has no audio player.
                    soundManager.play(sounds.get(random.nextInt(sounds.size())).intValue(), 0, null);
                }

                // Any current speech is stopped before the time-up phrase, formatted with the
                // habit's name, is spoken; this step is skipped when there is no ttsPresenter.
                Speaker ttsPresenter = activity.ttsPresenter;
                if (ttsPresenter != null) {
                    ttsPresenter.stop();
                    Speaker currentPresenter = activity.ttsPresenter;
                    Random sharedRandom = StringResourceHelper.random;
                    currentPresenter.speak(activity.getString(R.string.tts_time_up, habit.getName()), false);
                }
        }
    }

    /**
     * Passes n to the IconPagerAdapter target's updatePageSize.
     */
    @Override
    public final void e(int n) {
        CreateHabitFragment.IconPagerAdapter.updatePageSize((CreateHabitFragment.IconPagerAdapter) this.target, n);
    }

    @Override
    public final Object continueWith(app.task.Task task) {
        // Id 7 continues the minor-version fetch: a failed fetch runs g, which clears the pending
        // request, and the task is handed on unchanged.
        if (task.isFaulted()) {
            g(task.getError());
        }
        // The same task is returned whether or not it failed, so later continuations still see the
        // original result or error.
        return task;
    }

    /**
     * Forwards the maximum child count to e, so this path also needs an IconPagerAdapter target.
     */
    @Override
    public final void onLayoutComplete(int maxChildCount) {
        e(maxChildCount);
    }

    /**
     * Forwards to invoke, so a click listener instance needs a GoalFragment target.
     */
    @Override
    public final void onClick(View view) {
        invoke();
    }

    /**
     * Chooses the layout and binding variables for one list item. Each matched branch sets b to 72
     * and c to a layout resource, then attaches values with a(key, value).
     */
    @Override
    public final void f(ei0.e_2 itemBinding, Object obj) {
        TutorialBuilder tutorial;

        switch (this.id) {
            // Id 13 binds a circle tile with the section's item listener.
            case 13: CirclesSection circlesSection = (CirclesSection) this.target;
                CircleItemViewModel circleItem = (CircleItemViewModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circlesSection, "this$0");
                itemBinding.b = 72;
                itemBinding.c = R.layout.layout_circle_tile;
                itemBinding.a(39, circlesSection.itemListener);
                ei0.e_2 tipBinding = itemBinding;
                // tipBinding is nulled when the item has no tip, so the tutorial is built and
                // bound only for items with showTip set.
                if (!circleItem.showTip) {
                    tipBinding = null;
                }
                if (tipBinding != null) {
                    tutorial = new TutorialBuilder();
                    tutorial.anchorOffset = 46;
                    tutorial.withOverlay = true;
                    tutorial.textResId = R.string.circles_onboarding_circle_tip;
                    tutorial.delayMs = 1500;
                    tutorial.centered = true;
                    tutorial.dismissOnOutsideTouch = false;
                    tutorial.onClickAction = new CircleTipAction(circlesSection.tipListener);
                    tipBinding.a(67, tutorial);
                }
                break;
            case 21: FeedAdapter feedAdapter = (FeedAdapter) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedAdapter, "this$0");
                PostListener postListener = feedAdapter.listener;
                // Check order matters: a PostItem with a pledge gets the pledge layout and
                // returns, and only PostItems without one reach the plain post branch below.
                if (obj instanceof PostItem) {
                    PostItem postItem = (PostItem) obj;
                    if (postItem.getPledge() != null) {
                        itemBinding.b = 72;
                        itemBinding.c = R.layout.card_feed_post_list_daily_pledge;
                        itemBinding.a(47, postItem.getPledge());
                        itemBinding.a(39, postListener);
                        return;
                    }
                }
                // Branches are tried in this order, and the first matching type wins.
                if (obj instanceof PostItem) {
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.card_feed_post_list_item;
                    itemBinding.a(39, postListener);
                    itemBinding.a(28, feedAdapter.postConfig);
                } else if (obj instanceof CirclesSection) {
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.layout_circles_my_circles_top_bar;
                    CirclesTopBar topBarListener = feedAdapter.topBarListener;
                    if (topBarListener != null) {
                        itemBinding.a(39, topBarListener);
                    }
                } else if (obj instanceof DiscussionTopBarItem) {
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.layout_discussion_top_bar;
                } else if (obj instanceof CircleItem) {
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.layout_circle_top_bar;
                    itemBinding.a(39, feedAdapter.circleTopBarListener);
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.layout_circle_top_bar;
                    tutorial = null;
                    // A tutorial is built only when the adapter has not shown its tip yet and the
                    // item is new; otherwise null is bound under key 67, so no tutorial is
                    // attached.
                    if (!feedAdapter.tipShown) {
                        CircleItem topBarItem = (CircleItem) obj;
                        if (topBarItem.isNew()) {
                            tutorial = new TutorialBuilder();
                            tutorial.textResId = R.string.circles_onboarding_circle_notification_tip;
                            tutorial.anchorOffset = 8;
                            tutorial.arrowOffset = 8;
                            tutorial.alignStart = true;
                            tutorial.showArrow = false;
                            tutorial.withOverlay = true;
                            tutorial.delayMs = 1000;
                            tutorial.dismissOnOutsideTouch = false;
                            tutorial.highlightAnchor = true;
                            tutorial.dismissOnClick = true;
                            tutorial.onClickAction = new CircleNotificationAction(feedAdapter.notificationTipListener);
                        }
                    }
                    // Binding null here replaces any tutorial a reused binding may still hold from
                    // an earlier item.
                    itemBinding.a(67, tutorial);
                } else if (obj instanceof TorsaBexItem) {
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.layout_circle_setup_card;
                    itemBinding.a(39, feedAdapter.setupCardListener);
                } else if (obj instanceof SectionHeader) {
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.layout_feed_section_header;
                } else if (obj instanceof LoadingFailedItem) {
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.layout_loading_feed_failed;
                    itemBinding.a(39, feedAdapter.retryListener);
                } else {
                    // An unknown item type is reported through crashInDebug, and no layout is set
                    // for it here.
                    RuntimeAssert.crashInDebug(StateHelpers.concatWithObject("Cannot bind item on Post List. Item: ", obj));
                }
                break;
            default:
                // Any id other than 13 and 21 binds notification items for a NotificationAdapter
                // target.
                NotificationAdapter notificationAdapter = (NotificationAdapter) this.target;
                FeedItem feedItem = (FeedItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
                if (feedItem instanceof TextAndPhotoItem) {
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.card_feed_notification_text_and_photo;
                    itemBinding.a(39, notificationAdapter.listener);
                } else if (feedItem instanceof LoadingFailedItem) {
                    itemBinding.b = 72;
                    itemBinding.c = R.layout.layout_loading_feed_failed;
                    // The failed-loading row in notifications is bound with a null listener,
                    // unlike the feed's retry listener.
                    itemBinding.a(39, null);
                } else {
                    RuntimeAssert.crashInDebug("Cannot bind item on Post List. Item: " + feedItem);
                }
                return;
        }
    }

    /**
     * Handles ids 7, 12, 15 and 16, and sends every other id, including 17, to the layer image
     * branch.
     */
    @Override
    public final void g(Object obj) {
        switch (this.id) {
            case 7:
                MinorVersionProviderImpl minorVersionProviderImpl = (MinorVersionProviderImpl) this.target;
                Ln.d("ContentApiMinorVersionProviderImpl", "Error received, clearing task");
                // For id 7, pendingRequest is cleared while holding the provider's lock; the error
                // value itself is only logged as a fixed message.
                synchronized (minorVersionProviderImpl.lock) {
                    minorVersionProviderImpl.pendingRequest = null;
                }
                return;
            case 12:
                CopyUriToCacheUseCase.CopySettings copySettings = (CopyUriToCacheUseCase.CopySettings) this.target;
                // Id 12 only logs the failed copy with its source and destination; nothing is
                // retried.
                Exception error = (Exception) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(copySettings, "$copySettings");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                String message = "Cannot copy " + copySettings.source + " to " + copySettings.destination;
                Ln.e("CopyUriToCacheUseCase", error, message);
                return;
            case 15:
                CoachingAudioActivity coachingAudioActivity = (CoachingAudioActivity) this.target;
                HtmlContent pageContent = (HtmlContent) obj;
                CoachingBindingBase binding = coachingAudioActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The page's baseUrl is passed so that relative references in the HTML resolve
                // against it; the history URL is null.
                binding.webView.loadDataWithBaseURL(pageContent.baseUrl, pageContent.html, "text/html", "UTF-8", null);
                return;
            case 16:
                LayerSceneFragment layerSceneFragment = (LayerSceneFragment) this.target;
                Map map = (Map) obj;
                int flag = LayerSceneFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerSceneFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "it");
                // For id 16, the loaded map is held by a ShowSceneAction that is registered
                // through the fragment's revealed LiveData, with the fragment passed as the owner.
                LiveData revealed = layerSceneFragment.getRevealed();
                ShowSceneAction showSceneAction = new ShowSceneAction(layerSceneFragment, map);
                revealed.e(layerSceneFragment, new LayerSceneFragment.FunctionObserver(showSceneAction));
                return;
            default:
                LayerSceneImageProvider imageProvider = (LayerSceneImageProvider) this.target;
                Map images = (Map) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageProvider, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "it");
                // An empty map throws instead of being stored, so layerBitmaps is never replaced
                // with an empty map.
                if (images.isEmpty()) {
                    throw new RuntimeException("Loaded zero layer list images");
                }
                imageProvider.layerBitmaps = images;
        }
    }

    /**
     * Forwards the configured session holder to SessionConfigurer.dispatchSessionConfigured, with
     * target as the configurer.
     */
    public final void onSessionConfigured(SessionConfigHolder sessionConfigHolder) {
        SessionConfigurer.dispatchSessionConfigured((SessionConfigurer) this.target, sessionConfigHolder);
    }

    /**
     * Only "EVENT_POSITIVE" submits the post, built from the fragment's current request and
     * source; any other event is logged with Ln.wtf and otherwise ignored.
     */
    @Override
    public final void onEvent(String event) {
        CreatePostFragment this_create = (CreatePostFragment) this.target;
        int flag = CreatePostFragment.INITIAL_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_create, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        if (kotlin.jvm.internal.Intrinsics.areEqual(event, "EVENT_POSITIVE")) {
            this_create.getPresenter().onFeedPostClicked(this_create.createPostRequest(), this_create.getSource());
            return;
        }
        Ln.wtf("CreatePostFragment", "Unknown event='%s' received from InAppMessageBuilder while creating a post", new Object[]{event});
    }

    /**
     * The store's fetcher (app.factories2.ServiceProvider 2 builds it with id 9 around the
     * app.store.CacheStore): the key's file from the store's backend.
     */
    @Override
    public final Object fetch(Object key) throws Exception {
        // call() runs on the calling thread, and any exception it throws goes straight to the
        // caller of fetch.
        return new app.store.RemoveTask((app.store.CacheStore) this.target, (uc0.a_2) key).call();
    }

    /**
     * Finishes the host activity of the GoalFragment target.
     */
    @Override
    public final void invoke() {
        GoalFragment this_goal = (GoalFragment) this.target;
        int unsetValue = GoalFragment.UNSET_VALUE;
        this_goal.requireActivity().finish();
    }

    /**
     * Id 10: the day picked in ReminderDialog's date picker (months from 0) is reminded at 8:00,
     * as the dialog's next-week option is, with the label of a custom date.
     */
    @Override
    public final void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        ReminderDialog dialog = (ReminderDialog) this.target;
        // Picker months start at 0 and DateTime months at 1, so monthOfYear 0 becomes month 1;
        // seconds and milliseconds are 0.
        DateTime date = new DateTime(year, monthOfYear + 1, dayOfMonth, 8, 0, 0, 0);
        dialog.selectedLabel = dialog.formatLabel(dialog.getContext(), ReminderDialog.ReminderOption.KIND_DATE, date);
        // The label is stored on the dialog even when no listener is set, and the dialog is
        // dismissed either way.
        if (dialog.listener != null) {
            dialog.listener.onReminderSelected(date, dialog.reminderCheckBox.isChecked(), dialog.selectedLabel);
        }
        dialog.dismiss();
    }

    /**
     * Applies a transfer function to value: id 5 uses a color space's EOTF, and any other id uses
     * the parameters of an e2.n_2 target.
     */
    @Override
    public final double j(double value) {
        switch (this.id) {
            case 5:
                ColorSpace colorSpace = (ColorSpace) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSpace, "$this_composeColorSpace");
                // The target must be a ColorSpace.Rgb, or this cast throws ClassCastException.
                return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(value);
            default:
                e2.n_2 function = (e2.n_2) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$function");
                double threshold = function.e;
                double slope = function.d;
                // Two-piece function: at or above e·d it returns (value^(1/a) − c)/b, below it
                // value/d. With a=2, b=1, c=0, d=10, e=0.01, the threshold is 0.1; 0.25 gives 0.5
                // and 0.05 gives 0.005.
                return value >= threshold * slope ? (Math.pow(value, 1.0 / function.a) - function.c) / function.b : value / slope;
        }
    }
}
