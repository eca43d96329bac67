/*
 * Holds the today screen's section list together with an id, a title color, a flat-card flag and a
 * video trailer mode. Reading titleColor before validate returns the unprocessed value, since
 * validate replaces it with the result of b2_2.Z0 and then checks that value.
 */
package co.sylavik.shared.feature.today.sections.data;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.ruleengine.data.editorial.VideoTrailerMode;

import java.util.List;
import java.util.Objects;

public class TodaySectionsConfigJson implements Validatable {
    /**
     * Starts as true, and videoTrailerMode starts as VideoTrailerMode.defaultMode(), so both hold
     * values even if never set.
     */
    private boolean canShowFlatCard = true;
    private String id;
    private List<TodaySectionConfigJson> sections;
    private String titleColor;
    private VideoTrailerMode videoTrailerMode = VideoTrailerMode.defaultMode();

    public boolean canShowFlatCard() {
        return this.canShowFlatCard;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TodaySectionsConfigJson todaySectionsConfigJson = (TodaySectionsConfigJson) obj;
        // id is compared with equals, so a null id on this object throws NullPointerException;
        // videoTrailerMode takes no part in equality or hashCode.
        if (this.canShowFlatCard == todaySectionsConfigJson.canShowFlatCard && this.id.equals(todaySectionsConfigJson.id) && Objects.equals(this.titleColor, todaySectionsConfigJson.titleColor) && Objects.equals(this.sections, todaySectionsConfigJson.sections)) {
            return true;
        }
        return false;
    }

    public String getId() {
        return this.id;
    }

    public List<TodaySectionConfigJson> getSections() {
        return this.sections;
    }

    public String getTitleColor() {
        return this.titleColor;
    }

    public VideoTrailerMode getVideoTrailerMode() {
        return this.videoTrailerMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.id, this.titleColor, this.sections, Boolean.valueOf(this.canShowFlatCard)});
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotEmpty(this.id);
        String str = "titleColor";
        String str2 = this.titleColor;
        // titleColor is overwritten with the b2_2.Z0 result before checkColor, so validate mutates
        // the object and the check applies to the stored value.
        String normalizeColor = b2_2.Z0(str2);
        this.titleColor = normalizeColor;
        Preconditions.checkColor(str, normalizeColor);
        // Only the list's presence is checked; the contained sections are not validated here.
        Objects.requireNonNull(this.sections);
    }
}
