/*
 * Background job wrapped in a Callable, with kind choosing what runs and how target is cast, so a
 * kind paired with the wrong target type throws ClassCastException. Kinds 0 and 1 finish work for
 * the skill screens: DashboardPresenter.load completes the shown level, and
 * SkillLevelPresenter2.refreshSkill reports and cancels the current skill's reminders. Other kinds
 * serve tab navigation and titles, a key map written to a session file, cached token and profile
 * data, queued operations and a track start. Kinds 2, 3 and 4 return a value for the next task
 * step, and the rest return null.
 */
package app.skill3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.ui.platform.b2_2;

import app.analytics.ConfigEntryConsumer;
import app.functional.GarviDexModel;
import app.skill.StartDravoVioUseCase;
import app.dravovio.DravoVioStarter;
import app.ui.today.DispatchConsumer;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.operation.OperationScheduler;
import tabs.NavigationTabsPresenter;
import tabs2.HomeTabsDependencies;
import tabs2.TabTitles;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several background jobs, chosen by {@code kind}, on {@code target}.
 */
public final class TaskCallable
        implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Any kind without its own case, for example 8 or -1, runs this branch.
            default: {
                final ga0.d_2 controller = (ga0.d_2) this.target;
                // The call holds the controller's own monitor, so it cannot interleave with other
                // code synchronizing on the same object. System.currentTimeMillis supplies the
                // time argument.
                synchronized (controller) {
                    controller.a.get().h(System.currentTimeMillis(), controller.c.get().a());
                }
                return null;
            }
            case 7: {
                final q90.h_2.a_2 keysMap = (q90.h_2.a_2) this.target;
                keysMap.b.set(null);
                Map unmodifiableMap;
                // The snapshot is taken under keysMap's lock and then the reference's lock, after
                // which the mark is reset to false while the reference is kept. A second run
                // before the map is marked again copies nothing and writes nothing.
                synchronized (keysMap) {
                    if (keysMap.a.isMarked()) {
                        final q90.b_2 reference = keysMap.a.getReference();
                        synchronized (reference) {
                            // Copying into a new HashMap before wrapping it lets the file be
                            // written after both locks are released, without later changes to
                            // reference.a showing up in the output.
                            unmodifiableMap = Collections.unmodifiableMap(new HashMap<>(reference.a));
                        }
                        keysMap.a.set(keysMap.a.getReference(), false);
                    } else {
                        unmodifiableMap = null;
                    }
                }
                if (unmodifiableMap != null) {
                    final q90.h_2 owner = keysMap.this$0;
                    final q90.e_2 store = owner.a;
                    final String sessionId = owner.c;
                    File file;
                    // keysMap.c picks the file name for the session: "internal-keys" when true,
                    // "keys" otherwise.
                    if (keysMap.c) {
                        file = store.a.a(sessionId, "internal-keys");
                    } else {
                        file = store.a.a(sessionId, "keys");
                    }
                    // Write the keys as JSON; a file that could not be written is deleted.
                    Writer writer = null;
                    try {
                        // The JSON text is built before the stream is opened, and an exception
                        // from either step goes to the catch below.
                        final String string = new JSONObject(unmodifiableMap).toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), q90.e_2.b));
                        writer.write(string);
                        writer.flush();
                    } catch (Exception ex) {
                        q90.e_2.d(file);
                    } finally {
                        p90.g_2.a(writer);
                    }
                }
                return null;
            }
            case 6: {
                androidx.activity.f_2.i(this.target);
                final h20.o_2 sdk = h20.o_2.a;
                final h20.f_2 accessTokenManager = h20.f_2.f.a();
                final SharedPreferences tokenPreferences = accessTokenManager.b.a;
                h20.a_2 accessToken;
                // The cached token is used only when the preference key exists, holds a non-null
                // string and parses as JSON; each failing case leaves accessToken null and skips
                // the restore below.
                if (tokenPreferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    final String cachedToken = tokenPreferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", (String) null);
                    if (cachedToken != null) {
                        try {
                            final JSONObject tokenJson = new JSONObject(cachedToken);
                            final Date tokenDate = h20.a_2.n;
                            accessToken = h20.a_2.b_2.a(tokenJson);
                        } catch (JSONException ex) {
                            accessToken = null;
                        }
                    } else {
                        accessToken = null;
                    }
                } else {
                    accessToken = null;
                }
                if (accessToken != null) {
                    accessTokenManager.c(accessToken, false);
                }
                final h20.z_2 profileManager = h20.z_2.d.a();
                // The cached profile follows the same rule: a missing or unparseable string is
                // dropped instead of thrown.
                final String cachedProfile = profileManager.b.a.getString("com.facebook.ProfileManager.CachedProfile", (String) null);
                h20.x_2 profile;
                if (cachedProfile != null) {
                    try {
                        profile = new h20.x_2(new JSONObject(cachedProfile));
                    } catch (JSONException ex) {
                        profile = null;
                    }
                } else {
                    profile = null;
                }
                if (profile != null) {
                    profileManager.a(profile, false);
                }
                final Date defaultDate = h20.a_2.n;
                if (h20.a_2.b_2.c()) {
                    final Parcelable.Creator<h20.x_2> creator = h20.x_2.CREATOR;
                    if (h20.z_2.d.a().c == null) {
                        h20.x_2.b_2.a();
                    }
                }
                final Context context = h20.o_2.a();
                final String applicationId = h20.o_2.d;
                final ScheduledThreadPoolExecutor loggerExecutor = com.facebook.appevents.k_2.c;
                // When the check passes, a logger is built for the app's context and id and a job
                // is queued on the shared executor. A null executor ends the whole call with
                // IllegalStateException, so the later steps in this case are skipped.
                if (h20.h0_2.b()) {
                    final com.facebook.appevents.k_2 logger = new com.facebook.appevents.k_2(context, applicationId);
                    final ScheduledThreadPoolExecutor executor = com.facebook.appevents.k_2.b();
                    if (executor == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    executor.execute(new com.facebook.appevents.j_2(0, context, logger));
                }
                if (!a30.a_2.b(h20.h0_2.class)) {
                    try {
                        final Context packageContext = h20.o_2.a();
                        // 128 is PackageManager.GET_META_DATA, which the metaData read below
                        // depends on; without it metaData would be null.
                        final ApplicationInfo applicationInfo = packageContext.getPackageManager().getApplicationInfo(packageContext.getPackageName(), 128);
                        final BaseBundle metaData = applicationInfo.metaData;
                        // Only an explicit true for com.facebook.sdk.AutoAppLinkEnabled in the
                        // manifest meta-data builds the app-link bundle; a missing key counts as
                        // false.
                        if (metaData != null && metaData.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                            final com.facebook.appevents.k_2 appLinkLogger = new com.facebook.appevents.k_2(packageContext, (String) null);
                            final Bundle bundle = new Bundle();
                            // The SchemeWarning entry is added only when this check is false, and
                            // the bundle is logged only when the same gate used for the logger
                            // above passes.
                            if (!com.facebook.internal.e0_2.v()) {
                                bundle.putString("SchemeWarning", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
                            }
                            if (h20.h0_2.b()) {
                                appLinkLogger.d(bundle, "fb_auto_applink");
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ex) {
                    } catch (Throwable t) {
                        a30.a_2.a(h20.h0_2.class, t);
                    }
                }
                final Context applicationContext = h20.o_2.a().getApplicationContext();
                final com.facebook.appevents.k_2 appEventsLogger = new com.facebook.appevents.k_2(applicationContext, (String) null);
                if (!a30.a_2.b(appEventsLogger)) {
                    try {
                        final String flushValue = com.facebook.appevents.g_2.a;
                        com.facebook.appevents.g_2.c(com.facebook.appevents.n_2.EXPLICIT);
                    } catch (Throwable t) {
                        a30.a_2.a(appEventsLogger, t);
                    }
                }
                return null;
            }
            case 5: {
                final OperationScheduler operationScheduler = (OperationScheduler) this.target;
                // Runs on OperationScheduler.EXECUTOR (OperationContinuation 6): starts the saved
                // operations when the network is up.
                operationScheduler.startQueuedOperations();
                return null;
            }
            case 4: {
                final HomeTabsDependencies homeTabsDependencies = (HomeTabsDependencies) this.target;
                final String currentTab = homeTabsDependencies.tabsStore.getValue();
                // When the check on the stored tab passes, the router's match for it becomes the
                // result; otherwise the next step gets null.
                if (b2_2.t0(currentTab)) {
                    return homeTabsDependencies.tabsRouter.find(currentTab);
                }
                return null;
            }
            case 3: {
                final TabTitles tabTitles = ((NavigationTabsPresenter) this.target).tabTitles;
                final HashMap hashMap = new HashMap<Object, Object>();
                // Keys from TAB_TITLE_KEYS are handled first. The catalog config step runs after
                // them and only when getConfig() holds a value, so with no config the map holds
                // only what the first pass adds.
                TabTitles.TAB_TITLE_KEYS.forEach(new ConfigEntryConsumer(tabTitles, hashMap, 1));
                tabTitles.tabsCatalog.getConfig().ifPresent(new DispatchConsumer(hashMap, 16));
                return hashMap;
            }
            case 2: {
                final DravoVioStarter starter = (DravoVioStarter) this.target;
                final Dravovio dravovio = starter.dravovio;
                final StartDravoVioUseCase useCase = starter.startDravoVioUseCase;
                // Starts the track with true and no optional extras, then returns
                // GarviDexModel.INSTANCE so the chain receives a non-null value.
                useCase.startTrack(dravovio, true, Optional.empty(), Optional.empty());
                return GarviDexModel.INSTANCE;
            }
            case 1: {
                final SkillLevelPresenter2 skillLevelPresenter2 = (SkillLevelPresenter2) this.target;
                // onPlanRemoved is called before the reminders are cancelled. Both read
                // currentSkill, which must be set on the presenter.
                skillLevelPresenter2.notificationCallback.onPlanRemoved(skillLevelPresenter2.currentSkill);
                skillLevelPresenter2.reminderManager.cancelSkillReminders(skillLevelPresenter2.currentSkill);
                return null;
            }
            case 0: {
                final DashboardPresenter dashboardPresenter = (DashboardPresenter) this.target;
                // getData() must be a SkillLevelPresenterData. Its level is completed here, off
                // the UI thread, before ResultHandler 0 posts to the view.
                dashboardPresenter.skillLevelCompleter.complete(((SkillLevelPresenterData) dashboardPresenter.getData()).skillLevel);
                return null;
            }
        }
    }
}
