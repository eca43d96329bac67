package app.ui.factories;

/**
 * What SingletonFactory makes; no line of the program calls a member of it yet.
 */
public final class ProvidedInstance {
}
