/*
 * Dagger factory whose get returns a new EditorialStackButtonMapper each time; INSTANCE is one
 * shared factory.
 */
package editorial2;

import dagger.internal.Factory;

public final class EditorialStackButtonMapperProvider implements Factory {

    @Override
    public final Object get() {
        return new EditorialStackButtonMapper();
    }

    public static final class InstanceHolder {
        public static final EditorialStackButtonMapperProvider INSTANCE = new EditorialStackButtonMapperProvider();
    }
}
