/*
 * Holds a purchase's fields, copied once from a Builder, with getters for some of them and setters
 * for the values that are set later (trial, price, currency, gateway, experiment, device ids). The
 * Builder is a bag of public fields with no checks, so any field may be null, zero or false.
 * getSku and getToken fall back from one field to another. firebaseAppInstanceId and adId have no
 * Builder field and stay null until their setters run.
 */
package co.sylavik.shared.billing;

/**
 * One purchase of a product, from the store or the web, as the app records and reports it.
 * Made from a Builder; the product details found later are set on it.
 */
public class Purchase {
    private String id;
    private String sku;
    private String fromSku;
    private String productId;
    private String orderId;
    private String key;
    private String token;
    private String purchaseToken;
    private long purchaseTime;
    private boolean autoRenewing;
    private String source;
    private String moduleName;
    private String subscriptionId;
    private String url;
    private String country;
    private String language;
    private String userId;
    private String installId;
    private String latestPurchasedProduct;
    private boolean trial;
    private int trialDurationDays;
    private String paymentType;
    private String paymentGateway;
    private String webAccountCode;
    private String obfuscatedAccountId;
    private String currency;
    private String priceCurrencyCode;
    private Double price;
    private Double introPrice;
    private String type;
    private String notificationType;
    private String experiment;
    private String experimentVariation;
    private String firebaseAppInstanceId;
    private String adId;

    /**
     * Copies each Builder field as it is now; later changes to the Builder do not reach this
     * purchase, because every field is a string, a primitive or a boxed Double.
     */
    public Purchase(Builder builder) {
        this.id = builder.id;
        this.sku = builder.sku;
        this.fromSku = builder.fromSku;
        this.productId = builder.productId;
        this.orderId = builder.orderId;
        this.key = builder.key;
        this.token = builder.token;
        this.purchaseToken = builder.purchaseToken;
        this.purchaseTime = builder.purchaseTime;
        this.autoRenewing = builder.autoRenewing;
        this.source = builder.source;
        this.moduleName = builder.moduleName;
        this.subscriptionId = builder.subscriptionId;
        this.url = builder.url;
        this.country = builder.country;
        this.language = builder.language;
        this.userId = builder.userId;
        this.installId = builder.installId;
        this.latestPurchasedProduct = builder.latestPurchasedProduct;
        this.trial = builder.trial;
        this.trialDurationDays = builder.trialDurationDays;
        this.paymentType = builder.paymentType;
        this.paymentGateway = builder.paymentGateway;
        this.webAccountCode = builder.webAccountCode;
        this.obfuscatedAccountId = builder.obfuscatedAccountId;
        this.currency = builder.currency;
        this.priceCurrencyCode = builder.priceCurrencyCode;
        this.price = builder.price;
        this.introPrice = builder.introPrice;
        this.type = builder.type;
        this.notificationType = builder.notificationType;
        this.experiment = builder.experiment;
        // The copying ends here: firebaseAppInstanceId and adId keep their null default.
        this.experimentVariation = builder.experimentVariation;
    }

    /**
     * The product bought; a purchase built from a product id alone answers that id.
     */
    public String getSku() {
        // Example: sku null and productId "p1" answers "p1"; with both set, sku wins; with both
        // null, the answer is null.
        return sku != null ? sku : productId;
    }

    public String getFromSku() {
        return fromSku;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The store's purchase token, or the token the purchase was made with.
     */
    public String getToken() {
        // token wins whenever it is set; purchaseToken is answered only when token is null, and it
        // may be null too.
        return token != null ? token : purchaseToken;
    }

    /** The purchase time, epoch millis. */
    public long getTime() {
        // 0 when the Builder never set it, since the field is a primitive long.
        return purchaseTime;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getUrl() {
        return url;
    }

    public String getCountry() {
        return country;
    }

    public boolean isTrial() {
        return trial;
    }

    public void setTrial(boolean trial) {
        // Replaces the value copied from the Builder.
        this.trial = trial;
    }

    /** The trial length in days. */
    public int getTrialPeriodDuration() {
        // 0 when never set.
        return trialDurationDays;
    }

    public void setTrialPeriodDuration(int days) {
        this.trialDurationDays = days;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getWebAccountCode() {
        return webAccountCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Boxed, so null means no price was given; a caller must check for null before unboxing.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setIntroPrice(Double introPrice) {
        // No getter reads this field; it is only kept on the object.
        this.introPrice = introPrice;
    }

    public void setExperiment(String experiment) {
        this.experiment = experiment;
    }

    public void setExperimentVariation(String experimentVariation) {
        this.experimentVariation = experimentVariation;
    }

    /**
     * No Builder field feeds this value, so it stays null until this setter runs.
     */
    public void setFirebaseAppInstanceId(String firebaseAppInstanceId) {
        this.firebaseAppInstanceId = firebaseAppInstanceId;
    }

    /** The device's advertising id, reported with the purchase. */
    public void setAdId(String adId) {
        // Like the app instance id, this value is null until set here.
        this.adId = adId;
    }

    @Override
    public String toString() {
        // Goes through getSku, so a purchase built from a product id alone shows that id. Example:
        // sku "p1", orderId "o1" and no source print Purchase{p1, order=o1, source=null}.
        return "Purchase{" + getSku() + ", order=" + orderId + ", source=" + source + "}";
    }

    /**
     * The values of a purchase being made.
     */
    public static class Builder {
        public String id;
        public String sku;
        public String fromSku;
        public String productId;
        public String orderId;
        public String key;
        public String token;
        public String purchaseToken;
        /**
         * Epoch millis; 0 by default.
         */
        public long purchaseTime;
        public boolean autoRenewing;
        public String source;
        public String moduleName;
        public String subscriptionId;
        public String url;
        public String country;
        public String language;
        public String userId;
        public String installId;
        public String latestPurchasedProduct;
        public boolean trial;
        /**
         * A count of days; 0 by default.
         */
        public int trialDurationDays;
        public String paymentType;
        public String paymentGateway;
        public String webAccountCode;
        public String obfuscatedAccountId;
        public String currency;
        public String priceCurrencyCode;
        /**
         * Left null when unknown, unlike ProductDetails.price, which is a primitive double.
         */
        public Double price;
        public Double introPrice;
        public String type;
        public String notificationType;
        public String experiment;
        public String experimentVariation;
    }
}
