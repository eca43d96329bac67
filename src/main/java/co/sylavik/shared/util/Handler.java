package co.sylavik.shared.util;

/** An optional handler of the app's state, handed to the backup restore use case. */
public interface Handler {
}
