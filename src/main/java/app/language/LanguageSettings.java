package app.language;

/**
 * The user's language settings as the onboarding presenter and the factories that build it hand
 * them on; no line of the program calls a member of it yet.
 */
public class LanguageSettings {
}
