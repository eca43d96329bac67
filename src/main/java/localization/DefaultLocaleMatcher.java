package localization;

import app.language.LocaleMatcher;

/** Matches the device's locale against the supported ones, as LocaleMatcher does by default. */
public final class DefaultLocaleMatcher implements LocaleMatcher {
}
