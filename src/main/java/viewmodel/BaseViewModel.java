package viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

/**
 * A view model that its screen's callbacks hand work to: post runs the action on the main thread.
 */
public abstract class BaseViewModel extends ViewModel {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(Runnable action) {
        mainHandler.post(action);
    }
}
