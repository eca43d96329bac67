/*
 * Serializable contract for a deferred post action: an action code, its post and tag.
 */
package app.deferred;

import java.io.Serializable;

import content.ContentItem;

public abstract class DeferredPostActionBase implements Serializable {
    public abstract int getAction();

    public abstract ContentItem getPost();

    public abstract String getTag();
}
