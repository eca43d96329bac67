// Stand-in for the Facebook SDK's ANR-report feature callback (shipped build's renamed package): told
// whether the feature is enabled. The SDK's ANR-report handler is not part of this build, so nothing
// is turned on either way. kind is the shipped build's lambda index and is not read.
package adapters;

import com.facebook.internal.m_2;

public final class CallbackAdapter implements m_2.a_2 {
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void j(boolean enabled) {
    }
}
