package annotations;

/**
 * The annotations of an annotated element (model.Annotated); a type descriptor can be copied with
 * others (TypeDescriptor.replaceAnnotations).
 */
public interface Annotations {
}
