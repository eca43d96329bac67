// Stand-in for the shipped build's y90.h_2, Firebase Dynamic Links' entry point: c() is the shared
// instance, a() starts a link builder, field a is the short-link service. The app has no Firebase
// project here, so a builder carries no api key (as without one configured) and the short-link
// service answers every request with an error.
package y90;

public final class h_2 {
    private static h_2 instance;

    public final z90.e_2 a = new z90.e_2();

    private h_2() {
    }

    public static synchronized h_2 c() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    public b_2 a() {
        return new b_2(this);
    }
}
