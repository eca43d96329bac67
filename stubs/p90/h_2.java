// Stand-in for the shipped build's obfuscated name of Crashlytics' sessions subscriber, made on the
// data-collection switch (a); it is handed to Firebase sessions.
package p90;

public final class h_2 {
    public final f0_2 a;

    public h_2(f0_2 dataCollection) {
        this.a = dataCollection;
    }
}
