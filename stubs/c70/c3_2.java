// Stand-in for a shipped-build (obfuscated) class of Firebase Analytics' measurement service: its
// logger. J gives the tag it logs under. No measurement service runs here.
package c70;

public final class c3_2 {
    private final String tag;

    public c3_2(String tag) {
        this.tag = tag;
    }

    public String J() {
        return tag;
    }
}
