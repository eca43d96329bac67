package app.lottie;

/**
 * Told once whether a Lottie animation loaded into its view: exactly one of the two is called.
 */
public interface LottieCallback {

    void onSuccess();

    void onFailure();
}
