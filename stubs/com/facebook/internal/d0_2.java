// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's report-file filter; kind 2
// accepts the stored error reports (reporting.QaManager.ERROR_REPORT_PREFIX, digits, ".json"). The
// other kinds are not used by the app.
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class d0_2 implements FilenameFilter {
    public final int kind;

    public d0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (kind != 2) {
            throw new UnsupportedOperationException("Unknown filter kind " + kind);
        }
        return name.matches("^" + reporting.QaManager.ERROR_REPORT_PREFIX + "[0-9]+\\.json$");
    }
}
