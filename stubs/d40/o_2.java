// Stand-in for a shipped-build (obfuscated) class of ExoPlayer: the factory of the extractor that
// reads progressive media, made from an extractors factory. Nothing is read here.
package d40;

public final class o_2 {
    public final Object extractorsFactory;

    public o_2(Object extractorsFactory, int kind) {
        this.extractorsFactory = extractorsFactory;
    }
}
