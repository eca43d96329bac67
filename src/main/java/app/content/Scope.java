package app.content;

/**
 * What a scoped event (Event.ScopedEvent) applies to. Its callers only hold and hand it on.
 */
public interface Scope {
}
