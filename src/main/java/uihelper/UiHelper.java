package uihelper;

/**
 * The app's UI helper as SendFeedbackFragment receives it from the app component
 * (AppComponentImpl.uiHelper()). The fragment only holds it; no member of it is called anywhere,
 * so it has none.
 */
public final class UiHelper {
}
