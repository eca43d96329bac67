package app.camera;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.f_2;
import androidx.camera.core.impl.n_2;

/**
 * Holds a default {@link c_2} that carries only an {@link Identifier}.
 */
public final class Defaults {

    /**
     * A single shared instance is created when the class loads.
     */
    public static final DefaultCamera DEFAULT = new DefaultCamera();

    /**
     * A {@link c_2} with a fresh {@link Identifier} and the shared config of {@link n_2}.
     */
    public static final class DefaultCamera implements c_2 {
        public final Identifier identifier;

        public DefaultCamera() {
            // The new Object has identity equality, so this identifier equals only providers that
            // wrap this same object.
            Object object = new Object();
            identifier = new Identifier(object);
        }

        @Override
        public f_2 j() {
            return n_2.A;
        }
    }
}
