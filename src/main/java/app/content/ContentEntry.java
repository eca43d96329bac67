package app.content;

/**
 * An entry of the content screen whose item was updated (ContentPresenterBase.onItemUpdated). No
 * line of the program calls a member of it yet.
 */
public class ContentEntry {
}
