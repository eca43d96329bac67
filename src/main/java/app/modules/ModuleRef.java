package app.modules;

/**
 * A type that app.wiring.ProviderFactory (its default-branch constructor) uses; no line of the program calls a member of it yet.
 */
public class ModuleRef {
}
