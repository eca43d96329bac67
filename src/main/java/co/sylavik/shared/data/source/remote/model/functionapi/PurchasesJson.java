package co.sylavik.shared.data.source.remote.model.functionapi;

import java.util.ArrayList;
import java.util.List;

/**
 * The upsell purchases the backend's functions API returns for a session.
 */
public class PurchasesJson {
    List<UpsellPurchaseJson> purchases;

    /**
     * Never null: a response without purchases gives an empty list.
     */
    public List<UpsellPurchaseJson> getPurchases() {
        return purchases != null ? purchases : new ArrayList<>();
    }
}
