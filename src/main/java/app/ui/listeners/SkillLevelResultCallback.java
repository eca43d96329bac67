/*
 * Stores results into a shared Capture so whoever holds the same Capture can read them later. As a
 * Callback, a non-zero variant stores a CircleConfig and variant 0 stores a SkillLevel that must
 * not be null; as a ThrowingFunction it turns a list of ContentItem into a ContentResult.
 */
package app.ui.listeners;

import co.sylavik.shared.data.SkillLevel;

import java.util.List;

import content.ContentItem;
import app.content.ContentResult;
import app.circle2.CircleConfig;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.task.Capture;
import kotlin.jvm.internal.Intrinsics;

public final class SkillLevelResultCallback implements Callback, ThrowingFunction {

    public final int variant;

    public final Capture capture;

    public SkillLevelResultCallback(Capture capture, int variant) {
        this.variant = variant;
        this.capture = capture;
    }

    @Override
    public final void accept(Object obj) {
        if (this.variant != 0) {
            this.capture.setValue((CircleConfig) obj);
            return;
        }
        SkillLevel skillLevel = (SkillLevel) obj;
        Capture capture = this.capture;
        Intrinsics.checkNotNullParameter(capture, "$skillLevelCapture");
        Intrinsics.checkNotNullParameter(skillLevel, "result");
        capture.setValue(skillLevel);
    }

    @Override
    public final Object apply3(Object obj) {
        // The last item's text replaces the captured string; e.g. three items give count 3 and the
        // text of the item at index 2, while an empty list keeps the earlier captured value with
        // count 0.
        List list = (List) obj;
        if (!list.isEmpty()) {
            this.capture.setValue(((ContentItem) list.get(list.size() - 1)).getText());
        }
        Capture capture = this.capture;
        String str = (String) capture.getValue();
        return new ContentResult(list.size(), str, list);
    }
}
