// Stand-in for the shipped build's obfuscated name of Play Billing's BillingFlowParams, filled in
// directly by the app: a whether the products name their package, b and c the obfuscated account
// and profile ids, d the subscription update (b_2), e the product details list, f the SKU
// details, g whether offer personalization is on. b_2 holds the old purchase token (a) and the
// replacement mode (b); its builder b_2.a_2 has the token (a), whether the old token is required
// (b) and the mode (c), and builds with a.
package a20;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public List<Object> e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public static class b_2 {
        public String a;
        public int b;

        public static class a_2 {
            public String a;
            public boolean b;
            public int c;

            public b_2 a() {
                b_2 params = new b_2();
                params.a = a;
                params.b = c;
                return params;
            }
        }
    }
}
