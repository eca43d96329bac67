/*
 * Builds one dependency from a single injected provider, chosen by a fixed index. Many cases cast
 * the provider's value and pass it to a one-argument constructor. Others read a named Storage, a
 * boolean preference, string resources or the launching Intent. Indices 2 to 4, 8 to 10 and 14 to
 * 16 are handed to createFactory, getStoredPreference and getBooleanPreference. Each of these
 * switches on the same index again, and the last index of each group falls to that helper's
 * default. The static of method fixes index 17, the deeplink check.
 */
package app.factories;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import co.sylavik.app.R;
import co.sylavik.app.data.source.remote.GeolocationService;
import co.sylavik.app.data.source.remote.WebPlanService;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.ContentConfig;
import co.sylavik.shared.feature.challenge.manual.data.ChallengeModelFactory;
import co.sylavik.shared.ruleengine.namespaces.UiNamespace;

import com.yahoo.squidb.data.SquidDatabase;

import app.auth.UserAuthManager;
import app.billing.PurchaseSource;
import app.billing.factory.PurchaseFactory;
import checks.NullChecks;
import torsabex.PredefinedCircleCoversSource;
import app.circles2.CirclesMapper;
import app.circles2.CirclesRepository;
import app.circlesuggestions.CircleSuggestionsPresenter;
import app.time.Clock;
import app.dailycheck.OneDayProvider;
import challengesource.ChallengeSource;
import feed.FeedItemFinder;
import app.wiring3.FeedModeratorPinner;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.injection.AppComponent;
import co.sylavik.app.SylaVikApplication;
import app.migration.InteractionMigration;
import app.migration.LegacyDataUpgradeTask;
import app.migration.PrefMigrationTask;
import notifications.NotificationFactory;
import app.operation.OperationInjector;
import tn.PledgeMapper;
import holdout.PrefsWrapper;
import app.remote.GeolocationRepository;
import app.remote.WebPlanRepository;
import app.repository.ChangeListenerRegistry;
import app.session.SessionProvider;
import app.storage.AsyncStorage;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.StorageProvider;
import app.circles.create.TagsLoadPresenter;
import app.updates.AppUpdate;
import app.upload.UploadConfig;
import work.factory.AndroidWorkDataStorage;
import app.work.scheduling.WorkFlags;
import app.work.scheduling.WorkScheduler;

/**
 * Each instance holds one provider, and every case resolves at most one value from it.
 */
public final class MiscProviderFactory implements dagger.internal.Provider {

  // Fields
  // Selects which dependency get() builds.
  public final int index;

  public final javax.inject.Provider provider;

  /**
   * index is not range checked. An index of 29 or more, or a negative one, reaches the
   * FeedModeratorPinner default.
   */
  public MiscProviderFactory(javax.inject.Provider provider, int index) {
    this.index = index;
    this.provider = provider;
  }

  /**
   * of always picks 17, so the result's get() reads the Intent of whatever AppCompatActivity the
   * provider returns.
   */
  public static MiscProviderFactory of(javax.inject.Provider provider) {
    return new MiscProviderFactory(provider, 17);
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        // The value passes through NullChecks.checkNotNull before it is returned. The same happens
        // to the FirebaseAnalytics instance and to each named storage in getStoredPreference.
        UploadConfig uploadConfig = (UploadConfig)(provider.get());
        NullChecks.checkNotNull(uploadConfig);
        return uploadConfig;
      }
      case 1: {
        // FirebaseAnalytics.getInstance takes the provider's Context. The instance comes from the
        // Firebase library rather than from a constructor here.
        FirebaseAnalytics firebaseInitializer = FirebaseAnalytics.getInstance((Context)(provider
            .get()));
        NullChecks.checkNotNull(firebaseInitializer);
        return firebaseInitializer;
      }
      case 2: {
        return createFactory();
      }
      case 3: {
        return createFactory();
      }
      case 4: {
        return createFactory();
      }
      case 5: {
        Context context = (Context)(provider.get());
        // Three string resources read from the provider's Context fill ContentConfig in order: the
        // database URL, the content node and the experiments node.
        return new ContentConfig(context.getString(R.string.firebase_database_url), context.getString(R.string.firebase_database_content_node), context.getString(R.string.firebase_database_content_experiments_node));
      }
      case 6: {
        return new GeolocationRepository((GeolocationService)(provider.get()));
      }
      case 7: {
        return new WebPlanRepository((WebPlanService)(provider.get()));
      }
      case 8: {
        return getStoredPreference();
      }
      case 9: {
        return getStoredPreference();
      }
      case 10: {
        return getStoredPreference();
      }
      case 11: {
        return new NotificationFactory((Context)(provider.get()));
      }
      case 12: {
        Context context = (Context)(provider.get());
        OperationInjector operationInjector = new OperationInjector();
        ((AppComponent)(SylaVikApplication.getComponent(context.getApplicationContext()))).inject(operationInjector);
        return operationInjector;
      }
      case 13: {
        // The provider passes through pd0.c_2.a and then into a OneDayProvider with the fixed 11.
        // DataProviderFactory's index 3 builds the same wrapper with 2.
        return new UiNamespace(new OneDayProvider(pd0.c_2.a(provider), 11));
      }
      case 14: {
        return getBooleanPreference();
      }
      case 15: {
        return getBooleanPreference();
      }
      case 16: {
        return getBooleanPreference();
      }
      case 17: {
        // True unless the activity was opened from a deeplink.
        Intent intent = ((AppCompatActivity)(provider.get())).getIntent();
        // Three situations give true: a null Intent, a missing extra, or an extra whose value is
        // not exactly "Deeplink". Calling equals on the literal keeps a null extra value from
        // throwing. For example, an extra of "Deeplink" yields false and "Push" yields true. The
        // boolean is autoboxed because get() returns Object.
        return !(((intent) != null) && (intent.hasExtra("ChallengeListActivity.EXTRA_ANALYTICS_SOURCE")) && "Deeplink".equals(intent.getStringExtra("ChallengeListActivity.EXTRA_ANALYTICS_SOURCE")));
      }
      case 18: {
        PurchaseSource purchaseSource = (PurchaseSource)(provider.get());
        return new PurchaseFactory(purchaseSource);
      }
      case 19: {
        Context context = (Context)(provider.get());
        return new AndroidWorkDataStorage(context);
      }
      case 20: {
        WorkScheduler workScheduler = (WorkScheduler)(provider.get());
        return new WorkFlags(workScheduler);
      }
      case 21: {
        UserAuthManager userAuthManager = (UserAuthManager)(provider.get());
        return new SessionProvider(userAuthManager);
      }
      case 22: {
        Storage storage = (Storage)(provider.get());
        return new PrefsWrapper(storage);
      }
      case 23: {
        SquidDatabase database = (SquidDatabase)(provider.get());
        return new ChangeListenerRegistry(database);
      }
      case 24: {
        Clock clock = (Clock)(provider.get());
        return new ChallengeModelFactory(clock);
      }
      case 25: {
        ChallengeSource feedSource = (ChallengeSource)(provider.get());
        return new FeedItemFinder(feedSource);
      }
      case 26: {
        PledgeMapper pledgeMapper = (PledgeMapper)(provider.get());
        return new CirclesMapper(pledgeMapper);
      }
      case 27: {
        PredefinedCircleCoversSource predefinedCircleCoversSource = (PredefinedCircleCoversSource)(provider
            .get());
        return new TagsLoadPresenter(predefinedCircleCoversSource);
      }
      case 28: {
        CirclesRepository circlesRepository = (CirclesRepository)(provider.get());
        return new CircleSuggestionsPresenter(circlesRepository);
      }
      default: {
        Feature feature = (Feature)(provider.get());
        // Reached by index 29 and by any other unmatched index.
        return new FeedModeratorPinner(feature);
      }
    }
  }

  /**
   * Public, so any index may be passed. Only 8 and 9 are listed, and every other index opens
   * "uipref". Each branch asks the StorageProvider for a named AsyncStorage and returns it as a
   * Storage.
   */
  public final Storage getStoredPreference() {
    AsyncStorage asyncStorage;
    switch (index) {
      case 8:
        asyncStorage = ((StorageProvider)(provider.get())).get("content");
        NullChecks.checkNotNull(asyncStorage);
        return asyncStorage;
      case 9:
        asyncStorage = ((StorageProvider)(provider.get())).get("FeatureStorage");
        NullChecks.checkNotNull(asyncStorage);
        return asyncStorage;
      default:
        asyncStorage = ((StorageProvider)(provider.get())).get("uipref");
        NullChecks.checkNotNull(asyncStorage);
        return asyncStorage;
    }
  }

  /**
   * Each case reads one key from the provider's Storage with its own default.
   * "firstOnboardingCompleted" defaults to false, while "background_effects" and
   * "notification_sound" default to true. Any index except 14 and 15 reads "notification_sound".
   */
  public final BooleanPreference getBooleanPreference() {
    switch (index) {
      case 14:
        return ((Storage)(provider.get())).getBooleanPreference("firstOnboardingCompleted", false);
      case 15:
        return ((Storage)(provider.get())).getBooleanPreference("background_effects", true);
      default:
        return ((Storage)(provider.get())).getBooleanPreference("notification_sound", true);
    }
  }

  /**
   * Each migration receives the provider itself plus a fixed number, 1, 2 or 3. Any index other
   * than 2 and 3 yields an InteractionMigration.
   */
  public final AppUpdate createFactory() {
    switch (index) {
      case 2: {
        return new PrefMigrationTask(provider, 1);
      }
      case 3: {
        return new LegacyDataUpgradeTask(provider, 2);
      }
      default: {
        return new InteractionMigration(provider, 3);
      }
    }
  }
}
