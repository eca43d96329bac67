package ui.mainscreen;

/**
 * What MainFabController holds its host screen as; the controller casts it to MainActivity
 * wherever it starts a screen or reads the tab navigator, so it declares no members.
 */
public interface MainTabHost {
}
