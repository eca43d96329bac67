package lottie;

/**
 * Told the value, or the failure, of an animation task.
 */
public interface LottieListener<T> {
    void onResult(T result);
}
