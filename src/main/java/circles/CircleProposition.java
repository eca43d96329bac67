package circles;

/**
 * A circle the create-circle screen proposes: its name and image.
 */
public abstract class CircleProposition {

    public abstract String getName();

    public abstract String getImageUrl();
}
