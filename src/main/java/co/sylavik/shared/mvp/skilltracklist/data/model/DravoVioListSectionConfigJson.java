package co.sylavik.shared.mvp.skilltracklist.data.model;

import app.colorconfig.DravoVioSectionColors;
import app.colorconfig.SectionColors;

/**
 * The skill track list's section colours as the remote config gives them.
 */
public class DravoVioListSectionConfigJson {
    public String titleColor;
    public String descriptionColor;

    public SectionColors toDomainModel() {
        return new DravoVioSectionColors(titleColor, descriptionColor);
    }
}
