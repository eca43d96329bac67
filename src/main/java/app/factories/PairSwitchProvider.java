/*
 * Constructs one of many objects from two injected providers, with caseId, fixed at construction,
 * choosing the branch in get(). Cases 1 to 4 are delegated to createAppUpdate(), which builds app
 * update steps and passes providers on unresolved. The other cases resolve both providers and cast
 * their values by position. Nothing is cached, so each get() call queries the providers again and
 * returns a new object.
 */
package app.factories;

import android.app.Application;

import co.sylavik.app.data.source.remote.VersionMapService;
import co.sylavik.app.ui.screen.feedback.data.FeedbackService;
import co.sylavik.shared.ruleengine.manager.InteractionManager;
import co.sylavik.shared.util.JsonMapper;

import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import app.async.BillingWrapper;
import app.async.PurchaseTransformer;
import app.async.PurchaseUpdateListener;
import app.updates.PendingInviteUpdate;
import app.updates.PreferenceMigrationUpdate;
import app.repository.ChallengeRepository;
import app.updates.AppUpdate;
import app.appupdate.UpdateCollection;
import app.migration.InterstitialPrefCleanupTask;
import app.migration.ProfilePictureCleanupInitializer;
import app.migration.DravoVioScrollHintInitializer;

/** Builds one of several objects from two dependencies; {@link #caseId} picks which one. */
public final class PairSwitchProvider implements Factory {
    /**
     * Read by both get() and createAppUpdate(). Values 1 to 4 reach createAppUpdate() through
     * get(), and any value above 28 or below 0 falls to the default branch of get().
     */
    public final int caseId;
    public final Provider firstProvider;
    public final Provider secondProvider;

  /**
   * The two providers must hold the types the selected case casts to. For example, with caseId 5
   * the first must yield UserStorage and the second PurchaseSource; a mismatch only shows as a
   * ClassCastException when get() runs.
   */
  public PairSwitchProvider(Provider firstProvider, Provider secondProvider, int i) {
    this.caseId = i;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public final AppUpdate createAppUpdate() {
    // The local names are crossed: provider is the second dependency and provider2 the first, so
    // the update objects below receive the first dependency before the second.
    Provider provider = this.secondProvider;
    Provider provider2 = this.firstProvider;

    int i = this.caseId;
    switch (i) {
      // Reached for caseId 4 via get(), and for 0 or any other value if this method is called
      // directly.
      default:
        UpdateCollection appUpdateGroup = (UpdateCollection) provider.get();
        AppUpdate[] appUpdateArr = new AppUpdate[2];
        appUpdateArr[0] = new DravoVioScrollHintInitializer(provider2);
        appUpdateArr[1] = new PreferenceMigrationUpdate(provider2, 2);
        // getClass() throws NullPointerException if the provider returned null, so a missing
        // collection fails here; the static of() call itself does not use the instance.
        appUpdateGroup.getClass();
        return UpdateCollection.of(appUpdateArr);

      case 1:
        return new InterstitialPrefCleanupTask(provider2, provider);

      case 2:
        return new PendingInviteUpdate(provider2, provider);

      case 3:
        // Only the first dependency is resolved here; the second is still passed as a Provider.
        return new ProfilePictureCleanupInitializer((app.auth.UserAuthManager) provider2.get(), provider);
    }
  }

    @Override
    public final Object get() {
        Provider provider = this.firstProvider;

    Provider provider2 = this.secondProvider;
    switch(this.caseId) {
        case 0:
            // Both values are fetched before either check, so both providers are queried even when
            // the first check fails.
            Application application = (Application)provider.get();
            PurchaseUpdateListener listener = (PurchaseUpdateListener)provider2.get();
            if (application == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            } else if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // Built only after both null checks pass. The application check comes first, so when
            // both values are null the message names the Context.
            return new a20.d_2(true, application, listener);

        case 1:
        case 2:
        case 3:
        case 4:
            // For caseId 4 this returns the value of UpdateCollection.of over two updates from
            // createAppUpdate()'s default branch.
            return createAppUpdate();

        case 5:
            return new app.purchase.PurchaseSyncProvider((app.storage.UserStorage)provider.get(), (app.billing.PurchaseSource)provider2.get());

        case 6:
            return new app.image.CachedImageLoader((Picasso)provider.get(), (app.prefetch.ImagePrefetcher)provider2.get());

        case 7:
            return new BillingWrapper((a20.c_2)provider.get(), (app.purchase.PurchaseHandler)provider2.get());

        case 8:
            return new PurchaseTransformer((app.storage.UserStorage)provider.get(), (app.language.OnboardingState)provider2.get());

        case 9:
            return new app.config.DataFileStore((app.storage2.FileStorage)provider.get(), (gi0.x_2)provider2.get());

        case 10:
            return new app.config.VersionMapper((VersionMapService)provider.get(), (app.language.OnboardingState)provider2.get());

        case 11:
            return new app.messaging.FeedMessageCoordinator((app.messaging.MessageStore)provider.get(), (circles.CircleRepository)provider2.get());

        case 12:
            return new app.campaign2.InteractionStorage((app.storage.Storage)provider.get(), (app.time.Clock)provider2.get());

        case 13:
            // DoubleCheck.lazy wraps each provider so its value is fetched on the first get() of
            // the Lazy and then reused; neither dependency is resolved here.
            Lazy firstLazy = DoubleCheck.lazy(provider);
            Lazy secondLazy = DoubleCheck.lazy(provider2);
            // These checks run on the freshly created Lazy wrappers, not on the dependencies they
            // wrap.
            Objects.requireNonNull(firstLazy);
            app.interaction.work.ServiceProvider serviceProvider = new app.interaction.work.ServiceProvider(firstLazy, 15);
            Objects.requireNonNull(secondLazy);
            app.factories2.ComponentSupplier componentSupplier = new app.factories2.ComponentSupplier(secondLazy, 18);
            // The supplier built from the second dependency is passed first, and the service
            // provider built from the first dependency is passed second.
            return new app.random.RandomProviders(componentSupplier, serviceProvider);

        case 14:
            return new app.feedback.upload.FeedbackFileUploader((app.auth.AuthHeaderProvider)provider.get(), (FeedbackService)provider2.get());

        case 15:
            return new app.loading.ContentLoader((JsonMapper)provider.get(), (content.ContentRepository)provider2.get());

        case 16:
            return new co.sylavik.app.ui.tutorialstep.home.TutorialViewOpacityModifier((co.sylavik.app.ui.tutorialstep.home.TutorialTargetViewProvider)provider.get(), (co.sylavik.app.ui.screen.BaseActivity)provider2.get());

        case 17:
            return new work.factory.InteractionWorkerFactory((work.factory.AndroidWorkDataStorage)provider.get(), (InteractionManager)provider2.get());

        case 18:
            return new app.trial.TrialChecker((app.availability.AvailabilityManager)provider.get(), (app.repository.AppComponent)provider2.get());

        case 19:
            return new app.flags.RemoteFlagSource((remoteconfig.RemoteConfig)provider.get(), (JsonMapper)provider2.get());

        case 20:
            return new app.flags.RemoteFlagProvider((remoteconfig.RemoteConfig)provider.get(), (JsonMapper)provider2.get());

        case 21:
            return new app.values.RemoteValueProvider((remoteconfig.RemoteConfig)provider.get(), (JsonMapper)provider2.get());

        case 22:
            return new ChallengeRepository((app.database.AppDatabase)provider.get(), (app.time.Clock)provider2.get());

        case 23:
            return new co.sylavik.shared.data.source.remote.PathTypefaceHolder((app.content.sync.ContentRemoteApi)provider.get(), (app.language.LanguageSelector)provider2.get());

        case 24:
            return new co.sylavik.shared.data.source.remote.TrainingApiMapper((app.content.sync.ContentRemoteApi)provider.get(), (app.features.FeatureFlags)provider2.get());

        case 25:
            return new app.auth.OperationContext((co.sylavik.shared.operation.OperationScheduler)provider.get(), (app.wiring.CircleSyncService)provider2.get());

        case 26:
            return new app.onboarding.OnboardingLanguageProvider((app.language.OnboardingState)provider.get(), (app.locale.LocaleSettings)provider2.get());

        case 27:
            return new app.dailycheck2.ReminderManager((app.repository.AlarmStore)provider.get(), (app.time.Clock)provider2.get());

        case 28:
            return new settings.RemoteSettings((remoteconfig.RemoteConfig)provider.get(), (JsonMapper)provider2.get());

        default:
            // Covers caseId 29 and any value outside 0 to 28, including negative ones.
            return new app.circles.CircleManager((app.members.CircleMemberRepository)provider.get(), (circles2.CircleApi)provider2.get());
    }
  }
}
