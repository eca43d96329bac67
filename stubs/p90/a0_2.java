// Stand-in for the shipped build's obfuscated name of Crashlytics' core: b its data-collection switch.
package p90;

public final class a0_2 {
    public final f0_2 b;

    public a0_2(f0_2 dataCollection) {
        this.b = dataCollection;
    }
}
