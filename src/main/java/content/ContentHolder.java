/*
 * Holds one notification callback, supplied lazily through the constructor and fixed from then on.
 */
package content;

import app.factories2.ComponentSupplier;
import app.notifications2.NotificationCallback;
import co.sylavik.shared.util.Lazy;

public final class ContentHolder{

    public final Lazy<NotificationCallback> content;
    public ContentHolder (ComponentSupplier content){
        this.content = content;
    }
}
