/*
 * Wraps a JournalRepository in one public final field, set once by the constructor.
 */
package app.content3;

import app.repository.JournalRepository;

public final class ContentRefHolder {
    public final JournalRepository source;

    public ContentRefHolder(JournalRepository source) {
        this.source = source;
    }
}
