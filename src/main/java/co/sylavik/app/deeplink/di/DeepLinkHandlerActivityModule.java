package co.sylavik.app.deeplink.di;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.android.GarviDexEntryActivityLauncher;
import app.language.OnboardingState;
import app.repository.TrainingRepository;
import app.training2.TrainingSyncTask;

import co.sylavik.app.deeplink.DeepLinkIntentHandler;
import co.sylavik.shared.Ln;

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
     * Hands the link to the app's own screens: the activity whose intent filter takes the link
     * opens, on the main thread.
     */
    static final class AppLinkIntentHandler implements DeepLinkIntentHandler {
        private final Handler handler;

        AppLinkIntentHandler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void handleLink(Activity activity, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(activity.getPackageName());
            handler.post(() -> {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Ln.e("DeepLinkIntentHandler", e, "No screen for deep link %s", uri);
                }
            });
        }
    }
}
