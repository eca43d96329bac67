/*
 * Config model wrapping a list of groups; create stores the given list reference directly, and
 * validate requires it to be non-null and then validates each group in order.
 */
package co.sylavik.shared.feature.sydetor.config.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class SoldeRexConfigJson implements Validatable {

    private List<SoldeRexGroupJson> groups;

    public static SoldeRexConfigJson create(List<SoldeRexGroupJson> groups) {
        final SoldeRexConfigJson config = new SoldeRexConfigJson();
        config.groups = groups;
        return config;
    }

    public List<SoldeRexGroupJson> getGroups() {
        return groups;
    }

    @Override
    public void validate() {
        // An empty list passes, since only null is rejected.
        Preconditions.checkNotNull(groups, "groups == null");
        for (SoldeRexGroupJson group : groups) {
            group.validate();
        }
    }

}
