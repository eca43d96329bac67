/*
 * A Predicate whose mode picks the type the tested object is cast to and which of its string
 * fields is compared with expectedValue; RescheduleConsumer builds one in mode 0 to find an
 * incoming Interaction by id.
 */
package app.interaction.work;

import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;
import co.sylavik.shared.ruleengine.Interaction;

import java.util.function.Predicate;

import app.circle.ContentOwnerHolder;
import app.download2.DownloadManager;
import app.habit.flags.HabitFlags;
import app.items.IdentifiedItem;

public final class IdMatchPredicate implements Predicate {

    public final int mode;
    public final String expectedValue;

    public IdMatchPredicate(String str, int i) {
        this.mode = i;
        this.expectedValue = str;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        String str = this.expectedValue;
        // Modes 0, 1 and the default return false for a null object, while modes 2 to 5 throw
        // NullPointerException on it; mode 5 returns false when the entry's progress is null. A
        // wrong type throws ClassCastException in every mode.
        switch (i) {
            case 0:
                Interaction interaction = (Interaction) obj;
                return interaction != null && interaction.getId().equals(str);
            case 1:
                ContentOwnerHolder contentOwnerHolder = (ContentOwnerHolder) obj;
                return contentOwnerHolder != null && contentOwnerHolder.getId().equals(str);
            case 2:
                return ((CircleEntryBackendJson) obj).getId().equals(str);
            case 3:
                // Mode 3 is a substring test, not equality: with expectedValue "ab", the string
                // "xaby" passes.
                return ((String) obj).contains(str);
            case 4:
                return ((IdentifiedItem) obj).getId().equals(str);
            case 5:
                DownloadManager.DownloadProgress downloadProgress = ((DownloadManager.DownloadEntry) obj).progress;
                return downloadProgress != null && downloadProgress.uid.equals(str);
            // Any mode above 5, or below 0, compares HabitFlags.title.
            default:
                HabitFlags habitFlags = (HabitFlags) obj;
                return habitFlags != null && habitFlags.title.equals(str);
        }
    }
}
