/*
 * Chooses the onboarding definition. The type comes from experiment settings and becomes the key
 * "onboarding_<type>". When the forced-local setting is on, the bundled content for that type is
 * used straight away. Otherwise the JSON is read from the remote value, then from RemoteConfig,
 * and parsed. It falls back to the bundled content when nothing is read, when parsing fails, or
 * when the device is offline and some step matches SwitchPredicate 16. The forceLoading setting
 * turns the first two fallbacks into a MissingOnboardingException. parseOnboarding is shared by
 * both sources and attaches a digest of the raw JSON.
 */
package app.dailycheck2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.onboarding.OnboardingType;
import co.sylavik.shared.data.Onboarding;
import co.sylavik.shared.data.source.local.content.PopulateQueryProvider;
import co.sylavik.shared.data.source.remote.ContentConfigHolder;
import co.sylavik.shared.manager.MissingOnboardingException;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import java.security.MessageDigest;

import app.android.SwitchPredicate;
import app.database.StateHelpers;
import app.language.NetworkStatusWatcher;
import app.onboarding2.OnboardingContent;
import remoteconfig.ConfigHolder;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import app.storage.ExperimentStorage;
import onboarding.OnboardingDefinition;

public final class OnboardingProvider {
   public final javax.inject.Provider<OnboardingContent> storeProvider;
   public final ExperimentStorage settings;
   public final JsonMapper jsonParser;
   public final AppComponent onboardingStore;
   public final ContentConfigHolder remoteDataSource;
   public final ConfigHolder remoteConfig;
   public final NetworkStatusWatcher featureFlags;
   public final PopulateQueryProvider populateQueryProvider;

   public OnboardingProvider(
         final javax.inject.Provider<OnboardingContent> onboardingStoreProvider,
         final ExperimentStorage experiments,
         final JsonMapper jsonParser,
         final AppComponent onboardingRepository,
         final ContentConfigHolder onboardingRemoteDataSourceProvider,
         final ConfigHolder remoteConfig,
         final NetworkStatusWatcher featureFlags,
         final PopulateQueryProvider populateQueryProvider) {
      this.storeProvider = onboardingStoreProvider;
      this.settings = experiments;
      this.jsonParser = jsonParser;
      this.onboardingStore = onboardingRepository;
      this.remoteDataSource = onboardingRemoteDataSourceProvider;
      this.remoteConfig = remoteConfig;
      this.featureFlags = featureFlags;
      this.populateQueryProvider = populateQueryProvider;
   }

   /**
    * Structure and validation errors are logged with the key and b2_2.K0(50, json), then rethrown
    * as MissingOnboardingException wrapping the cause. The digest is computed only after a
    * successful parse, and the result carries the parsed object, the digest and the raw string.
    */
   public final OnboardingDefinition parseOnboarding(final String key, final String onboardingDefinitionJson) throws MissingOnboardingException {
      final Onboarding onboarding;
      try {
         onboarding = this.jsonParser.fromJson(onboardingDefinitionJson, Onboarding.class);
      } catch (final JSONStructureException | JSONValidationException exception) {
         Ln.wtf("OnboardingProvider", exception, "Incorrect config for key=%s, beginning with=%s", key, b2_2.K0(50, onboardingDefinitionJson));
         throw new MissingOnboardingException("Failed to deserialize onboarding json", exception);
      }
      // MD5 hex digest of the raw json
      final String md5;
      try {
         // Encoding and MessageDigest failures become unchecked. A failure in the inner block is
         // wrapped twice, because the outer catch also catches the inner RuntimeException.
         final byte[] bytes = onboardingDefinitionJson.getBytes("UTF-8");
         try {
            md5 = b2_2.X0(MessageDigest.getInstance("MD5").digest(bytes));
         } catch (final Exception exception) {
            throw new RuntimeException(exception);
         }
      } catch (final Exception exception) {
         throw new RuntimeException(exception);
      }
      return new OnboardingDefinition(onboarding, md5, onboardingDefinitionJson);
   }

   public final OnboardingDefinition loadOnboardingForType(final String key) throws MissingOnboardingException {
      try {
         // A key that fromRcKey does not recognise raises UnknownOnboardingTypeException, which is
         // turned into MissingOnboardingException quoting the key. A parse failure passes through
         // unchanged.
         final OnboardingType type = OnboardingType.fromRcKey(key);
         OnboardingDefinition it = parseOnboarding(key, this.storeProvider.get().getSubtitle(type));
         // Only definitions loaded by type are marked as default; remote definitions are left as
         // parsed.
         it.onboarding.setIsDefault(true);
         return it;
      } catch (final MissingOnboardingException exception) {
         throw exception;
      } catch (final OnboardingType.UnknownOnboardingTypeException exception) {
         throw new MissingOnboardingException(StateHelpers.concat3("Failed to deserialize onboarding json for \"", key, "\""), exception);
      }
   }

   public final OnboardingDefinition loadOnboarding() throws MissingOnboardingException {
      // Runs on every call, before the forced-local check, so each path reads the store after
      // clearCache.
      this.storeProvider.get().clearCache();
      // With no stored type, the default "energy" gives "onboarding_energy". That key is used both
      // to look up the remote config and by fromRcKey.
      final String string = "onboarding_" + this.settings.getString("Onboarding", "type", "energy");
      if (this.settings.isEnabled("Onboarding", "is_forced_local_file")) {
         return this.loadOnboardingForType(string);
      }
      final ConfigHolder remoteConfig = this.remoteConfig;
      // The remote value is read with a null default. RemoteConfig is consulted only when that
      // gives null, and only if it has the key.
      String rcOnboarding = remoteConfig.remote.getString(string, (String)null);
      if (rcOnboarding == null) {
         final RemoteConfig config = remoteConfig.config;
         rcOnboarding = config.hasKey(string) ? config.getString(string) : null;
      }
      OnboardingDefinition onboardingDefinition = null;
      final String onboardingDefinitionJson = rcOnboarding;
      final boolean hasContent = b2_2.t0(onboardingDefinitionJson);
      final boolean forceRemote = this.settings.isEnabled("Onboarding", "forceLoading");
      if (hasContent) {
         try {
            onboardingDefinition = parseOnboarding(string, onboardingDefinitionJson);
         } catch (final MissingOnboardingException it) {
            // With forceLoading, a bad remote JSON is an error. Without it, the bundled definition
            // is loaded, and that load can still throw.
            if (forceRemote) throw it;
            Ln.d("OnboardingProvider", "Failed to deserialize json from remote config, trying default onboarding");
            onboardingDefinition = loadOnboardingForType(string);
         }
         // The offline check also runs on a definition that has just fallen back to bundled
         // content, in which case it loads the bundled content again.
         if (!this.featureFlags.isConnected() && onboardingDefinition.onboarding.getSteps().stream().anyMatch(new SwitchPredicate(16))) {
            onboardingDefinition = loadOnboardingForType(string);
         }
      } else {
         // Nothing usable was read. With forceLoading this is logged as wtf and thrown; otherwise
         // the bundled definition is used.
         if (forceRemote) {
            final String message = StateHelpers.concat3("Failed to read json from remote config for \"", string, "\"");
            Ln.wtf("OnboardingProvider", message);
            throw new MissingOnboardingException(message);
         }
         Ln.d("OnboardingProvider", "Failed to read json from remote config, trying default onboarding");
         onboardingDefinition = loadOnboardingForType(string);
      }
      return onboardingDefinition;
   }
}
