/*
 * Holds one named group of challenge entries read from configuration; create fills both fields
 * directly, and validate only checks that name and entries are set, without validating each entry.
 */
package co.sylavik.shared.feature.challenge.list.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class ChallengeGroupJson implements Validatable {

    public String name;
    public List<ChallengeEntryJson> entries;

    public static ChallengeGroupJson create(String name, List<ChallengeEntryJson> entries) {
        ChallengeGroupJson json = new ChallengeGroupJson();
        json.name = name;
        json.entries = entries;
        return json;
    }

    public String getName() {
        return name;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(this.name, "name == null");
        Preconditions.checkNotNull(this.entries, "entries == null");
    }
}
