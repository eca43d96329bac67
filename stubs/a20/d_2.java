// Stand-in for the shipped build's obfuscated name of Play Billing's client implementation, made
// for the application with the listener of purchase updates. There is no store here (see c_2):
// no purchase is ever reported to the listener.
package a20;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class d_2 extends c_2 {
    public final Context context;
    public final PurchasesUpdatedListener listener;

    public d_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
