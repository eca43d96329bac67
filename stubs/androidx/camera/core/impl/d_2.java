// Stand-in for CameraX's CaptureConfig under its shipped (obfuscated) name: a capture request's
// template (c) and options (b); h and i are the rotation and JPEG-quality options. a_2 is its Builder:
// the surfaces (a), options (b), template (c), whether the repeating surface is used (e), the tags (f),
// the capture callbacks; c adds a config's options, a adds callbacks, b adds one, d builds.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class d_2 {
    public static final f_2.a_2<Integer> h = new f_2.a_2<>("camerax.core.captureConfig.rotation", Integer.class);
    public static final f_2.a_2<Integer> i = new f_2.a_2<>("camerax.core.captureConfig.jpegQuality", Integer.class);

    public final List<Object> a;
    public final f_2 b;
    public final int c;
    public final boolean e;
    public final List<Object> callbacks;
    public final Map<String, Object> tags;

    d_2(List<Object> surfaces, f_2 options, int template, boolean useRepeatingSurface, List<Object> callbacks,
            Map<String, Object> tags) {
        this.a = surfaces;
        this.b = options;
        this.c = template;
        this.e = useRepeatingSurface;
        this.callbacks = callbacks;
        this.tags = tags;
    }

    public static final class a_2 {
        public final Set<Object> a = new LinkedHashSet<>();
        public m_2 b = m_2.E();
        public int c = -1;
        public boolean e;
        public final Tags f = new Tags();
        public final List<Object> callbacks = new ArrayList<>();

        public a_2() {
        }

        /** A builder holding a copy of the config. */
        public a_2(d_2 config) {
            a.addAll(config.a);
            c(config.b);
            c = config.c;
            e = config.e;
            callbacks.addAll(config.callbacks);
            f.a.putAll(config.tags);
        }

        /** Adds every option of the config (a later value replaces an earlier one). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void c(f_2 config) {
            n_2 bundle = n_2.D(config);
            for (Map.Entry<f_2.a_2<?>, Object> entry : bundle.options.entrySet()) {
                b.H((f_2.a_2) entry.getKey(), entry.getValue());
            }
        }

        public void a(List<?> captureCallbacks) {
            for (Object callback : captureCallbacks) {
                b(callback);
            }
        }

        public void b(Object captureCallback) {
            if (!callbacks.contains(captureCallback)) {
                callbacks.add(captureCallback);
            }
        }

        public d_2 d() {
            return new d_2(new ArrayList<>(a), n_2.D(b), c, e, Collections.unmodifiableList(new ArrayList<>(callbacks)),
                    Collections.unmodifiableMap(new HashMap<>(f.a)));
        }
    }

    /** The tag bundle of a request: a maps each tag key to its value. */
    public static final class Tags {
        public final Map<String, Object> a = new HashMap<>();
    }
}
