package co.sylavik.shared.data;

/**
 * A subscription plan sold on the web: its code, its pricing and its trial (unit such as
 * "months" or "years", and length), as the web plans backend sends it.
 */
public class WebPlanJson {
    private String code;
    private Pricing pricing;
    private String trialUnit;
    private Integer trialLength;

    public String getCode() {
        return code;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getTrialUnit() {
        return trialUnit;
    }

    public Integer getTrialLength() {
        return trialLength;
    }

    /** What the plan costs: currency, amount per period and the one-time setup fee. */
    public static class Pricing {
        private String currency;
        private double unitAmount;
        private double setupFee;

        public String getCurrency() {
            return currency;
        }

        public double getUnitAmount() {
            return unitAmount;
        }

        public double getSetupFee() {
            return setupFee;
        }
    }
}
