package app.capture;

/**
 * Where the journal camera host may send its events; JournalTakePictureHost keeps the one it is
 * built with and sends nothing through it yet, so the sink declares no member.
 */
public interface EventSink {
}
