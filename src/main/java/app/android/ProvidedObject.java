package app.android;

/**
 * The object app.android.ObjectProvider provides, a new one on each get(); nothing reads a member of it yet.
 */
public final class ProvidedObject {
}
