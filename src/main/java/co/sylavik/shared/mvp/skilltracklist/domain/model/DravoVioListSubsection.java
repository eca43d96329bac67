package co.sylavik.shared.mvp.skilltracklist.domain.model;

import java.util.List;

/**
 * A part of a skill track list section: an optional title and description over the ids of the
 * skill tracks it lists, in order.
 */
public class DravoVioListSubsection {
    private String title;
    private String description;
    private List<String> dravoVioIds;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getDravoVioIds() {
        return dravoVioIds;
    }
}
