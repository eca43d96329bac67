/*
 * Runs one small action against a target object, with the action chosen by the kind fixed at
 * construction. Each branch of run() casts target to the class it expects, so a kind paired with
 * the wrong target type fails with ClassCastException. Kinds 0 to 17 have their own branches, and
 * every other value falls to the default branch, which retunes a rate limiter. ProfileAdapter
 * creates kind 0 so that a tap on the live-coach row reaches its listener.
 */
package profile.adapter;

import migration.AffectedUsersMigration;

import a30.ExceptionGuard;

import ab0.BucketLimiter;
import ab0.LimiterUpdate;

import android.graphics.SurfaceTexture;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import perfutil.Timer;

import perfproto.TraceMetric;

import co.sylavik.app.R;

import co.sylavik.app.ui.screen.skilllevel.ReminderFragment;
import co.sylavik.app.ui.screen.webview.WebviewActivity;
import co.sylavik.app.ui.views.TordeLioView;

import co.sylavik.shared.billing.WebPlanRepository;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.m_2;
import com.google.firebase.perf.metrics.AppStartTrace;

import app.rewards.ui.BubbleTimerListener;

import app.skilllevel.content.ContentVideoFragment;

import k20.GuardedTask;

import app.dravovio.list2.DravoVioListFragment;

import t4.SessionData;
import t4.ViewPropertyState;

import app.settings2.HabitSyncPresenter;

import xi.ProgressUpdater;

import xq.ItemDispatcher;

import y50.VideoTextureView;

import bindings.DravoVioListBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.WeakHashMap;

public final class ClickRunnable implements Runnable, app.lifecycle.UnsubscribeTask {
    /**
     * Selects the branch of run(). It never changes after construction, so an instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * The object the selected branch acts on, cast to a different class per kind, for example a
     * ProfileAdapter for kind 0 or a ViewGroup for kind 6.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, matching calls such as new ClickRunnable(this,
     * 0) in ProfileAdapter.
     */
    public ClickRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Reads the listener from the adapter at run time. That field is final, so it is
            // always the listener given to the adapter's constructor.
            case 0:
                ((ProfileAdapter) this.target).listener.onLiveCoachClick();
                return;
            case 1:
                ReminderFragment.adjustScrollRange((ReminderFragment) this.target);
                return;
            case 2:
                ContentVideoFragment contentVideoFragment = (ContentVideoFragment) this.target;
                int defaultPosition = ContentVideoFragment.DEFAULT_POSITION;
                // Only the first page starts AffectedUsersMigration, passing the fragment's
                // activity. Any other page returns without doing anything.
                if (contentVideoFragment.isFirstPage()) {
                    AffectedUsersMigration.run(contentVideoFragment.requireActivity());
                    return;
                }
                return;
            case 3:
                DravoVioListFragment dravoVioListFragment = (DravoVioListFragment) this.target;
                DravoVioListBinding listBinding = dravoVioListFragment.binding;
                // Nothing happens when the binding is null or the scroll hint is not attached, so
                // a run that arrives after the views are gone does nothing.
                if (listBinding != null) {
                    WeakHashMap<View, ViewPropertyState> animators = SessionData.animatorMap;
                    if (SessionData.AttachState.isAttached(listBinding.scrollHint)) {
                        dravoVioListFragment.binding.scrollHint.f();
                        dravoVioListFragment.binding.scrollHint.clearAnimation();
                        return;
                    }
                }
                return;
            case 4:
                WebviewActivity webviewActivity = (WebviewActivity) this.target;
                Intrinsics.checkNotNullParameter(webviewActivity, "this$0");
                MenuItem findItem = webviewActivity.getBinding().toolbar.getMenu().findItem(R.id.action_share);
                // findItem returns null when the toolbar menu has no action_share item, and then
                // the share button's visibility is left as it was.
                if (findItem != null) {
                    findItem.setVisible(webviewActivity.getShouldShowShareButton());
                    return;
                }
                return;
            case 5:
                TordeLioView tordeLioView = (TordeLioView) this.target;
                int defaultStyle = TordeLioView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(tordeLioView, "this$0");
                BubbleTimerListener listener = tordeLioView.getListener();
                // The listener is optional. Without one, the elapsed-time event is dropped.
                if (listener != null) {
                    listener.onTimeElapsed();
                    return;
                }
                return;
            case 6:
                ViewGroup viewGroup = (ViewGroup) this.target;
                Intrinsics.checkNotNullParameter(viewGroup, "$view");
                viewGroup.requestLayout();
                return;
            case 7:
                ProgressUpdater progressUpdater = (ProgressUpdater) this.target;
                int defaultState = ProgressUpdater.DEFAULT_STATE;
                progressUpdater.update();
                return;
            case 8:
                WebPlanRepository webPlanRepository = (WebPlanRepository) this.target;
                // notifyAll must be called while holding the monitor of plansLock, or it throws
                // IllegalMonitorStateException. It wakes every thread waiting on that lock so each
                // one can recheck its condition.
                synchronized (webPlanRepository.plansLock) {
                    webPlanRepository.plansLock.notifyAll();
                }
                return;
            case 9:
                ItemDispatcher itemDispatcher = (ItemDispatcher) this.target;
                // Passes the dispatcher itself to its listener, so the callback can tell which
                // dispatcher fired.
                itemDispatcher.listener.onDispatched(itemDispatcher);
                return;
            case 10:
                ((HabitSyncPresenter) this.target).refresh();
                return;
            case 11:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) this.target);
                return;
            case 12:
                GuardedTask guardedTask = (GuardedTask) this.target;
                GuardedTask.Companion companion = GuardedTask.companion;
                // When ExceptionGuard reports GuardedTask as blocked, the task is skipped.
                // Otherwise any Throwable from execute is handed to ExceptionGuard.report instead
                // of escaping to the thread that runs this.
                if (!ExceptionGuard.isBlocked(GuardedTask.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(guardedTask, "this$0");
                        guardedTask.execute();
                        return;
                    } catch (Throwable throwable) {
                        ExceptionGuard.report(GuardedTask.class, throwable);
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                DefaultDrmSessionManager.c_2 sessionReference = (DefaultDrmSessionManager.c_2) this.target;
                // The flag tested here is set only at the end of the branch, so a second run on
                // the same target does nothing. If a session exists, it is called before the
                // reference is removed from the owning manager.
                if (!sessionReference.e) {
                    DrmSession session = sessionReference.d;
                    if (session != null) {
                        session.b(sessionReference.c);
                    }
                    sessionReference.this$0.n.remove(sessionReference);
                    sessionReference.e = true;
                }
                return;
            case 14:
                m_2 mediaPeriod = (m_2) this.target;
                Map<String, String> map = m_2.O;
                mediaPeriod.y();
                return;
            case 15:
                DashMediaSource dashMediaSource = (DashMediaSource) this.target;
                int p = DashMediaSource.P;
                dashMediaSource.w();
                return;
            case 16:
                VideoTextureView videoTextureView = (VideoTextureView) this.target;
                Surface surface = videoTextureView.surface;
                // Listeners hear about the release only when a surface existed, and they are told
                // before anything is released.
                if (surface != null) {
                    for (VideoTextureView.SurfaceListener surfaceListener : videoTextureView.listeners) {
                        surfaceListener.onSurfaceReleased();
                    }
                }
                SurfaceTexture surfaceTexture = videoTextureView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields means a repeated run finds nothing to notify or release.
                videoTextureView.surfaceTexture = null;
                videoTextureView.surface = null;
                return;
            case 17:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // The null check records the subtrace once. The first run stores a new Timer, and
                // later runs skip the whole branch.
                if (appStartTrace.r == null) {
                    appStartTrace.r = new Timer();
                    TraceMetric.Builder builder = TraceMetric.newBuilder();
                    builder.setName("_experiment_preDrawFoQ");
                    builder.setClientStartTimeUs(appStartTrace.b().wallClockMicros);
                    Timer startTime = appStartTrace.b();
                    Timer preDrawTime = appStartTrace.r;
                    // The duration is the difference of the two elapsedRealtimeMicros readings.
                    // For example, 1,450,000 minus 1,200,000 gives 250,000 microseconds, which is
                    // 250 ms between the start timer and this run.
                    builder.setDurationUs(preDrawTime.elapsedRealtimeMicros - startTime.elapsedRealtimeMicros);
                    TraceMetric record = builder.o();
                    TraceMetric.Builder traceBuilder = appStartTrace.g;
                    traceBuilder.addSubtrace(record);
                    appStartTrace.d(traceBuilder);
                }
                return;
            // Any kind outside 0 to 17 lands here. It switches the limiter's two buckets to their
            // foreground settings when isForeground is true and to their background settings when
            // it is false.
            default:
                LimiterUpdate limiterUpdate = (LimiterUpdate) this.target;
                BucketLimiter limiter = limiterUpdate.limiter;
                boolean isForeground = limiterUpdate.isForeground;
                BucketLimiter.Bucket primaryBucket = limiter.primaryBucket;
                // Each bucket is changed under its own monitor, so code synchronizing on a bucket
                // sees its rate and capacity switch together. The two buckets are updated one
                // after the other, not as a single step.
                synchronized (primaryBucket) {
                    primaryBucket.activeRate = isForeground ? primaryBucket.foregroundRate : primaryBucket.backgroundRate;
                    primaryBucket.activeCapacity = isForeground ? primaryBucket.foregroundCapacity : primaryBucket.backgroundCapacity;
                }
                BucketLimiter.Bucket secondaryBucket = limiter.secondaryBucket;
                synchronized (secondaryBucket) {
                    secondaryBucket.activeRate = isForeground ? secondaryBucket.foregroundRate : secondaryBucket.backgroundRate;
                    secondaryBucket.activeCapacity = isForeground ? secondaryBucket.foregroundCapacity : secondaryBucket.backgroundCapacity;
                }
                return;
        }
    }
}
