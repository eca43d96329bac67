/*
 * Marker interface for kinds of display content, with one nested abstract subtype per kind. Flag
 * adds a visibility check, and the five text kinds each require a text() accessor. Empty, Spacer,
 * Divider and Marker carry no data beyond their type.
 */
package app.sections.model;

public interface Content {

    public static abstract class Empty implements Content {}
    public static abstract class Spacer implements Content {}
    public static abstract class Divider implements Content {}

    public static abstract class Marker implements Content {}
    /**
     * Subclasses decide visibility; the other kinds here have no such check.
     */
    public static abstract class Flag implements Content {

        public abstract boolean isVisible();
    }
    public static abstract class Label implements Content {

        public abstract String text();
    }

    public static abstract class Title implements Content {

        public abstract String text();
    }
    public static abstract class Subtitle implements Content {

        public abstract String text();
    }
    public static abstract class Description implements Content {

        public abstract String text();
    }
    public static abstract class Caption implements Content {

        public abstract String text();
    }
}
