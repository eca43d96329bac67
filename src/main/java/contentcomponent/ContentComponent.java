package contentcomponent;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class ContentComponent {
    private final Object contentSource;

    public ContentComponent(Object contentSource) {
        this.contentSource = contentSource;
    }
}

