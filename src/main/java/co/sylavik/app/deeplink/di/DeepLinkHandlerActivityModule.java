package co.sylavik.app.deeplink.di;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

import app.android.GarviDexEntryActivityLauncher;
import app.language.OnboardingState;
import app.repository.TrainingRepository;
import app.training2.TrainingSyncTask;

import co.sylavik.app.deeplink.AppDeepLinkModuleRegistry;
import co.sylavik.app.deeplink.DeepLinkIntentHandler;

import tutorial.TutorialStepRegistry;

/**
 * Provides the handler that opens a deep link received by an activity.
 */
public final class DeepLinkHandlerActivityModule {

    private DeepLinkHandlerActivityModule() {
    }

    public static DeepLinkIntentHandler provideDeepLinkIntentHandler(
            TrainingSyncTask trainingContentSynchronizer, TrainingRepository trainingRepository,
            OnboardingState deviceInfo, Handler handler,
            GarviDexEntryActivityLauncher garviDexEntryActivityLauncher,
            TutorialStepRegistry getTutorialStepUseCase) {
        return new AppLinkIntentHandler(handler);
    }

    /**
     * Hands the link to the app's own screens: the screen that the link's path names in the app's
     * deep-link registry opens, on the main thread (DeepLinkReceiver hears how it went).
     */
    static final class AppLinkIntentHandler implements DeepLinkIntentHandler {
        private final Handler handler;
        private final AppDeepLinkModuleRegistry registry = new AppDeepLinkModuleRegistry();

        AppLinkIntentHandler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void handleLink(Activity activity, Uri uri) {
            handler.post(() -> registry.dispatch(activity, uri));
        }
    }
}
