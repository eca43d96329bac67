package builtins.loader;

/**
 * The built-in types a types.ClassDescriptor is resolved against.
 */
public interface BuiltInsContext {
}
