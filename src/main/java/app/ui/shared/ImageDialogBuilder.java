package app.ui.shared;

/** The image-header step of an {@link AlertDialogBuilder}, made from the builder alone. */
public class ImageDialogBuilder extends AlertDialogBuilder.ImageDialogBuilder {

    public ImageDialogBuilder(AlertDialogBuilder builder) {
        builder.super(builder);
    }
}
