/*
 * Immutable AutoPlayConfig carrying positive and negative call-to-action texts and a title, all
 * required non-null, plus a countdown fixed at five seconds. Equality and hashing cover all four
 * values and compare against any AutoPlayConfig.
 */
package app.video.content;

/**
 * Implementation of {@link AutoPlayConfig}
 */
public final class AutoPlayNextConfig extends AutoPlayConfig {
    public final String positiveCta;

    public final String negativeCta;

    public final String title;

    /**
     * Not a constructor argument; every instance has 5.
     */
    public final int countdownSeconds;

    /**
     * The argument order is positiveCta, negativeCta, title, and a null in any of them throws
     * NullPointerException naming that argument.
     */
    public AutoPlayNextConfig(String positiveCta, String negativeCta, String title) {
        if (positiveCta == null) {
            throw new NullPointerException("Null positiveCta");
        }
        this.positiveCta = positiveCta;
        if (negativeCta == null) {
            throw new NullPointerException("Null negativeCta");
        }
        this.negativeCta = negativeCta;
        this.countdownSeconds = 5;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
    }

    @Override
    public String getPositiveCta() {
        return positiveCta;
    }

    @Override
    public String getNegativeCta() {
        return negativeCta;
    }

    @Override
    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Because countdownSeconds takes part in the comparison, another AutoPlayConfig with the
        // same texts but a different countdown is not equal to this one.
        if (o instanceof AutoPlayConfig) {
            AutoPlayConfig that = (AutoPlayConfig) o;
            return this.positiveCta.equals(that.getPositiveCta())
                    && this.negativeCta.equals(that.getNegativeCta())
                    && this.countdownSeconds == that.getCountdownSeconds()
                    && this.title.equals(that.getTitle());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as the other value classes here: seed 1, then multiply by 1000003
        // and XOR each field's hash in declaration order, with countdownSeconds hashed as its int
        // value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= positiveCta.hashCode();
        h$ *= 1000003;
        h$ ^= negativeCta.hashCode();
        h$ *= 1000003;
        h$ ^= countdownSeconds;
        h$ *= 1000003;
        h$ ^= title.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "AutoPlayNextConfig{"
                + "positiveCta=" + positiveCta + ", "
                + "negativeCta=" + negativeCta + ", "
                + "countdownSeconds=" + countdownSeconds + ", "
                + "title=" + title + "}";
    }}
