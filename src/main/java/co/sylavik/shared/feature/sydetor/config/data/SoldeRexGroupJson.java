/*
 * Named group of entries with a create factory; validate rejects a null name or a null entries
 * list.
 */
package co.sylavik.shared.feature.sydetor.config.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class SoldeRexGroupJson implements Validatable {
    public String name;
    public List<SoldeRexEntryJson> entries;


    public static SoldeRexGroupJson create(String name, List<SoldeRexEntryJson> entries) {
        SoldeRexGroupJson group = new SoldeRexGroupJson();
        group.name = name;
        group.entries = entries;
        return group;
    }

    public String getName() {
        return name;
    }

    @Override
    public void validate() {
        Preconditions.checkNotNull(name, "name == null");
        // Entries themselves are not validated, and an empty list or empty name passes; only null
        // is rejected.
        Preconditions.checkNotNull(entries, "entries == null");
    }

}
