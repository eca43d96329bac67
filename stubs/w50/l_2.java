// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's ListenerSet; so far only its event
// type (a_2: what is sent to each listener) is used.
package w50;

public final class l_2<T> {

    public interface a_2<T> {
        void invoke(T listener);
    }
}
