package app.text;

/**
 * String building helpers: plain concatenation, and a builder that puts a separator between parts.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /** The parts' string forms one after the other ("null" for a null part). */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** A builder that starts with first and puts separator before each part appended. */
    public static Builder builder(String first, String separator) {
        return new Builder(first, separator);
    }

    public static final class Builder {
        private final StringBuilder sb;
        private final String separator;

        Builder(String first, String separator) {
            this.sb = new StringBuilder(first);
            this.separator = separator;
        }

        public Builder append(Object part) {
            sb.append(separator).append(part);
            return this;
        }

        @Override
        public String toString() {
            return sb.toString();
        }
    }
}
