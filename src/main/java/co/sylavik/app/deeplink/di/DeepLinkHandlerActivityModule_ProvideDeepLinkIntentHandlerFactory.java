/*
 * Builds a DeepLinkIntentHandler for dependency injection by taking six dependencies from their
 * providers and passing them to DeepLinkHandlerActivityModule's static provide method. The factory
 * instance comes from create and resolves the providers only when get is called. The static
 * provideDeepLinkIntentHandler can also be called directly with ready objects. A null result from
 * the module method is rejected before it is returned.
 */
package co.sylavik.app.deeplink.di;

import android.os.Handler;

import co.sylavik.app.deeplink.DeepLinkIntentHandler;

import app.android.GarviDexEntryActivityLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.language.OnboardingState;

import app.repository.TrainingRepository;

import dagger.internal.Preconditions;

import app.training2.TrainingSyncTask;

import tutorial.TutorialStepRegistry;

public final class DeepLinkHandlerActivityModule_ProvideDeepLinkIntentHandlerFactory implements Factory<DeepLinkIntentHandler> {
  private final Provider<GarviDexEntryActivityLauncher> garviDexEntryActivityLauncherProvider;

  private final Provider<OnboardingState> deviceInfoProvider;

  private final Provider<TutorialStepRegistry> getTutorialStepUseCaseProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<TrainingSyncTask> trainingContentSynchronizerProvider;

  private final Provider<TrainingRepository> trainingRepositoryProvider;

  /**
   * The providers are stored, not called, so nothing is resolved until get. The parameter order
   * here, in create and in the static provide method is the same, and the module call relies on
   * that order.
   */
  public DeepLinkHandlerActivityModule_ProvideDeepLinkIntentHandlerFactory(
      Provider<TrainingSyncTask> trainingContentSynchronizerProvider,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<OnboardingState> deviceInfoProvider, Provider<Handler> handlerProvider,
      Provider<GarviDexEntryActivityLauncher> garviDexEntryActivityLauncherProvider,
      Provider<TutorialStepRegistry> getTutorialStepUseCaseProvider) {
    this.trainingContentSynchronizerProvider = trainingContentSynchronizerProvider;
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.handlerProvider = handlerProvider;
    this.garviDexEntryActivityLauncherProvider = garviDexEntryActivityLauncherProvider;
    this.getTutorialStepUseCaseProvider = getTutorialStepUseCaseProvider;
  }

  public static DeepLinkHandlerActivityModule_ProvideDeepLinkIntentHandlerFactory create(
      Provider<TrainingSyncTask> trainingContentSynchronizerProvider,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<OnboardingState> deviceInfoProvider, Provider<Handler> handlerProvider,
      Provider<GarviDexEntryActivityLauncher> garviDexEntryActivityLauncherProvider,
      Provider<TutorialStepRegistry> getTutorialStepUseCaseProvider) {
    return new DeepLinkHandlerActivityModule_ProvideDeepLinkIntentHandlerFactory(trainingContentSynchronizerProvider, trainingRepositoryProvider, deviceInfoProvider, handlerProvider, garviDexEntryActivityLauncherProvider, getTutorialStepUseCaseProvider);
  }

  public static DeepLinkIntentHandler provideDeepLinkIntentHandler(
      TrainingSyncTask trainingContentSynchronizer, TrainingRepository trainingRepository,
      OnboardingState deviceInfo, Handler handler,
      GarviDexEntryActivityLauncher garviDexEntryActivityLauncher,
      TutorialStepRegistry getTutorialStepUseCase) {
    DeepLinkIntentHandler deepLinkIntentHandler = DeepLinkHandlerActivityModule.provideDeepLinkIntentHandler(trainingContentSynchronizer, trainingRepository, deviceInfo, handler, garviDexEntryActivityLauncher, getTutorialStepUseCase);
    // Throws NullPointerException when the module method returns null, so callers of get never
    // receive null.
    Preconditions.checkNotNullFromProvides(deepLinkIntentHandler);
    return deepLinkIntentHandler;
  }

  @Override
  public DeepLinkIntentHandler get() {
    // Every provider is called on each get and nothing is cached here. Whether the dependencies
    // and the handler are shared across calls therefore depends only on how those providers and
    // this factory are scoped.
    return provideDeepLinkIntentHandler(trainingContentSynchronizerProvider.get(), trainingRepositoryProvider.get(), deviceInfoProvider.get(), handlerProvider.get(), garviDexEntryActivityLauncherProvider.get(), getTutorialStepUseCaseProvider.get());
  }
}
