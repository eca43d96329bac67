// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's DefaultExtractorsFactory. Nothing
// is read here.
package i40;

public final class f_2 {
}
