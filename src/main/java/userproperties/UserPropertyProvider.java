package userproperties;

import java.util.Set;

/**
 * The user's property values a condition is checked against: ConditionFilter kind 9 passes a
 * condition that is one of them.
 */
public final class UserPropertyProvider {

    public final Set<String> values;

    public UserPropertyProvider(Set<String> values) {
        this.values = values;
    }
}
