// Stand-in for an obfuscated Kotlin-reflection class: a module; U gives the view of one of its
// packages, of which n is the member scope.
package sf0;

public interface h0_2 {
    PackageView U(og0.c_2 fqName);

    interface PackageView {
        yg0.l_2 n();
    }
}
