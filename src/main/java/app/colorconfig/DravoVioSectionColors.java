/*
 * Immutable holder of a section's title and description colour strings, giving value-style
 * equality, hashing and a string form.
 */
package app.colorconfig;

public final class DravoVioSectionColors extends SectionColors {

    public final String titleColor;
    public final String descriptionColor;

    public DravoVioSectionColors(String titleColor, String descriptionColor) {
        this.titleColor = titleColor;
        this.descriptionColor = descriptionColor;
    }

    @Override
    public final String getTitleColor() {
        return titleColor;
    }

    @Override
    public final String getDescriptionColor() {
        return descriptionColor;
    }

    /**
     * Accepts any SectionColors, not just this class, and compares each colour through the other
     * object's getter; two null colours count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SectionColors) {
            SectionColors that = (SectionColors) o;
            return (this.titleColor == null ? that.getTitleColor() == null : this.titleColor.equals(that.getTitleColor()))
                    && (this.descriptionColor == null ? that.getDescriptionColor() == null : this.descriptionColor.equals(that.getDescriptionColor()));
        }
        return false;
    }

    /**
     * Begins at 1 and multiplies by 1000003 before XOR-ing in each colour's hash, so swapping the
     * two colours usually changes the result; a null colour contributes 0.
     */
    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (titleColor == null) ? 0 : titleColor.hashCode();
        h *= 1000003;
        h ^= (descriptionColor == null) ? 0 : descriptionColor.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "DravoVioListSectionConfigModel{"
                + "titleColor=" + titleColor + ", "
                + "descriptionColor=" + descriptionColor
                + "}";
    }
}
