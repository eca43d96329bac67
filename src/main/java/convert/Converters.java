package convert;

import app.editorial3.EditorialCardStack;

import co.sylavik.shared.data.GarviDexEntry;

import feed2.TodayEditorialStackedCardButtonsItem;

import java.util.Collections;
import java.util.function.Function;

/**
 * A single Function whose mapping is selected by kind (the Today editorial section, TaskRunnable).
 * An input of the wrong type throws ClassCastException; a kind not listed throws.
 */
public final class Converters implements Function {
    public final int kind;

    public Converters(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 13:
                // the video of an entry, the url the media preloader takes
                return ((GarviDexEntry) obj).getVideoAsset();
            case 23:
                // a stacked-buttons collection is one feed item holding the whole stack
                return Collections.singletonList(new TodayEditorialStackedCardButtonsItem((EditorialCardStack) obj));
            default:
                throw new IllegalArgumentException("Unknown kind: " + this.kind);
        }
    }
}
