// Stand-in for a shipped-build (obfuscated) name of Firebase Performance's ConfigResolver. Plain
// value: no performance settings are resolved from this build.
package sa0;

public class a_2 {
}
