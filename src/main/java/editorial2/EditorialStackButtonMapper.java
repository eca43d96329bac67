/*
 * Converts between stacked-button store items and EditorialStackedButtons database rows. toRecord
 * writes uid, title, generation time in milliseconds, and up to three images into fixed top,
 * middle and bottom columns. fromRecord reads the row back into a model through its Builder,
 * throwing NullPointerException for a row without uid, title or generation time.
 */
package editorial2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.EditorialStackedButtons;

import app.operation.PredicateFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class EditorialStackButtonMapper {

    public static EditorialStackedButtons toRecord(StoreItem storeItem) {
        EditorialStackedButtons editorialStackedButtons = new EditorialStackedButtons();
        editorialStackedButtons.set(EditorialStackedButtons.uidColumn, storeItem.getUid());
        editorialStackedButtons.set(EditorialStackedButtons.titleColumn, storeItem.getTitle());
        DateTime generatedAt = storeItem.getGeneratedAt();
        // A null generation time is written as a null column value.
        editorialStackedButtons.set(EditorialStackedButtons.generatedAtColumn, generatedAt == null ? null : Long.valueOf(generatedAt.getMillis()));
        // Only images that pass PredicateFilter 7 are placed.
        List<String> list = (List<String>) storeItem.getStackedImages().stream().filter(new PredicateFilter(7)).collect(Collectors.toList());
        int size = list.size();
        // Images fill the columns in reverse order: for [a, b, c], c goes top, b middle and a
        // bottom; for [a, b], b is top and a middle; a single image sits in the middle. Zero or
        // more than three images leave all image columns unset.
        if (size == 3) {
            editorialStackedButtons.set(EditorialStackedButtons.topImageColumn, list.get(2));
            editorialStackedButtons.set(EditorialStackedButtons.middleImageColumn, list.get(1));
            editorialStackedButtons.set(EditorialStackedButtons.bottomImageColumn, list.get(0));
        } else if (size == 2) {
            editorialStackedButtons.set(EditorialStackedButtons.topImageColumn, list.get(1));
            editorialStackedButtons.set(EditorialStackedButtons.middleImageColumn, list.get(0));
        } else if (size == 1) {
            editorialStackedButtons.set(EditorialStackedButtons.middleImageColumn, list.get(0));
        }
        return editorialStackedButtons;
    }

    public static EditorialStackButtonInfoModel fromRecord(EditorialStackedButtons editorialStackedButtons) {
        EditorialStackButtonInfoModel.Builder builder = new EditorialStackButtonInfoModel.Builder();
        String uid = editorialStackedButtons.get(EditorialStackedButtons.uidColumn);
        if (uid == null) {
            throw new NullPointerException("Null uid");
        }
        builder.uid = uid;
        String title = editorialStackedButtons.get(EditorialStackedButtons.titleColumn);
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        builder.title = title;
        DateTime generatedAt = null;
        // A missing or null column leaves millis null, which the check below turns into
        // NullPointerException.
        Long millis = editorialStackedButtons.containsNonNullValue(EditorialStackedButtons.generatedAtColumn) ? editorialStackedButtons.get(EditorialStackedButtons.generatedAtColumn) : null;
        if (millis != null) {
            generatedAt = new DateTime(millis);
        }
        if (generatedAt == null) {
            throw new NullPointerException("Null generatedAt");
        }
        builder.generatedAt = generatedAt;
        // Columns are read top, middle, bottom and kept only when b2_2.t0 accepts them, so [a, b,
        // c] written by toRecord comes back as [c, b, a].
        ArrayList<String> arrayList = new ArrayList<>();
        if (b2_2.t0((String) editorialStackedButtons.get(EditorialStackedButtons.topImageColumn))) {
            arrayList.add(editorialStackedButtons.get(EditorialStackedButtons.topImageColumn));
        }
        if (b2_2.t0((String) editorialStackedButtons.get(EditorialStackedButtons.middleImageColumn))) {
            arrayList.add(editorialStackedButtons.get(EditorialStackedButtons.middleImageColumn));
        }
        if (b2_2.t0((String) editorialStackedButtons.get(EditorialStackedButtons.bottomImageColumn))) {
            arrayList.add(editorialStackedButtons.get(EditorialStackedButtons.bottomImageColumn));
        }
        builder.stackedImages = arrayList;
        return builder.build();
    }
}
