// Stand-in for a shipped-build (obfuscated) name of the observer Room's MultiInstanceInvalidationClient
// registers itself: the tables it reports are the ones it was told of, so it is not told again.
package d6;

import java.util.Set;

public class i_2$a extends g_2.c_2 {
    public i_2$a(String... tables) {
        super(tables);
    }

    @Override
    public void a(Set<String> tables) {
    }
}
