package app.language;

import onboarding.OnboardingGate;

/**
 * The source today2.AppComponentProvider hands TodayPresenter in its onboarding gate's place; no
 * member of its own is called yet.
 */
public interface LanguageRepository extends OnboardingGate {
}
