/*
 * Abstracts text lookup: plain and formatted strings by key, ritual type names, and a combined
 * countries label.
 */
package app.coaching.strings;

import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.util.ImmutablePair;

import java.util.List;

public interface StringProvider {
    String getRitualTypeName(RitualType ritualType);

    String getCountriesLabel(List<ImmutablePair<String, String>> list);

    String getFormattedString(String str, Object... objArr);

    String getString(String str);

}
