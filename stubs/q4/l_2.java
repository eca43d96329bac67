// Stand-in for a shipped-build (obfuscated) name of androidx core's FontsContractCompat.FontInfo: a is
// the font file's Uri, e the result code (0 when the font was found).
package q4;

import android.net.Uri;

public class l_2 {
    public final Uri a;
    public final int e;

    public l_2(Uri uri, int resultCode) {
        this.a = uri;
        this.e = resultCode;
    }
}
