// Stand-in for a shipped-build (obfuscated) CameraX capture session: i is its lock, F issues the
// given capture requests (kept in order here; no device is driven).
package u;

import java.util.ArrayList;
import java.util.List;

public class v_2 {
    public final n_2 i = new n_2();
    public final List<Object> issued = new ArrayList<>();

    public void F(List list) {
        issued.addAll(list);
    }
}
