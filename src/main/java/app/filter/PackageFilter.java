package app.filter;

import android.content.Context;

/**
 * A check of the app's package against a rule (camera.CallbackDispatcher implements Rule: the
 * package must start with none of PackagePrefixes' prefixes). Candidate is what is checked: the
 * context whose package name is read.
 */
public final class PackageFilter {
    private PackageFilter() {
    }

    public interface Rule {
        boolean matchesPackage(Candidate candidate);
    }

    public static final class Candidate {
        public final Context context;

        public Candidate(Context context) {
            this.context = context;
        }
    }
}
