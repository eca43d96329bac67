package app.content5;

/**
 * A navigation button of a paged content screen: its label, whether it can be pressed, whether it
 * is shown highlighted, and what it does.
 */
public final class ContentPageAction implements PageButton {

    /** What pressing the button does. */
    public enum Type {
        BACK,
        NEXT,
        SKIP,
        MARK_AS_READ,
        CUSTOM
    }

    public final String label;
    public final boolean enabled;
    public final boolean highlighted;
    public final Type type;

    public ContentPageAction(String label, boolean enabled, boolean highlighted, Type type) {
        this.label = label;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public Type getType() {
        return type;
    }
}
