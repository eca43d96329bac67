// Stand-in for the shipped build's obfuscated name of Lottie's LottieListener: gets a task's result or failure.
package h10;

public interface z_2<T> {
    void a(T result);
}
