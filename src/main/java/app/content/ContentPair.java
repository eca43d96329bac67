/*
 * Holds a ContentSource and a UserStorage together in two public final fields, first and second.
 */
package app.content;

import app.content.ContentSource;

import app.storage.UserStorage;

public final class ContentPair {
    public final ContentSource first;
    public final UserStorage second;

    public ContentPair(ContentSource first, UserStorage second) {
        this.first = first;
        this.second = second;
    }
}
