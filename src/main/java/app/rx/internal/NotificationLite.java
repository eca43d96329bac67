package app.rx.internal;

import app.rx.core.Observer;

import java.io.Serializable;

/**
 * Signals kept as plain values: a completion and an error are marked by sentinels, a null value by
 * NULL; any other object is a value.
 */
public final class NotificationLite {

    private NotificationLite() {
    }

    public static final Serializable COMPLETED = new Serializable() {
        private static final long serialVersionUID = 1L;

        @Override
        public String toString() {
            return "Notification=>Completed";
        }
    };

    public static final Serializable NULL = new Serializable() {
        private static final long serialVersionUID = 2L;

        @Override
        public String toString() {
            return "Notification=>NULL";
        }
    };

    /** An error signal, holding the error. */
    public static final class ErrorSentinel implements Serializable {
        private static final long serialVersionUID = 3L;

        public final Throwable e;

        public ErrorSentinel(Throwable e) {
            this.e = e;
        }

        @Override
        public String toString() {
            return "Notification=>Error:" + e;
        }
    }

    /**
     * Delivers the signal v stands for to observer; returns true for a completion or an error.
     */
    @SuppressWarnings("unchecked")
    public static boolean emit(Observer observer, Object v) {
        if (v == COMPLETED) {
            observer.onComplete();
            return true;
        }
        if (v == NULL) {
            observer.onNext(null);
            return false;
        }
        if (v instanceof ErrorSentinel) {
            observer.onError(((ErrorSentinel) v).e);
            return true;
        }
        observer.onNext(v);
        return false;
    }
}
