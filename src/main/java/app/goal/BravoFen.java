/*
 * Immutable choice entry carrying a value, a display name, two color strings, an opacity and a
 * checked flag. Instances come from the constructor directly or from Builder.build, which refuses
 * to build while any field is null. toBuilder copies a built entry back into a mutable Builder, so
 * callers can change fields and build a new entry. equals, hashCode and toString read all six
 * fields, and equals reads the other object only through the BravoFenBase getters.
 */
package app.goal;

/**
 * Immutable value type. equals and hashCode cover all six fields and accept any BravoFenBase, so
 * another implementation holding the same values compares equal.
 */
public final class BravoFen extends BravoFenBase {
    public final String value;
    public final String name;
    public final String nameColor;
    public final String backgroundColor;
    public final float opacity;
    public final boolean isChecked;

    /**
     * Nothing is null-checked here, so a null string passed directly makes equals and hashCode
     * throw NullPointerException later; Builder.build is the path that rejects nulls up front.
     */
    public BravoFen(String value, String name, String nameColor, String backgroundColor, float opacity, boolean isChecked) {
        this.value = value;
        this.name = name;
        this.nameColor = nameColor;
        this.backgroundColor = backgroundColor;
        this.opacity = opacity;
        this.isChecked = isChecked;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getNameColor() {
        return this.nameColor;
    }

    @Override
    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public float getOpacity() {
        return this.opacity;
    }

    @Override
    public boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public String toString() {
        return "BravoFenModel{"
                + "value=" + this.value
                + ", name=" + this.name
                + ", nameColor=" + this.nameColor
                + ", backgroundColor=" + this.backgroundColor
                + ", opacity=" + this.opacity
                + ", isChecked=" + this.isChecked
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BravoFenBase) {
            BravoFenBase that = (BravoFenBase) o;
            // Opacities are compared by bit pattern, so two NaN values count as equal while 0.0f
            // and -0.0f do not, which keeps equals consistent with hashCode.
            return (this.value.equals(that.getValue()))
                    && (this.name.equals(that.getName()))
                    && (this.nameColor.equals(that.getNameColor()))
                    && (this.backgroundColor.equals(that.getBackgroundColor()))
                    && (Float.floatToIntBits(this.opacity) == Float.floatToIntBits(that.getOpacity()))
                    && (this.isChecked == that.isChecked());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, so field order matters; for
        // example the first step leaves 1000003 ^ value.hashCode(). Booleans add 1231 or 1237, the
        // same numbers Boolean.hashCode uses.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.value.hashCode();
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.nameColor.hashCode();
        h$ *= 1000003;
        h$ ^= this.backgroundColor.hashCode();
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(this.opacity);
        h$ *= 1000003;
        h$ ^= this.isChecked ? 1231 : 1237;
        return h$;
    }

    @Override
    public final Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Fields are boxed so that null can mean "not set"; they are public and can be changed
     * directly before build.
     */
    public static final class Builder extends BravoFenBase.BravoFenBuilder {
        public String value;
        public String name;
        public String nameColor;
        public String backgroundColor;
        public Float opacity;
        public Boolean isChecked;
        public Builder(BravoFenBase source) {
            this.value = source.getValue();
            this.name = source.getName();
            this.nameColor = source.getNameColor();
            this.backgroundColor = source.getBackgroundColor();
            // getOpacity and isChecked return primitives, so these autobox and are never null
            // right after copying.
            this.opacity = source.getOpacity();
            this.isChecked = source.isChecked();
        }
        public final BravoFen build() {
            // Names of null fields are appended in declaration order, each with a leading space;
            // with name and opacity null the message reads "Missing required properties: name
            // opacity".
            String missing = "";
            if (this.value == null) {
                missing += " value";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.nameColor == null) {
                missing += " nameColor";
            }
            if (this.backgroundColor == null) {
                missing += " backgroundColor";
            }
            if (this.opacity == null) {
                missing += " opacity";
            }
            if (this.isChecked == null) {
                missing += " isChecked";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BravoFen(
                    this.value,
                    this.name,
                    this.nameColor,
                    this.backgroundColor,
                    this.opacity,
                    this.isChecked);
        }
    }
}
