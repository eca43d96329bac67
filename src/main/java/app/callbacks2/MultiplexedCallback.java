/*
 * Routes many unrelated callback interfaces through one object: each method casts target to the
 * type it needs and acts on it, and methods with several behaviours pick one by switching on kind.
 * Both fields are final and set once, so each kind must be paired with a target of the matching
 * runtime type, or the cast throws ClassCastException. The methods cover camera completer hand-off
 * (c, attachCompleter), component factories (e, including the whole Crashlytics start-up
 * sequence), list item binding (f), success and error consumers (accept), numeric transfer
 * functions (j) and several single-purpose UI listeners. No state is shared between calls beyond
 * the two fields.
 */
package app.callbacks2;

import app.camera.impl.a0_2;
import app.camera.impl.c1_2;
import app.camera.impl.o0_2;

import user.UserSession;

import co.sylavik.app.ui.screen.onboarding.PendingAction;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.compose.ui.platform.q3_2;
import androidx.fragment.app.FragmentActivity;

import app.functional.Callback;
import app.functional.GarviDexModel;

import app.auth.UserAuthManager;

import app.clicks.BackupDeviceDialog;

import c70.w_2;

import app.ui.listeners.CompleteHabitViewManager;

import app.kotlin.AppUtilsKt;

import circles.DiscoverCirclesFragment;
import circles.DiscoverItem;
import circles.DiscoverSectionHeader;
import circles.DiscoverTileRow;

import co.sylavik.app.R;
import co.sylavik.app.android.LorviTroService;
import co.sylavik.app.ui.screen.ScreenView;
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity;
import co.sylavik.app.ui.screen.language.LanguageChangeActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.main.stat.StatFragment;
import co.sylavik.app.ui.screen.ritualcalendar.RitualCalendarActivity;
import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.app.ui.views.FloatingActionMenu;
import co.sylavik.app.work.worker.DailyCheckWorker;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.ruleengine.data.congrat.VideoScene;
import co.sylavik.shared.util.Observables;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.linearlistview.LinearListView;

import dialogs.ProgressDialog;

import app.callbacks2.d_2;
import app.callbacks2.e_2;

import gb0.n_2;

import app.ui.dispatch.r_2;

import interests.InterestCardItem;
import interests.InterestHeaderItem;
import interests.PickInterestFragment;

import invite.CircleInviteFragment;
import invite.InviteOptionsItem;

import j90.s_2;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import loading.LoadingController;

import menu.FloatingMenuController;

import app.alarms.AlarmSync;

import p90.b0_2;
import p90.f0_2;
import p90.i0_2;
import p90.j0_2;
import p90.m_2;
import p90.p0_2;
import p90.q0_2;
import p90.v_2;
import p90.z_2;

import photo.PhotoPickerViewModel;

import app.remoteconfig.NestedValueResolver;

import screens.ScreenController;

import superpower.SuperPowerClickListener;
import app.superpower.SuperPowerViewModel;

import viewmodel.BaseViewModel;

import y.j_2;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour runs for {@link #target}.
 */
public final class MultiplexedCallback implements j90.e_2, r3.b_2.c_2, o0_2.j_2.c_2, e2.h_2, Callback, BackupDeviceDialog.Callback, ei0.f_2, Observables.ObservableListener, LinearListView.c_2, FloatingActionMenu.OnMenuToggleListener, CompleteHabitViewManager.CardItemClickListener, NestedValueResolver.ResolverHost,
        app.flow.FlowBuilder.FlowStep {
    /**
     * Chooses the branch in c, e, f, accept and j. Values that a switch does not list fall to that
     * switch's default branch. All other methods ignore it.
     */
    public final int kind;
    /**
     * The object every method acts on. Its runtime type must be the one that the branch chosen by
     * kind casts to.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public MultiplexedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0: the torch step of a still capture (CaptureStateHelper.AfTimeoutTask) turns the torch
     * on; the torch control completes the future when it is on.
     */
    @Override
    public Object attachCompleter(app.flow.FlowBuilder.FlowInput completer) {
        // Runs whatever kind is, so any instance used as a FlowStep needs an AfTimeoutTask target.
        // The returned string is fixed.
        app.callbacks3.CaptureStateHelper.AfTimeoutTask task = (app.callbacks3.CaptureStateHelper.AfTimeoutTask) this.target;
        task.camera.torchControl.enableTorch(completer, true);
        return "TorchOn";
    }

    /**
     * Only logs the goal title and sets a flag on the GoalFragment target; nothing is saved or
     * refreshed here.
     */
    @Override
    public void onGoalCompleted(final SkillGoal skillGoal) {
        GoalFragment goalFragment = (GoalFragment) this.target;
        Ln.i("GoalFragment", "Goal completed callback: %s", skillGoal.getTitle());
        // Nothing in this class sets the flag back to false.
        goalFragment.isCompletedToday = true;
    }

    /**
     * The host hears only about opening, the icon animates only when animated is true, and both
     * buttons follow opened every time. For example, opened=false and animated=true starts the
     * close animation and hides both buttons, and the host is not called.
     */
    public void updateMenuState(boolean opened, boolean animated) {
        FloatingMenuController controller = (FloatingMenuController) this.target;
        if (opened) {
            controller.host.onMenuOpened();
        }
        if (animated) {
            if (opened) {
                // The drawable is set before start() so that the animation that runs is the one
                // shown on the menu icon.
                controller.floatingMenu.getMenuIconView().setImageDrawable(controller.openAnimation);
                controller.openAnimation.start();
            } else {
                controller.floatingMenu.getMenuIconView().setImageDrawable(controller.closeAnimation);
                controller.closeAnimation.start();
            }
        }
        // Runs whether or not an animation played, so the buttons match opened even on an
        // unanimated toggle.
        controller.setButtonShown(controller.primaryButton, opened);
        controller.setButtonShown(controller.secondaryButton, opened);
    }

    /**
     * Hands the completer to the target that kind selects, either by storing it in a field or by
     * passing it on, and returns a fixed string naming the operation. Kinds 0, 1 and 5 return
     * without any lock, while 2 and 4 store the completer under the target's own lock.
     */
    @Override
    public String c(r3.b_2.a_2 completer) {
        switch (this.kind) {
            case 0:
                ((u.e0_2.f_2) this.target).a_5.j.a(completer, true);
                return "TorchOn";
            case 1: {
                z.c_2 control = (z.c_2) this.target;
                // The completer is not completed here; it goes into a task submitted to the
                // target's executor d.
                control.d.execute(new r_2(4, control, completer));
                return "addCaptureRequestOptions";
            }
            case 2: {
                a0_2 pipeline = (a0_2) this.target;
                // The completer is written while holding lock h, so code that reads k under the
                // same lock sees the new value.
                synchronized (pipeline.h) {
                    pipeline.k = completer;
                }
                return "CaptureProcessorPipeline-close";
            }
            // Kind 3 shares the default branch, so any kind outside 0–5 also casts target to
            // com.google.common.util.concurrent.ListenableFuture.
            case 3:
            default: {
                com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) this.target;
                // The returned string embeds the future's own toString, so it differs per future.
                f0.f_2.g(false, future, completer, a.b_2.x());
                return "nonCancellationPropagating[" + future + "]";
            }
            case 4: {
                c1_2 reader = (c1_2) this.target;
                // Same pattern as kind 2, but the lock is the reader's a_5 object.
                synchronized (reader.a_5) {
                    reader.k = completer;
                }
                return "ProcessingImageReader-close";
            }
            case 5:
                ((b0.f_2) this.target).a = completer;
                return "CaptureCompleteFuture";
        }
    }

    /**
     * Takes the changed value as a UserSession and passes only the user's uid on to the
     * MainActivity target. A null value fails with NullPointerException.
     */
    @Override
    public void onChanged(Object obj) {
        ((MainActivity) this.target).onUserLoaded(((UserSession) obj).user.getUid());
    }

    /**
     * Builds a component from the container. Kind 0 builds a d_2 from looked-up dependencies, kind
     * 1 delegates to RemoteConfigRegistrar, and every other kind runs the full Crashlytics set-up
     * and returns an l90.e_2 wrapping the core, or null when the package info cannot be read.
     */
    @Override
    public Object e(s_2 container) {
        switch (this.kind) {
            case 0: {
                // Here the target is the key used to fetch the executor from the container, not an
                // object that is acted on.
                j90.r_2 executorKey = (j90.r_2) this.target;
                Context context = container.a(Context.class);
                String persistenceKey = container.a(y80.e_2.class).f();
                Set consumers = container.b(j90.r_2.a(e_2.class));
                ia0.b_2 publisherProvider = container.f(db0.g_2.class);
                Executor executor = (Executor) container.c(executorKey);
                return new d_2(context, persistenceKey, consumers, publisherProvider, executor);
            }
            case 1:
                return RemoteConfigRegistrar.a((j90.r_2) this.target, container);
            default: {
                CrashlyticsRegistrar registrar = (CrashlyticsRegistrar) this.target;
                y80.e_2 firebaseApp = container.a(y80.e_2.class);
                ia0.a_2 nativeComponentDeferred = container.h(m90.a_2.class);
                ia0.a_2 analyticsDeferred = container.h(c90.a_2.class);
                ja0.e_2 installations = container.a(ja0.e_2.class);
                n_2 sessions = container.a(n_2.class);
                // firebaseApp.a() runs before each read of the app's fields (a here, c below), so
                // that call must stay ahead of those reads.
                firebaseApp.a();
                Context context = firebaseApp.a;
                String packageName = context.getPackageName();
                u90.b_2 fileStore = new u90.b_2(context);
                f0_2 dataCollection = new f0_2(firebaseApp);
                j0_2 idManager = new j0_2(context, packageName, installations, dataCollection);
                m90.c_2 nativeComponent = new m90.c_2(nativeComponentDeferred);
                l90.a_2 analyticsProxy = new l90.a_2(analyticsDeferred);
                // Exception handling gets its own named executor, separate from the startup
                // executor created further down.
                ExecutorService crashHandlerExecutor = i0_2.a("Crashlytics Exception Handler");
                p90.h_2 sessionsSubscriber = new p90.h_2(dataCollection);
                // The subscriber is registered with sessions before the core is built, and the
                // same subscriber is passed into the core.
                sessions.b(sessionsSubscriber);
                p90.a0_2 core = new p90.a0_2(firebaseApp, idManager, nativeComponent, dataCollection, new uv.e_2(analyticsProxy, 29), new gb.i_2(analyticsProxy, 17), fileStore, crashHandlerExecutor, sessionsSubscriber);
                firebaseApp.a();
                String googleAppId = firebaseApp.c.b;
                String mappingFileId = p90.g_2.e(context);
                // The list stays empty unless all three resource ids are found and the three
                // arrays have the same length.
                ArrayList buildIds = new ArrayList();
                int libsId = p90.g_2.f(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
                int archsId = p90.g_2.f(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
                int buildIdsId = p90.g_2.f(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
                // A resource id of 0 means not found. For example, with 2 libs, 2 archs and 2 ids,
                // two entries are added; with 2 libs, 2 archs and 3 ids, none are.
                if (libsId != 0 && archsId != 0 && buildIdsId != 0) {
                    String[] libs = context.getResources().getStringArray(libsId);
                    String[] archs = context.getResources().getStringArray(archsId);
                    String[] ids = context.getResources().getStringArray(buildIdsId);
                    if (libs.length != ids.length || archs.length != ids.length) {
                        String.format("Lengths did not match: %d %d %d", Integer.valueOf(libs.length), Integer.valueOf(archs.length), Integer.valueOf(ids.length));
                    } else {
                        for (int index = 0; index < ids.length; index++) {
                            // Entries are paired by index, so the i-th lib, arch and id form one
                            // build id.
                            buildIds.add(new p90.e_2(libs[index], archs[index], ids[index]));
                        }
                    }
                } else {
                    String.format("Could not find resources: %d %d %d", Integer.valueOf(libsId), Integer.valueOf(archsId), Integer.valueOf(buildIdsId));
                }
                Iterator buildIdIterator = buildIds.iterator();
                while (buildIdIterator.hasNext()) {
                    p90.e_2 buildId = (p90.e_2) buildIdIterator.next();
                    String.format("Build id for %s on %s: %s", buildId.a, buildId.b, buildId.c);
                }
                m90.d_2 unityVersionProvider = new m90.d_2(context);
                String versionCode;
                String versionName;
                p90.a_2 appData;
                try {
                    String appPackageName = context.getPackageName();
                    String installerPackageName = idManager.c();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0);
                    // From API 28 the long version code is used; older releases read the int
                    // versionCode field.
                    versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Long.toString(packageInfo.getLongVersionCode()) : Integer.toString(packageInfo.versionCode);
                    String packageVersionName = packageInfo.versionName;
                    // A package without a versionName reports "0.0".
                    versionName = packageVersionName == null ? "0.0" : packageVersionName;
                    appData = new p90.a_2(googleAppId, mappingFileId, buildIds, installerPackageName, appPackageName, versionCode, versionName, unityVersionProvider);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the app's own package cannot be found, the factory returns null before
                    // any settings, marker or crash handler is set up.
                    return null;
                }
                ExecutorService startupExecutor = i0_2.a("com.google.firebase.crashlytics.startup");
                sh0.f0_2 requestFactory = new sh0.f0_2(7);
                String installerName = idManager.c();
                y80.b_2 timeProvider = new y80.b_2();
                w90.f_2 settingsParser = new w90.f_2(timeProvider);
                j_2 cachedSettingsIo = new j_2(fileStore);
                // The settings endpoint is formatted with googleAppId under Locale.US, so the
                // digits do not depend on the device locale.
                w90.b_2 settingsCall = new w90.b_2(String.format(Locale.US, "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/%s/settings", googleAppId), requestFactory);
                // Characters matching the j0_2.h pattern are removed from the manufacturer, model
                // and both OS version strings.
                String deviceModel = String.format(Locale.US, "%s/%s", Build.MANUFACTURER.replaceAll(j0_2.h, ""), Build.MODEL.replaceAll(j0_2.h, ""));
                String osBuildVersion = Build.VERSION.INCREMENTAL.replaceAll(j0_2.h, "");
                String osDisplayVersion = Build.VERSION.RELEASE.replaceAll(j0_2.h, "");
                // The instance id is derived from the mapping file id, app id, version name and
                // version code. Null parts are skipped, dashes are removed, parts are lowercased
                // and sorted, then concatenated and SHA-1 hashed. For example, "A-B" and "c"
                // become "ab" and "c" and join as "abc".
                String[] idParts = {p90.g_2.e(context), googleAppId, versionName, versionCode};
                ArrayList idPartList = new ArrayList();
                for (int index = 0; index < 4; index++) {
                    String part = idParts[index];
                    if (part != null) {
                        idPartList.add(part.replace("-", "").toLowerCase(Locale.US));
                    }
                }
                // Sorting makes the joined string independent of the order of idParts.
                Collections.sort(idPartList);
                StringBuilder builder = new StringBuilder();
                Iterator partIterator = idPartList.iterator();
                while (partIterator.hasNext()) {
                    builder.append((String) partIterator.next());
                }
                String joinedParts = builder.toString();
                String instanceId = null;
                // If every part is null, the joined string is empty and instanceId stays null. If
                // SHA-1 is unavailable, it becomes the empty string.
                if (joinedParts.length() > 0) {
                    byte[] bytes = joinedParts.getBytes();
                    try {
                        MessageDigest digest = MessageDigest.getInstance("SHA-1");
                        digest.update(bytes);
                        instanceId = p90.g_2.h(digest.digest());
                    } catch (NoSuchAlgorithmException e) {
                        instanceId = "";
                    }
                }
                w90.i_2 settingsRequest = new w90.i_2(googleAppId, deviceModel, osBuildVersion, osDisplayVersion, idManager, instanceId, versionName, versionCode, a.a_2.c(installerName != null ? 4 : 1));
                w90.e_2 settingsController = new w90.e_2(context, settingsRequest, timeProvider, settingsParser, cachedSettingsIo, settingsCall, dataCollection);
                // Compares the stored "existing_instance_identifier" with the request's f field. A
                // missing preference reads as "", which counts as changed unless f is also "".
                boolean instanceChanged = !settingsController.a.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).getString("existing_instance_identifier", "").equals(settingsController.b.f);
                AtomicReference<TaskCompletionSource<w90.c_2>> settingsTask = settingsController.i;
                AtomicReference<w90.c_2> settings = settingsController.h;
                w90.c_2 cachedSettings;
                Task task;
                // For the same instance with settings available from a(1), those settings are used
                // at once and the task is already complete. Otherwise any settings from a(3) are
                // published for now, and a fetch is chained.
                if (!instanceChanged && (cachedSettings = settingsController.a(1)) != null) {
                    settings.set(cachedSettings);
                    // trySetResult does not throw if the source was already completed, so
                    // publishing settings more than once is harmless.
                    settingsTask.get().trySetResult(cachedSettings);
                    task = Tasks.forResult(null);
                } else {
                    w90.c_2 expiredSettings = settingsController.a(3);
                    if (expiredSettings != null) {
                        settings.set(expiredSettings);
                        settingsTask.get().trySetResult(expiredSettings);
                    }
                    f0_2 arbiter = settingsController.g;
                    Task automaticTask = arbiter.h.getTask();
                    Task explicitTask;
                    // The explicit task is read while holding arbiter.c; the automatic one is read
                    // without a lock.
                    synchronized (arbiter.c) {
                        explicitTask = arbiter.d.getTask();
                    }
                    TaskCompletionSource source = new TaskCompletionSource();
                    m90.b_2 firstResult = new m90.b_2(source);
                    // The same continuation object is attached to both tasks, and both feed the
                    // single source whose success then runs w90.d_2.
                    automaticTask.continueWith(startupExecutor, firstResult);
                    explicitTask.continueWith(startupExecutor, firstResult);
                    task = source.getTask().onSuccessTask(startupExecutor, new w90.d_2(settingsController));
                }
                task.continueWith(startupExecutor, new l90.c_2());
                p90.i_2 backgroundWorker = core.m;
                u90.b_2 coreFileStore = core.i;
                Context coreContext = core.a;
                // Resolved from a bool resource, then from a string resource parsed with
                // Boolean.parseBoolean, and otherwise true. For example, a string resource "false"
                // gives false, and a missing context, resources or entry gives true.
                boolean requireBuildId;
                if (coreContext != null) {
                    Resources resources = coreContext.getResources();
                    if (resources != null) {
                        int boolId = p90.g_2.f(coreContext, "com.crashlytics.RequireBuildId", "bool");
                        if (boolId > 0) {
                            requireBuildId = resources.getBoolean(boolId);
                        } else {
                            int stringId = p90.g_2.f(coreContext, "com.crashlytics.RequireBuildId", "string");
                            if (stringId > 0) {
                                requireBuildId = Boolean.parseBoolean(coreContext.getString(stringId));
                            } else {
                                requireBuildId = true;
                            }
                        }
                    } else {
                        requireBuildId = true;
                    }
                } else {
                    requireBuildId = true;
                }
                boolean hasBuildId = true;
                // appData.b holds the mapping file id passed in above. An empty id is fatal only
                // when a build id is required, and the exception ends the factory.
                if (requireBuildId && TextUtils.isEmpty(appData.b)) {
                    hasBuildId = false;
                }
                if (!hasBuildId) {
                    throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                }
                new p90.f_2(core.h);
                String sessionId = p90.f_2.b;
                // true when the remaining start-up work is left to the background task
                boolean finishInBackground;
                // Any exception in this block clears core.g and sets finishInBackground to false.
                try {
                    core.f = new q3_2("crash_marker", coreFileStore);
                    core.e = new q3_2("initialization_marker", coreFileStore);
                    q90.h_2 userMetadata = new q90.h_2(sessionId, coreFileStore, backgroundWorker);
                    q90.c_2 logFileManager = new q90.c_2(coreFileStore);
                    o1.b_2 stackTraceTrimmer = new o1.b_2(new x90.b_2[]{new w_2()});
                    p0_2 reportingCoordinator = p0_2.b(core.a, core.h, core.i, appData, logFileManager, userMetadata, stackTraceTrimmer, settingsController, core.c, core.n);
                    core.g = new p90.s_2(core.a, core.m, core.h, core.b, core.i, core.f, appData, userMetadata, logFileManager, reportingCoordinator, core.o, core.k);
                    q3_2 initializationMarker = core.e;
                    u90.b_2 markerFileStore = (u90.b_2) initializationMarker.d;
                    String markerName = (String) initializationMarker.c;
                    // Checks whether the initialization marker file is already present before the
                    // crash check and before the handler is installed.
                    boolean markerExists = new File(markerFileStore.b, markerName).exists();
                    // The crash check runs on the background worker. Its result is awaited through
                    // q0_2.a, and any failure is swallowed.
                    Task crashCheckTask = backgroundWorker.a(new b0_2(core));
                    try {
                        Boolean didCrash = (Boolean) q0_2.a(crashCheckTask);
                        Boolean.TRUE.equals(didCrash);
                    } catch (Exception e) {
                        // the result is only awaited
                    }
                    p90.s_2 controller = core.g;
                    // The handler that was in place is passed into the new p90.e0_2. The new
                    // handler is installed as the default and also kept in controller.m.
                    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    v_2 sessionTask = new v_2(controller, sessionId);
                    controller.e.a(sessionTask);
                    m_2 crashListener = new m_2(controller);
                    Thread.setDefaultUncaughtExceptionHandler(controller.m = new p90.e0_2(crashListener, settingsController, defaultHandler, controller.j));
                    // Without the marker, the remaining work is left to the background task. With
                    // it, the network state decides.
                    if (!markerExists) {
                        finishInBackground = true;
                    } else {
                        boolean connected;
                        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the
                        // device is treated as connected.
                        if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) coreContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                            connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                        } else {
                            connected = true;
                        }
                        if (!connected) {
                            finishInBackground = true;
                        } else {
                            // Runs z_2 on core.l and waits at most 3 seconds. An interrupt,
                            // failure or timeout is ignored, and the work is still not handed to
                            // the background task.
                            Future<?> future = core.l.submit(new z_2(core, settingsController));
                            try {
                                future.get(3L, TimeUnit.SECONDS);
                            } catch (InterruptedException | ExecutionException | TimeoutException ignored) {
                            }
                            finishInBackground = false;
                        }
                    }
                } catch (Exception e) {
                    core.g = null;
                    finishInBackground = false;
                }
                // The last step is queued on the startup executor with the flag, and the wrapper
                // is returned without waiting for it.
                Tasks.call(startupExecutor, new l90.d_2(finishInBackground, core, settingsController));
                return new l90.e_2(core);
            }
        }
    }

    /**
     * Configures a list binding for one item. It sets b, sets c to a layout, and for clickable
     * items calls a(39, listener). Kinds 15, 16 and the default throw for item types they do not
     * handle, while kind 13 leaves the binding unchanged.
     */
    @Override
    public void f(ei0.e_2 binding, Object item) {
        switch (this.kind) {
            case 13: {
                SuperPowerClickListener clickListener = (SuperPowerClickListener) this.target;
                if (item instanceof SuperPowerViewModel) {
                    // Unlike the other kinds, which set b to 72, this kind sets b to 35.
                    binding.b = 35;
                    binding.c = R.layout.card_super_power;
                    binding.a(39, clickListener);
                }
                return;
            }
            case 15: {
                DiscoverCirclesFragment fragment = (DiscoverCirclesFragment) this.target;
                // The item is cast before any type check, so an item that is not a DiscoverItem
                // throws ClassCastException rather than the IllegalStateException below.
                DiscoverItem discoverItem = (DiscoverItem) item;
                if (discoverItem instanceof DiscoverSectionHeader) {
                    binding.b = 72;
                    binding.c = R.layout.layout_circles_discover_section_header;
                    return;
                } else if (discoverItem instanceof DiscoverTileRow) {
                    binding.b = 72;
                    binding.c = R.layout.layout_circles_discover_tile_row;
                    binding.a(39, fragment.tileClickListener);
                    return;
                } else {
                    // The message names the item's simple class name.
                    throw new IllegalStateException(("Unhandled item=" + ((Object) discoverItem.getClass().getSimpleName())).toString());
                }
            }
            case 16: {
                CircleInviteFragment fragment = (CircleInviteFragment) this.target;
                if (item instanceof InviteOptionsItem) {
                    binding.b = 72;
                    binding.c = R.layout.layout_circle_invite_options;
                    binding.a(39, fragment.inviteOptionsListener);
                    return;
                }
                AppUtilsKt.throwUnhandledType(item);
                // If throwUnhandledType returns, throw null still ends the call with a
                // NullPointerException, so no item is left unbound.
                throw null;
            }
            default: {
                // Every kind other than 13, 15 and 16 lands here and needs a PickInterestFragment
                // target.
                PickInterestFragment fragment = (PickInterestFragment) this.target;
                if (item instanceof InterestCardItem) {
                    binding.b = 72;
                    binding.c = R.layout.card_pick_interest;
                    binding.a(39, fragment.interestClickListener);
                    return;
                } else if (item instanceof InterestHeaderItem) {
                    binding.b = 72;
                    binding.c = R.layout.layout_pick_interest_header;
                    return;
                } else {
                    AppUtilsKt.throwUnhandledType(item);
                    throw null;
                }
            }
        }
    }

    /**
     * Consumes a success result or an error, depending on kind. Every kind not listed falls to the
     * default, which syncs a UserProfile into UserAuthManager.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 9: {
                AlarmSync rescheduler = (AlarmSync) this.target;
                Exception error = (Exception) obj;
                Ln.e(rescheduler.tag, error, "Unable to re-schedule random notification", new Object[0]);
                return;
            }
            case 10: {
                LorviTroService lorviTroService = (LorviTroService) this.target;
                // The notification is built from the delivered bitmap and always uses the same
                // fixed id.
                lorviTroService.startForeground(16044, lorviTroService.buildNotification((Bitmap) obj));
                return;
            }
            case 11: {
                PendingAction action = (PendingAction) this.target;
                GarviDexModel result = (GarviDexModel) obj;
                // The result is ignored, and a null action is skipped rather than run.
                if (action != null) {
                    action.run();
                }
                return;
            }
            case 14: {
                BaseViewModel viewModel = (PhotoPickerViewModel) this.target;
                Uri uri = (Uri) obj;
                // The uri is passed to the view model by posting a u.i_2 built from it and 16.
                viewModel.post(new u.i_2(uri, 16));
                return;
            }
            case 17: {
                CongratReinforceActivity congratReinforceActivity = (CongratReinforceActivity) this.target;
                GarviDexModel result = (GarviDexModel) obj;
                // The result is only a trigger; video plays only when the current scene is a
                // VideoScene.
                if (congratReinforceActivity.currentScene instanceof VideoScene) {
                    congratReinforceActivity.playVideo();
                }
                return;
            }
            case 18: {
                LanguageChangeActivity languageChangeActivity = (LanguageChangeActivity) this.target;
                Exception error = (Exception) obj;
                // The error is not inspected. NEW_TASK with CLEAR_TASK starts MainActivity in a
                // fresh task, so the activities above it are removed.
                Intent intent = new Intent(languageChangeActivity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                languageChangeActivity.startActivity(intent);
                return;
            }
            case 24: {
                LoadingController loadingController = (LoadingController) this.target;
                Exception error = (Exception) obj;
                ProgressDialog dialog = loadingController.dialog;
                // The dialog may be null, and dismissal is skipped then.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 25: {
                ScreenController screenController = (ScreenController) this.target;
                GarviDexModel result = (GarviDexModel) obj;
                ScreenView view = screenController.view;
                // Refresh is skipped while the controller has no view.
                if (view != null) {
                    view.refresh();
                }
                return;
            }
            case 26:
                DailyCheckWorker.onCheckCompleted((DailyCheckWorker) this.target, (GarviDexModel) obj);
                return;
            case 27: {
                PurchaseManager purchaseManager = (PurchaseManager) this.target;
                Exception error = (Exception) obj;
                // The original error is wrapped in a new Exception for the log and is passed
                // unwrapped to the purchase tracker.
                Ln.w("PurchaseManager", new Exception(error), "Failed to get products for `generateHtml`: %s", error.getMessage());
                purchaseManager.purchaseTracker.reportFetchFailure(error, "PurchaseManager", "generateHtml");
                return;
            }
            default:
                ((UserAuthManager) this.target).syncProfileToSession(null, (UserProfile) obj);
                return;
        }
    }

    /**
     * Copies range.b into c and range.a into d. Each write takes lock state.b separately, so a
     * reader holding the lock between the two writes can see the new c with the old d.
     */
    public void h(o0_2.i_2 range) {
        g0.k_2 state = (g0.k_2) this.target;
        int value = range.b;
        synchronized (state.b) {
            state.c = value;
        }
        int otherValue = range.a;
        synchronized (state.b) {
            state.d = otherValue;
        }
    }

    /** As a NestedValueResolver host, the value of a key is the raw remote config's string. */
    @Override
    public String getValue(String key) {
        // Returns exactly what getString gives, with no default or null handling here.
        return ((remoteconfig.RemoteConfig) this.target).getString(key);
    }

    /**
     * Evaluates a transfer function at x. Kind 7 passes x with e and f through u60.a_2.l and then
     * applies colorSpace.n. Every other kind uses the piecewise function below.
     */
    @Override
    public double j(double x) {
        switch (this.kind) {
            case 7: {
                e2.m_2 colorSpace = (e2.m_2) this.target;
                return colorSpace.n.j(u60.a_2.l(x, colorSpace.e, colorSpace.f));
            }
            default: {
                e2.n_2 function = (e2.n_2) this.target;
                // At or above e the result is (b·x + c)^a, and below it d·x. For example, with
                // a=2, b=1, c=0, d=0.5 and e=0.1, x=0.5 gives 0.25 and x=0.05 gives 0.025.
                return x >= function.e ? Math.pow((function.b * x) + function.c, function.a) : x * function.d;
            }
        }
    }

    /**
     * position indexes the monthly adapter's items, and the chosen ritual's id is sent to
     * RitualCalendarActivity under the "ritualId" extra.
     */
    @Override
    public void q0(LinearListView listView, int position) {
        StatFragment statFragment = (StatFragment) this.target;
        Ritual ritual = statFragment.monthlyAdapter.items.get(position).ritual;
        FragmentActivity activity = statFragment.getActivity();
        long ritualId = ritual.getId();
        Intent intent = new Intent(activity, RitualCalendarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("ritualId", ritualId);
        intent.putExtras(bundle);
        // Looks up getActivity() again rather than reusing activity, and the two calls must return
        // the same activity.
        statFragment.getActivity().startActivity(intent);
    }
}
