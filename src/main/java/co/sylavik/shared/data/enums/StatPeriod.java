package co.sylavik.shared.data.enums;

/**
 * A statistics window; its value is the number of days it covers.
 */
public enum StatPeriod {
    DAILY(1),
    WEEK(7),
    MONTH(30),
    QUARTER(90);

    private final int value;

    StatPeriod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
