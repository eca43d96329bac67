package coaching;

/**
 * A type that config.TransformWork uses; no line of the program calls a member of it yet.
 */
public class GarviDexDetails {
}
