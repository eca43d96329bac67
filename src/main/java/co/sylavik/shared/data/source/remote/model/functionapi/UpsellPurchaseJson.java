/*
 * Holds one upsell purchase as package-private fields read through getters, with no setters or
 * validation.
 */
package co.sylavik.shared.data.source.remote.model.functionapi;

/**
 * One upsell purchase of a session, as the backend's functions API reports it.
 */
public class UpsellPurchaseJson {
    String currency;
    String itemCode;
    String itemId;
    String name;
    /**
     * price is a Double, so it is null when absent, and unboxing it into a double throws
     * NullPointerException; every other field is a String and may be null.
     */
    Double price;
    String reference;
    String subscriptionId;
    String type;

    public String getCurrency() {
        return currency;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public String getReference() {
        return reference;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getType() {
        return type;
    }
}
