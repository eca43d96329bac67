/*
 * Holds a JournalConfigRepository in one public final field, set once by the constructor, for
 * callers to read directly.
 */
package app.content3;

import app.repository.JournalConfigRepository;

public final class ContentLinkHolder {
    public final JournalConfigRepository source;

    public ContentLinkHolder(JournalConfigRepository source) {
        this.source = source;
    }
}
