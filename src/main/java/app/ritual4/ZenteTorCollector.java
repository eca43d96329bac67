/*
 * Consumer whose behaviour is picked by kind; the meaning and type of owner, first and second
 * depend on that kind. Kind 0 links habits to each ritual passed in. Kind 1 maps content pages
 * into a list. Any other kind copies a coaching item's id, title and subtitle into three Capture
 * holders. A field of the wrong type fails with ClassCastException only when accept runs.
 */
package app.ritual4;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.UnsupportedContentPageJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.feedback.ContentPageFeedbackJson;

import feed2.DailyCoachingItemJson;
import zentetor.PageMapper;
import zentetor.ZenteTorMapper;
import app.task.Capture;

import java.util.List;
import java.util.function.Consumer;

import org.joda.time.DateTime;

public final class ZenteTorCollector implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public ZenteTorCollector(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                ((UserHabitInitializer) this.owner).initializeHabits((DateTime) this.first, (SkillLevel) this.second, (Ritual) item);
                return;

            case 1:
                ZenteTorMapper contentMapper = (ZenteTorMapper) this.owner;
                List list = (List) this.first;
                String str2 = (String) this.second;
                ContentPageJson contentPageJson = (ContentPageJson) item;
                PageMapper mapper = contentMapper.mappers.get(contentPageJson.type);
                // Pages of the unsupported kind, or with no mapper for their type, are logged and
                // dropped.
                if (contentPageJson instanceof UnsupportedContentPageJson || mapper == null) {
                    Ln.e("ZenteTorMapper", "Unhandled page type - %s, skipping", contentPageJson.type);
                } else if (list.isEmpty() && (contentPageJson instanceof ContentPageFeedbackJson)) {
                    Ln.e("ZenteTorMapper", "Feedback shouldn't be first element, skipping", contentPageJson.type);
                } else {
                    // Each mapped page is appended with second as the extra mapper argument, so
                    // the list keeps the input order.
                    list.add(mapper.map(contentPageJson, str2));
                }
                return;
            default:
                Capture capture = (Capture) this.owner;
                Capture capture2 = (Capture) this.first;
                Capture capture3 = (Capture) this.second;
                DailyCoachingItemJson coachingItemJson = (DailyCoachingItemJson) item;
                capture.setValue(coachingItemJson.id);
                String str3 = coachingItemJson.title;
                // The title falls back to fallbackTitle. If both are null, the title capture is
                // left as it was.
                if (str3 != null) {
                    capture2.setValue(str3);
                } else {
                    String str4 = coachingItemJson.fallbackTitle;
                    if (str4 != null) {
                        capture2.setValue(str4);
                    }
                }
                String str5 = coachingItemJson.subtitle;
                // The subtitle capture is set in every case; fallbackSubtitle is used even when it
                // is null.
                if (str5 != null) {
                    capture3.setValue(str5);
                } else {
                    capture3.setValue(coachingItemJson.fallbackSubtitle);
                }
        }
    }
}
