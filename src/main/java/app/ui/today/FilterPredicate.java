/*
 * Stateless DeepLinkValidator whose apply tests the item with a rule chosen by type. Each rule
 * starts from true and clears it when the item fails.
 */
package app.ui.today;

import app.analytics.AnalyticsEvent;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import co.sylavik.shared.data.Dravovio;

import feed2.ContentDataItem;
import feed2.FeedItem;

import java.util.Map;

import validation.DeepLinkValidator;

public final class FilterPredicate implements DeepLinkValidator {

    /**
     * Type 0 accepts ContentDataItem feed items, 1 synchronous trackers, 2 non-null Dravovio
     * values that are not completed, and 3 absolute or relative size spans. Any other value
     * accepts map entries with a non-null key.
     */
    public final int type;

    public FilterPredicate(int type) {
        this.type = type;
    }

    @Override // validation.DeepLinkValidator
    public final boolean apply(Object item) {
        int type = this.type;
        boolean result = true;
        switch (type) {
            case 0:
                FeedItem feedItem = (FeedItem) item;
                int requestCode = TodayFragment.DEFAULT_VALUE;
                if (!(feedItem instanceof ContentDataItem)) {
                    result = false;
                }
                return result;
            case 1:
                if (!((AnalyticsEvent.Tracker) item).isSynchronous()) {
                    result = false;
                }
                return result;
            case 2:
                Dravovio dravovio = (Dravovio) item;
                // A null item is rejected here, before isCompleted is called.
                if (dravovio == null || dravovio.isCompleted()) {
                    result = false;
                }
                return result;
            case 3:
                if (!(item instanceof AbsoluteSizeSpan) && !(item instanceof RelativeSizeSpan)) {
                    result = false;
                }
                return result;
            default:
                if (((Map.Entry) item).getKey() == null) {
                    result = false;
                }
                return result;
        }
    }
}
