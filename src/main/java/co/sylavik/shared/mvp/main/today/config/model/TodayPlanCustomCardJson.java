/*
 * A single today-plan card with value equality over all five fields. validate requires a non-null
 * title, subtitle, icon and deeplink, and a deeplink whose host is "pay" must also pass
 * PayDeepLink.parseOrThrow. getUid is derived from hashCode, so two cards with equal fields share
 * a uid.
 */
package co.sylavik.shared.mvp.main.today.config.model;

import util.Preconditions;

import app.pay.deeplink.PayDeepLink;
import app.todayplan.db.Identifiable;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

import uriparse.UriParser;

public class TodayPlanCustomCardJson implements Validatable, Identifiable {
    public String title;
    public String subtitle;
    public String icon;
    public String deeplink;
    public Integer readingMinutesTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TodayPlanCustomCardJson)) {
            return false;
        }
        TodayPlanCustomCardJson that = (TodayPlanCustomCardJson) o;
        return Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(icon, that.icon)
                && Objects.equals(deeplink, that.deeplink)
                && Objects.equals(readingMinutesTime, that.readingMinutesTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, icon, deeplink, readingMinutesTime);
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(title, "title should not be null");
        Preconditions.checkNotNull(subtitle, "subtitle should not be null");
        Preconditions.checkNotNull(icon, "image should not be null");
        // The field is read once, so the null check and the parse both see the same value.
        String deeplinkLocal = deeplink;
        Preconditions.checkNotNull(deeplinkLocal, "deeplink should not be null");

        // Verify that a pay deeplink is valid
        if (UriParser.parse(deeplinkLocal).host.equals("pay")) {
            PayDeepLink.parseOrThrow(deeplinkLocal);
        }
    }

    @Override
    public String toString() {
        // Only the title and subtitle are printed, so two different cards can print the same text.
        return "TodayPlanCustomCardJson{" + "title='" + title + '\'' + ", subtitle='" + subtitle + '\'' + '}';
    }

    @Override
    public String getUid() {
        return String.valueOf(hashCode());
    }
}
