/*
 * Static setters that write each dependency straight into BaseActivity's package-visible fields;
 * they must run inside setupActivityComponent, because BaseActivity.onCreate checks the injection
 * right after it and later lifecycle callbacks read these fields.
 */
package co.sylavik.app.ui.screen;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.backup.restore.RestoreBackupUseCase;
import app.dailycheck.AppLifecycleCallbacks;
import app.ui.events.ValueObserver;

import co.sylavik.app.ui.screen.feedback.SupportNavigator;

import app.ads.AdProvider;

/**
 * Injects dependencies into the fields of {@link BaseActivity}.
 */
public final class BaseActivityMembersInjector
        implements ValueObserver<BaseActivity>
{

    public static void injectSupportNavigator(BaseActivity instance, SupportNavigator supportNavigator) {
        instance.supportNavigator = supportNavigator;
    }

    public static void injectAnalytics(BaseActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    /**
     * May be left unset, since BaseActivity null-checks qaManager before each use.
     */
    public static void injectQaManager(BaseActivity instance, AppLifecycleCallbacks qaManager) {
        instance.qaManager = qaManager;
    }

    /**
     * This is the only field BaseActivity.onCreate verifies after setupActivityComponent; leaving
     * it null crashes debug builds.
     */
    public static void injectActivityContext(BaseActivity instance, Context activityContext) {
        instance.activityContext = activityContext;
    }

    /**
     * If unset, onStart logs an error and skips the restore redirect.
     */
    public static void injectBackupRestoreUseCase(BaseActivity instance, RestoreBackupUseCase backupRestoreUseCase) {
        instance.backupRestoreUseCase = backupRestoreUseCase;
    }

    /**
     * Must be set before onResume, which calls areAdsEnabled on it with no null check.
     */
    public static void injectAdProvider(BaseActivity instance, AdProvider adProvider) {
        instance.adProvider = adProvider;
    }
}
