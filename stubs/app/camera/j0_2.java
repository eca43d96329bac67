// Stand-in for a shipped-build (obfuscated) CameraX observable: a holds its observers (i adds one);
// a_2 is an observer.
package app.camera;

import java.util.ArrayList;
import java.util.List;

public class j0_2 {
    public final Observers a = new Observers();

    public static class a_2 {
    }

    public static class Observers {
        public final List<a_2> list = new ArrayList<>();

        public void i(a_2 observer) {
            list.add(observer);
        }
    }
}
