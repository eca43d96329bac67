/*
 * Supplies one of two fixed values chosen by kind: 0 gives a fixed DateTime, and any other kind
 * gives a new d40.b_2 built from constant arguments on each call.
 */
package app.repository;

import org.joda.time.DateTime;

import com.google.common.base.Supplier;

public final class ConfigProvider implements Supplier {
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new DateTime(2018, 11, 1, 0, 1);
            default:
                return new d40.b_2(new v50.i_2(65536), 50000, 50000, 2500, 5000, -1, false);
        }
    }
}
