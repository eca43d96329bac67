// Stand-in for a shipped-build (obfuscated) class of ConstraintLayout for Compose: the Measurer a
// ConstraintLayout measures its children with, which it also hands to its semantics as the design
// info provider (s3.j0_2.a). No member of it is called by the app's code; nothing is measured.
package s3;

public class h0_2 {
}
