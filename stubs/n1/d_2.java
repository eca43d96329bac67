// Stand-in for a shipped-build (obfuscated) name of the Compose UI applier: the decompiled
// composables check that the composer's applier is one before they emit a layout node.
package n1;

public interface d_2 {
}
