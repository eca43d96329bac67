package sphere;

/**
 * Features of the sphere that the sphere navigator opens.
 */
public enum SphereFeature {
    LETTER
}
