// Stand-in for a shipped-build (obfuscated) name of Firebase App Check's token result: a the error
// (null when the token was had), b the token. No App Check service runs here.
package f90;

public abstract class a_2 {
    public abstract Exception a();

    public abstract String b();
}
