/*
 * Abstract source of a section's title and description colour strings.
 */
package app.colorconfig;

public abstract class SectionColors {
    public abstract String getTitleColor();
    public abstract String getDescriptionColor();
}
