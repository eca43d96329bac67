// Stand-in for the shipped build's obfuscated name of Crashlytics' log file manager, on the file
// store (a); no log is kept in this build.
package q90;

public final class c_2 {
    public final u90.b_2 a;

    public c_2(u90.b_2 fileStore) {
        this.a = fileStore;
    }
}
