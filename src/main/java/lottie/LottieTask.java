package lottie;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An animation load whose result goes to its success listeners and whose exception goes to its
 * failure listeners (delivered by app.dispatch4.DispatchRunnable kind 20).
 */
public class LottieTask<T> {
    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public volatile LottieResult<T> result = null;
}
