/*
 * Function that takes a Cache.Entry and returns the result of invoking its supplier.
 */
package app.util2;

import kotlin.jvm.functions.Function1;

public final class ProviderInvoker implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return ((Cache.Entry) obj).supplier.invoke();
    }
}
