/*
 * Builds one dependency per get() call for a Dagger graph, choosing what to build by an int fixed
 * at construction and using the value of a single Provider, or in a few cases the Provider itself.
 * get() switches on that id. Ids 0–1, 11–12 and 18–20 go to helper methods that switch on the same
 * id again, so each helper's cases must stay in step with the get() cases that reach it. Nothing
 * is cached in this class, so each get() call runs its branch again. Any id outside 0–28,
 * including a negative one, falls to the default and yields a TemplateResolver.
 */
package app.factories;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import animation.AnimationHelper;
import appcontext.AppContextProvider;
import applinks.AppLinkContext;
import applinks.AppLinkSource;
import app.updates.AppUpdate;
import app.backup.restore.RestoreBackupUseCase;
import onboarding4.AlnoTraInputFactory;
import channels.ChannelHelper;
import components.AppReferrerProvider;
import app.factories2.FirebaseEventTracker;
import configuration.ConfigurationProvider;
import app.android.ConnectivityObserver;
import constants.ConstantProvider;
import app.dailycheck.DeepLinkRouter;
import experiments.ExperimentRepository;
import experiments.ExperimentSource;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import featureconfig.FeatureProvider;
import images.PicassoLoader;
import app.language.DeviceInfoProvider;
import app.migration.ProfileUploadInitializer;
import app.migration.UserGoalCleanupTask;
import app.fcm.NotificationFcmMessageHandler;
import app.notifications2.NotificationCallback;
import objects.ObjectStore;
import app.dailycheck2.OnboardingProvider;
import javax.inject.Provider;
import app.purchase.ProductsFetchTracker;
import app.purchase.SubscriptionNames;
import app.purchase.TemplateResolver;
import app.config.remote.HoldoutRemoteConfigApiImpl;
import app.work.scheduling.TrainingDownloadScheduler;
import app.work.scheduling.WorkScheduler;
import app.interaction.work.ServiceProvider;
import app.storage.AsyncStorage;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.StorageProvider;
import app.time.Clock;
import dagger.internal.Preconditions;
import videos.VideoRepository;
import work.factory.BackupRestoreWorkerFactory;

import co.sylavik.app.config.rc.remote.RemoteConfigBackendService;
import co.sylavik.app.data.source.remote.VideosService;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.namespaces.FeatureNamespace;

import com.squareup.picasso.Picasso;

import java.util.Objects;

/** Provides one of several bindings built from a single provider, selected by the case id. */
public final class AppServiceFactory implements Factory {
    /**
     * Picks the branch in get() and in all three helpers; it never changes, so one instance always
     * produces the same kind of object.
     */
    public final int caseId;
    /**
     * Feeds the one input each branch needs, and the type it must supply depends on the id
     * (Context, Storage, Feature and so on). An unchecked cast in the branch throws
     * ClassCastException if the provider supplies another type.
     */
    public final Provider provider;

    public AppServiceFactory(Provider provider, int caseIdparam) {
        this.caseId = caseIdparam;
        this.provider = provider;
    }

    /**
     * Fixes the id at 10, so instances made here always yield a DeepLinkRouter; any other id has
     * to go through the constructor.
     */
    public static AppServiceFactory create(Provider provider) {
        return new AppServiceFactory(provider, 10);
    }

    @Override
    public final Object get() {
        int caseId = this.caseId;
        Provider provider = this.provider;


        // For example, id 4 needs the provider to yield a Context, which is wrapped in a
        // FirebaseEventTracker. Ids 0 and 1 both call createOperation, which tells them apart.
        switch (caseId) {
            case 0: {
                return this.createOperation();
            }
            case 1: {
                return this.createOperation();
            }
            case 2: {
                Feature arg1 = (Feature)provider.get();
                return new FeatureProvider(arg1);
            }
            case 3: {
                AnalyticsTracker arg1 = (AnalyticsTracker)provider.get();


                return new AppReferrerProvider(arg1, 0);
            }
            case 4: {
                Context arg1 = (Context)provider.get();
                return new FirebaseEventTracker(arg1);
            }
            case 5: {
                Context arg1 = (Context)provider.get();
                return new ConnectivityObserver(arg1);
            }
            case 6: {
                Picasso arg1 = (Picasso) provider.get();
                return new PicassoLoader(arg1);
            }
            case 7: {
                RemoteConfigBackendService arg1 = (RemoteConfigBackendService) provider.get();
                return new HoldoutRemoteConfigApiImpl(arg1);
            }
            case 8: {
                VideosService arg1 = (VideosService)provider.get();
                return new VideoRepository(arg1);
            }
            case 9: {
                // Passes the provider itself rather than its value, so reading it is left to
                // ConfigurationProvider.
                return new ConfigurationProvider(provider);
            }
            case 10: {
                // Takes the activity's application context and then asks that context for its own
                // application context. If the second call returns null, the first context is kept,
                // so AppLinkContext gets a non-null context whenever the first call gave one.
                Context arg1 = ((BaseActivity) provider.get()).getApplicationContext();
                Context arg2 = arg1.getApplicationContext();

                if (arg2 == null) {
                    arg2 = arg1;
                }
                // The deep-link chain is built inside out: context, then AppLinkContext, then
                // AppLinkSource, then the router.
                AppLinkContext arg3 = new AppLinkContext(arg2);
                AppLinkSource arg4 = new AppLinkSource(arg3);
                return new DeepLinkRouter(arg4);
            }
            case 11: {
                return this.createStreakProcessor();
            }
            case 12: {
                return this.createStreakProcessor();
            }
            case 13: {
                Storage arg3 = (Storage) provider.get();
                return new ObjectStore(arg3);
            }
            case 14: {
                // DoubleCheck.lazy calls the provider only on first use and then keeps that one
                // value, so building the namespace reads nothing from the provider.
                dagger.Lazy wrapped = DoubleCheck.lazy(provider);
                Objects.requireNonNull(wrapped);
                ServiceProvider serviceProvider = new ServiceProvider(wrapped, 6);
                // The namespace receives the method reference serviceProvider::get rather than a
                // computed value.
                return new FeatureNamespace(serviceProvider::get);
            }
            case 15: {
                Storage arg3 = (Storage)provider.get();
                return new ConstantProvider(1);
            }
            case 16: {
                Context arg3 = (Context) provider.get();
                return new AppContextProvider(arg3);
            }
            case 17: {
                Context arg3 = (Context)provider.get();
                return new AnimationHelper(arg3);
            }
            case 18:
            case 19: 
            case 20: {
                // All three ids call the same helper, which maps each one to a different
                // preference key.
                return this.createAlarmSetting();
            }
            case 21: {
                NotificationCallback arg3 = (NotificationCallback)provider.get();
                return new NotificationFcmMessageHandler(arg3);
            }
            case 22: {
                ExperimentSource onboardingExperimentSource = (ExperimentSource) provider.get();
                ExperimentRepository experimentRepository = new ExperimentRepository(onboardingExperimentSource);

                return experimentRepository;
            }
            case 23: {
                OnboardingProvider arg3 = (OnboardingProvider)provider.get();
                return new AlnoTraInputFactory(arg3);
            }
            case 24: {
                return new ChannelHelper((Context)provider.get());
            }
            case 25: {
                RestoreBackupUseCase arg1 = (RestoreBackupUseCase)provider.get();
                return new BackupRestoreWorkerFactory(arg1);
            }
            case 26: {
                WorkScheduler arg3 = (WorkScheduler)provider.get();
                return new TrainingDownloadScheduler(arg3);
            }
            case 27: {
                AnalyticsTracker arg3 = (AnalyticsTracker)provider.get();
                ProductsFetchTracker arg2 = new ProductsFetchTracker(arg3);
                return arg2;
            }
            case 28: {
                DeviceInfoProvider arg3 = (DeviceInfoProvider)provider.get();
                SubscriptionNames subscriptionNames = new SubscriptionNames(arg3);
                return subscriptionNames;
            }
            default: {
                // Reached by every id outside 0–28, so a mistyped id does not fail here. It yields
                // a TemplateResolver and only throws if the provider does not supply a Clock.
                Clock clock = (Clock)provider.get();
                return new TemplateResolver(clock);
            }
        }

    }

    /**
     * Through get(), only ids 0 and 1 arrive here. Id 0 passes the provider itself, unread, to
     * UserGoalCleanupTask. Any other id reads an OperationScheduler from it for
     * ProfileUploadInitializer. Because the method is public, a direct call with another id takes
     * the default branch and depends on that cast.
     */
    public final AppUpdate createOperation() {
        Provider provider1 = this.provider;
        switch (this.caseId) {
            case 0: {
                return new UserGoalCleanupTask(provider1);
            }
            default: {

                OperationScheduler arg7 = (OperationScheduler) provider1.get();
                ProfileUploadInitializer profileUploadInitializer = new ProfileUploadInitializer(arg7);

                return profileUploadInitializer;
            }
        }

    }

    /**
     * Through get(), only ids 11 and 12 arrive here, and in both branches the provider must yield
     * a StorageProvider.
     */
    public final Storage createStreakProcessor() {
        Provider provider = this.provider;
        switch (this.caseId) {
            case 11: {
                // Both branches check the storage is not null before returning it. Id
                // 11 uses the default storage; id 12 and any other id use the one named
                // "streakProcessor".
                AsyncStorage asyncStorageStorage = ((StorageProvider)provider.get()).getDefaultStorage();
                // checkNotNullFromProvides throws NullPointerException when the storage is null,
                // so null is never returned from here.
                Preconditions.checkNotNullFromProvides(asyncStorageStorage);
                return asyncStorageStorage;
            }
            default: {
                AsyncStorage storage = ((StorageProvider)provider.get()).get("streakProcessor");
                Preconditions.checkNotNullFromProvides(storage);
                return storage;
            }
        }

    }

    /**
     * Through get(), only ids 18–20 arrive here. Id 18 reads alarm_enabled, id 19
     * floating_alarm_notification, and 20 or any other id sound_effects. All three branches read a
     * Storage from the provider and pass true as the second argument.
     */
    public final BooleanPreference createAlarmSetting() {
        Provider provider = this.provider;

        switch (this.caseId) {
            case 18: {
                Storage storage7 = (Storage)provider.get();
                String KEY_ALARM_ENABLED = "alarm_enabled";
                return storage7.getBooleanPreference(KEY_ALARM_ENABLED, true);
            }
            case 19: {
                Storage storage6 = (Storage)provider.get();
                String KEY_FLOATING_ALARM_NOTIFICATION = "floating_alarm_notification";
                return storage6.getBooleanPreference(KEY_FLOATING_ALARM_NOTIFICATION, true);
            }
            default: {
                Storage storage5 = (Storage)provider.get();
                String KEY_SOUND_EFFECTS = "sound_effects";
                return storage5.getBooleanPreference(KEY_SOUND_EFFECTS, true);
            }
        }

    }
}
