// Stand-in for an obfuscated library's disposable handle (vh.Releasable): something its owner
// holds and releases once when it is done with it.
package vh;

public interface Releasable {
    void release();
}
