// Stand-in for the shipped build's obfuscated name of Crashlytics' cached settings file, on the file
// store (a).
package y;

public final class j_2 {
    public final u90.b_2 a;

    public j_2(u90.b_2 fileStore) {
        this.a = fileStore;
    }
}
