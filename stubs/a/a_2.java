// Stand-in for the shipped build's obfuscated name of Crashlytics' delivery mechanism: c gives the id
// of the mechanism for an installer code (1 developer, 4 app store), which is that code.
package a;

public final class a_2 {
    private a_2() {
    }

    public static int c(int id) {
        return id;
    }
}
