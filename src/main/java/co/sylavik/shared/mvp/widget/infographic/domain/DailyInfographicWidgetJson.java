/*
 * Carries a daily infographic widget as a deeplink plus a list of items, each a date and an image.
 * Both levels define value-based equals and hashCode over all their fields, so two widgets compare
 * equal when EqualityChecks finds both their deeplinks and their item lists equal.
 */
package co.sylavik.shared.mvp.widget.infographic.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import compare.EqualityChecks;

public class DailyInfographicWidgetJson {

    private String deeplink;

    /**
     * The list of Daily Infographics
     */
    List<DailyInfographicItemJson> items;

    public DailyInfographicWidgetJson() {
        // The no-argument constructor starts with an empty list, so getItems() is non-null for
        // widgets built this way; the two-argument constructor keeps whatever list it gets, null
        // included.
        this.items = new ArrayList<>();
    }

    public DailyInfographicWidgetJson(List<DailyInfographicItemJson> items, String deeplink) {
        this.items = items;
        this.deeplink = deeplink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DailyInfographicWidgetJson that = (DailyInfographicWidgetJson) o;
        return EqualityChecks.areEqual(deeplink, that.deeplink) &&
                EqualityChecks.areEqual(items, that.items);
    }

    public String getDeeplink() {
        return deeplink;
    }

    public List<DailyInfographicItemJson> getItems() {
        return items;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal widgets hash alike as long as
        // EqualityChecks.areEqual agrees with the fields' own equals.
        return Arrays.hashCode(new Object[]{items, deeplink});
    }

    public static class DailyInfographicItemJson {

        /**
         * A boxed Long, so date may be null; equals and hashCode both accept a null here.
         */
        private Long date;

        private String image;

        public DailyInfographicItemJson() {
        }

        public DailyInfographicItemJson(Long date, String image) {
            this.date = date;
            this.image = image;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DailyInfographicItemJson that = (DailyInfographicItemJson) o;
            return EqualityChecks.areEqual(date, that.date) &&
                    EqualityChecks.areEqual(image, that.image);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{date, image});
        }
    }

}
