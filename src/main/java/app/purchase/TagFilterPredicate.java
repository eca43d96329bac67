/*
 * Filters over a captured list. Kind 0 tests plain string membership, and any other kind accepts a
 * Training row whose comma-separated habit id column shares a value with the list.
 */
package app.purchase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import base.Filter;
import co.sylavik.shared.data.Training;
import md0.EntryColumns;

public final class TagFilterPredicate implements Filter {
    public final int kind;
    public final List list;

    public TagFilterPredicate(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public boolean apply(Object object) {
        switch (kind) {
            case 0:
                return list.contains((String)object);
            default:
                // Pieces are not trimmed, so "a, b" yields " b", which does not match "b". A null
                // column or an empty list gives false. Example: a column of "h1,h2" with list [h2]
                // passes.
                com.yahoo.squidb.data.a_2 model = (Training) object;
                EntryColumns.StringColumn tagsColumn = Training.habitIds;
                // Does any comma-separated value of the column appear in the list?
                return !Collections.disjoint(list,
                        (String) model.get(tagsColumn) != null
                                ? Arrays.asList(((String) model.get(tagsColumn)).split(","))
                                : Collections.emptyList());
        }
    }
}
