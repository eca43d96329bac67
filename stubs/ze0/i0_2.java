// Stand-in for an obfuscated class of the shipped build's Kotlin support code (merged helpers); so
// far only used as a plain lock object (file/cache/FileCache).
package ze0;

public final class i0_2 {
    public i0_2() {
    }
}
