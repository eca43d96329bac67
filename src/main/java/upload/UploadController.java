package upload;

/**
 * The controller of a report upload that actions.CompositeCallback hands to its wait step (no
 * member of it is called).
 */
public final class UploadController {
}
