package app.zentetor;

/**
 * What the ZenteTor store posts to its screen beside its state: a video error dialog to show, or
 * a share to open from a share config key.
 */
public interface ZenteTorEvent {

    abstract class VideoErrorEvent implements ZenteTorEvent {
        public abstract String getTitle();

        public abstract String getMessage();

        public abstract String getPositiveText();

        public abstract String getNegativeText();
    }

    abstract class ShareEvent implements ZenteTorEvent {
        public abstract String getConfigKey();
    }
}
