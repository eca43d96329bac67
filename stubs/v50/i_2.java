// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's DefaultAllocator: the size of the
// buffers a player would load into. Nothing is loaded here.
package v50;

public final class i_2 {
    public final int individualAllocationSize;

    public i_2(int individualAllocationSize) {
        this.individualAllocationSize = individualAllocationSize;
    }
}
