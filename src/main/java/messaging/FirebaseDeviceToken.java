package messaging;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

import app.language.LanguageSource;
import app.task.Task2;
import app.util.AndroidUtils;

/**
 * The device's push token, from Firebase Cloud Messaging: the backend schedules notifications to
 * it and records it with each backup. Read at once it is null while the token cannot be had (the
 * operations that read it then run again later).
 */
public final class FirebaseDeviceToken implements LanguageSource {
    public final FirebaseMessaging messaging;

    public FirebaseDeviceToken(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public String getLanguageName() {
        try {
            return Tasks.await(messaging.getToken());
        } catch (ExecutionException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public Task2<String> observeLanguage() {
        return AndroidUtils.toFuture(messaging.getToken());
    }
}
