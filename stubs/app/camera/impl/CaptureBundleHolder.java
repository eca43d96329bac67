// Stand-in for CameraX's CaptureBundles helper: create() gives the default bundle, a single stage
// (id 0) whose capture config adds nothing; Bundle is a plain list of stages.
package app.camera.impl;

import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.camera.CaptureBundle;

public final class CaptureBundleHolder {
    private CaptureBundleHolder() {
    }

    public static final class Bundle implements CaptureBundle {
        public final List<e_2> stages;

        public Bundle(List<e_2> stages) {
            this.stages = stages == null ? null : Collections.unmodifiableList(new ArrayList<>(stages));
        }
    }

    public static Bundle create() {
        final d_2 config = new d_2.a_2().d();
        e_2 stage = new e_2() {
            @Override
            public int getId() {
                return 0;
            }

            @Override
            public d_2 a() {
                return config;
            }
        };
        return new Bundle(Collections.singletonList(stage));
    }
}
